/*
 * Declares a class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

class NSPinsDistributionScanPinCompanionHolder {
    companion object
}
