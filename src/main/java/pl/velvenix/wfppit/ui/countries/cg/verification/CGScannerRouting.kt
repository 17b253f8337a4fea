/*
 * Holds no state or behaviour; its empty companion object allows extensions on
 * CGScannerRouting.Companion.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

class CGScannerRouting {
    companion object
}
