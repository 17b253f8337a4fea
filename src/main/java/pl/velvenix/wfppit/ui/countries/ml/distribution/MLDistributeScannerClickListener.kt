/*
 * Dispatches clicks on the scanner screen by action. Action 0 submits the typed code and hides the
 * keyboard, 1 turns the torch off, 2 marks the shared view model as loading, and any other action
 * switches the screen to the NFC view.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which of the screen's buttons this listener serves
class MLDistributeScannerClickListener(
    private val screen: MLDistributeScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The typed text is passed with the screen's document and fromScanner = false.
                screen.distributeSharedVm.processCode(
                    (screen.binding!!.codeInput as EditText).text.toString(),
                    document = screen.document,
                    fromScanner = false
                )
                screen.activity?.hideKeyboard()
            }
            1 -> screen.cameraUtils?.enableTorch(false)
            2 -> screen.distributeSharedVm.markLoading()
            else -> {
                // The view type is stored on the screen before it is applied, so the field and the
                // shown view match.
                screen.scannerViewType = ScannerViewType.NFC
                screen.applyScannerViewType(ScannerViewType.NFC)
            }
        }
    }
}
