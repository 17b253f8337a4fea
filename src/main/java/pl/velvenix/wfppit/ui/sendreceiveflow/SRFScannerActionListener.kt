/*
 * Click listener whose integer action picks one scanner-screen operation: 0 submits the typed
 * code, 1 turns the torch off, 2 asks the view model to show loading, and any other value switches
 * to the camera scanner.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class SRFScannerActionListener(
    private val screen: SRFScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> submitCode()
            1 -> disableTorch()
            2 -> changeToManual()
            else -> changeToCamera()
        }
    }

    private fun changeToCamera() {
        screen.scannerViewType = ScannerViewType.CAMERA
        screen.applyScannerViewType(screen.scannerViewType)
    }

    private fun disableTorch() {
        screen.cameraUtils?.enableTorch(false)
    }

    private fun submitCode() {
        val v = screen.vm
        // Throws if the screen's binding is already null, and the keyboard is hidden only when an
        // activity is attached.
        v.processCode(screen.binding!!.codeInput.text.toString())
        screen.activity?.hideKeyboard()
    }

    private fun changeToManual() {
        val v = screen.vm
        v.showLoading()
    }
}
