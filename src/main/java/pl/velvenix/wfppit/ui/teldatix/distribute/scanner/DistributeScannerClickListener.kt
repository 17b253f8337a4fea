/*
 * One click listener class serves several scanner-screen buttons, and the action code chosen at
 * construction decides what a click does. Code 0 submits the typed code with the selected
 * document, 1 turns the torch off, 2 forwards to the view model's action handler, and any other
 * code switches to the camera view.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class DistributeScannerClickListener(private val screen: DistributeScannerScreen, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                screen.distributeSharedVm.onCodeEntered(
                    (screen.binding!!.codeInput as EditText).text.toString(),
                    document = screen.selectedDocument)
                // The keyboard is hidden only after the code has been handed to the view model.
                screen.activity?.let(NetworkUtils::hideKeyboard)
            }
            // The safe call means nothing happens when the screen has no camera utilities.
            1 -> screen.cameraUtils?.enableTorch(false)
            2 -> screen.distributeSharedVm.onActionButtonClicked()
            else -> {
                // The view type is stored on the screen first and then applied, so the screen's
                // field and its displayed view stay in step.
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.applyScannerViewType(screen.scannerViewType)
            }
        }
    }
}
