/*
 * Declares an empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

class BeneficiaryScreenCompanionHolder {
  companion object {}
}
