/*
 * Declares an empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

class TDDistributeScannerCompanionHolder {
    companion object
}
