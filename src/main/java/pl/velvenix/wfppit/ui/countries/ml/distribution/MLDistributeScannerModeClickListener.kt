/*
 * Dispatches the scanner screen's other clicks. Action 0 turns the torch on, 1 opens the
 * availability legend dialog, and any other action switches the screen back to the camera view.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which of the screen's buttons this listener serves
class MLDistributeScannerModeClickListener(
    private val screen: MLDistributeScannerScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> screen.distributeSharedVm.navigation.showAvailabilityLegendDialog()
            else -> {
                // The field is updated before the view is applied, as in the NFC switch.
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.applyScannerViewType(ScannerViewType.CAMERA)
            }

        }
    }
}
