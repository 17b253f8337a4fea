/*
 * Handles presses on the NG scanner screen, with the action code given at construction choosing
 * the effect. Code 0 submits the typed code together with the selected document, then hides the
 * keyboard. Code 1 turns the torch off, and code 2 shows progress. Any other code switches the
 * scanner to camera view.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.KeyboardUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class NGScannerActionClickListener(
    val screen: NGDistributeScannerScreen,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val model = screen.distributeSharedVm
                // `binding!!` throws if the screen's binding is null, so this action must only
                // fire while the screen's views exist.
                val binding = screen.binding!!
                model.processCode(
                    (binding.codeInput as EditText).text.toString(),
                    document = screen.selectedDocument
                )
                // The keyboard is hidden only while the screen is attached to an activity; with no
                // activity the code is still submitted.
                val activity = screen.activity
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(activity)
                }
            }

            1 -> {
                val cameraUtils = screen.cameraUtils
                if (cameraUtils != null) {
                    cameraUtils.enableTorch(false)
                }
            }

            2 -> {
                screen.distributeSharedVm.showProgress()
            }

            else -> {
                // Both the stored type and the shown view are set, so later reads of
                // `scannerViewType` match the screen.
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.updateScannerViewType(ScannerViewType.CAMERA)
            }
        }
    }
}
