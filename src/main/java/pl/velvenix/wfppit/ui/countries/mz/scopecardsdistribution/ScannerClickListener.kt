/*
 * Scanner screen buttons: which 0 submits the typed code with the selected document and hides the
 * keyboard, 1 turns the torch off, 2 resumes the camera and clears the selected household, and any
 * other value switches to the NFC view.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

class ScannerClickListener(val screen: MZScopecardsDistributeScannerScreen, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(screen) {
            when (which) {
                0 -> {
                    with(viewModel) { processScannedCode(binding!!.codeInput.text.toString(), selectedDocument = selectedDocument) }
                    screen.activity?.hideKeyboard()
                }
                1 -> { cameraUtils?.enableTorch(false) }
                2 -> { viewModel.resumeCamera() }
                else -> {
                    applyScannerViewType(ScannerViewType.NFC.also { scannerViewType = it })
                }
            }
        }
    }
}
