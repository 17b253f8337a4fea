/*
 * Handles the screen's secondary buttons: action 0 turns the torch on, and any other value
 * navigates up from the scanner.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.view.View

class ScannerSecondaryClickListener(val screen: BFDocumentScannerScreen, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            else -> with(screen) {
                viewModel.navigator.navigateUp()
            }
        }
    }
}
