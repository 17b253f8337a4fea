/*
 * Defines no actions: it has only a private constructor and an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class MZScopecardsNavDirections private constructor() {
  companion object
}
