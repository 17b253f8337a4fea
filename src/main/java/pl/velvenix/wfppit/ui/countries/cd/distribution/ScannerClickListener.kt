/*
 * Handles the scanner screen's buttons by action number: submitting a typed code, turning the
 * torch off, clearing the search and switching to NFC mode.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerClickListener(
    private val screen: CDDistributeScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The typed code is processed together with the document that the screen holds,
                // and the keyboard is hidden only after the call returns.
                screen.viewModel.processCode(
                    codeString = (screen.binding!!.codeInput as EditText).text.toString(),
                    document = screen.selectedDocument
                )
                screen.activity?.hideKeyboard()
            }
            1 -> screen.cameraUtils?.enableTorch(false)
            2 -> screen.viewModel.clearSearch()
            else -> {
                // The screen's mode field is set before the view is rebuilt, so the update sees
                // NFC as the current mode.
                screen.scannerViewType = ScannerViewType.NFC
                screen.updateScannerView(ScannerViewType.NFC)
            }
        }
    }
}
