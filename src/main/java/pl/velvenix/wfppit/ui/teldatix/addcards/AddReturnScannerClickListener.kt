/*
 * Routes clicks on the scanner screen by the integer action. Action 0 sends the typed code to the
 * view model and hides the keyboard, 1 turns the torch off and 2 shows loading. Any other value
 * switches the screen to the camera view.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which button of the scanner screen this listener handles
class AddReturnScannerClickListener(private val screen: AddReturnScannerScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                screen.viewModel.processCode(screen.binding!!.codeInput.text.toString())
                screen.activity?.let { act -> NetworkUtils.hideKeyboard(act) }
            }
            1 -> screen.cameraUtils?.enableTorch(false)
            2 -> screen.viewModel.showLoading()
            else -> {
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.selectScannerViewType(ScannerViewType.CAMERA)
            }
        }
    }
}
