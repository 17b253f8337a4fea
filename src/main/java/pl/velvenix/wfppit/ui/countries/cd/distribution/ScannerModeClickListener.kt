/*
 * Handles the scanner screen's torch, back and camera buttons by type; any type other than 0 or 1
 * switches to camera mode.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerModeClickListener(
    private val screen: CDDistributeScannerScreen,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 turns the torch on; the torch-off button is handled in ScannerClickListener.
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> screen.viewModel.navigator.navigateUp()
            else -> {
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.updateScannerView(ScannerViewType.CAMERA)
            }
        }
    }
}
