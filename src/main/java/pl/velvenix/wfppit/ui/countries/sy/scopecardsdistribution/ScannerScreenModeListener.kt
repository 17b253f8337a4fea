/*
 * Second click handler for the scanner screen, keyed by action id. Action 0 turns the torch on and
 * action 1 navigates up. Any other id records the camera view type on the screen before showing
 * it.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerScreenModeListener(private val screen: SYScopecardsDistributionScannerScreen, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) = screen.run {
        when (actionId) {
            0 -> {
                cameraUtils?.enableTorch(true)
            }
            1 -> {
                viewModel.navigator.navigateUp()
            }
            else -> {
                scannerViewType = ScannerViewType.CAMERA
                showScannerView(scannerViewType)
            }
        }
    }
}
