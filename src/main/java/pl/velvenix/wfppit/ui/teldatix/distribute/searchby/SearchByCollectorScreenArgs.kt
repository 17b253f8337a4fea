/*
 * Empty argument holder: no fields, only an empty companion object.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

class SearchByCollectorScreenArgs {
  companion object
}
