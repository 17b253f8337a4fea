/*
 * Dispatches scanner-screen clicks by an integer action: 0 submits the typed code for validation
 * and hides the keyboard, 1 turns the torch off, and any other value marks the flow resumed with
 * no scanned document number.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard
import verification.flow.CGVerificationFlowData

class CGScannerClickListener(val screen: CGScannerScreen, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(screen) {
                    // The screen's view binding must exist here, so the click has to arrive while
                    // the view is alive.
                    viewModel.processCode(binding!!.codeInput.text.toString())
                    activity?.hideKeyboard()
                }
                return
            }
            1 -> {
                with(screen) {
                    cameraUtils?.enableTorch(false)
                }
                return
            }
            else -> {
                with(screen) {
                    viewModel.value = (viewModel.value as CGVerificationFlowData).copy(resume = true)
                        .copy(scannedDocumentNumber = null)
                }
                return
            }
        }
    }
}
