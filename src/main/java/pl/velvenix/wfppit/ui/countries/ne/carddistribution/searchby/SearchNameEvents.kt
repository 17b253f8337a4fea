/*
 * An empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

class SearchNameEvents {
  companion object
}
