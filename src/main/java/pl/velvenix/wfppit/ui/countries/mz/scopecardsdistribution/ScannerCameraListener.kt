/*
 * Scanner screen buttons: which 0 turns the torch on if camera utilities exist, 1 navigates up,
 * and any other value switches to the camera view.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerCameraListener(val scannerFragment: MZScopecardsDistributeScannerScreen, private val which: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                scannerFragment.cameraUtils?.enableTorch(true)
            }
            1 -> {
                scannerFragment.viewModel.navigator.navigateUp()
            }
            else -> {
                // The also block stores the type on the screen before applyScannerViewType runs.
                scannerFragment.applyScannerViewType(ScannerViewType.CAMERA.also {
                    scannerFragment.scannerViewType = it
                })
            }
        }
    }

}
