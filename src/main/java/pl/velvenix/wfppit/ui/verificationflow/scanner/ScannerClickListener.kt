/*
 * Routes a click to one of four actions picked by the action code, calling into the screen's
 * shared view model, camera helper or view-type setter.
 */
package pl.velvenix.wfppit.ui.verificationflow.scanner

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// One listener class serves several buttons of the screen; action picks which one.
class ScannerClickListener(val screen: VerificationScannerScreen,
                           val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Code 0 sends the typed code text to readBarcodeValues, then hides the soft
                // keyboard.
                screen.verificationSharedVM.readBarcodeValues(
                    -1,
                    screen.binding.codeInput.text.toString(),
                    false
                )
                screen.activity?.hideSoftKeyboard()
            }
            1 -> {
                screen.cameraUtils?.enableTorch(false)
            }
            2 -> {
                screen.verificationSharedVM.markResume()
            }
            else -> {
                // Any code other than 0, 1 or 2, such as 3, switches to the camera view; the field
                // is set before the setter runs.
                screen.currentViewType = ScannerViewType.CAMERA
                screen.setScannerViewType(
                    ScannerViewType.CAMERA
                )
            }
        }
    }
}
