/*
 * Handles the scanner screen's camera buttons. Action 0 turns the torch on, and any other code
 * navigates up out of the scanner. The torch call is skipped when cameraUtils is null.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View

/**
 * OnClickListeners for [NSPinsDistributionScannerScreen].
 */
class NSPinsDistributionScannerCameraListener(fragment: NSPinsDistributionScannerScreen,
                                              private val action: Int) : View.OnClickListener {

    private val fragment: NSPinsDistributionScannerScreen = fragment

    override fun onClick(v: View) {
        when (action) {
            ACTION_SHOW_FLASH -> fragment.cameraUtils?.enableTorch(true)
            else -> fragment.viewModel.navigation.navigateUp()
        }
    }

    companion object {
        private const val ACTION_SHOW_FLASH = 0
    }
}
