/*
 * Handles the scanner screen's buttons. Action 0 submits the typed code, action 1 turns the torch
 * off, and any other code re-enables scanning through clearSelection.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View

import pl.velvenix.wfppit.data.network.hideKeyBoard

/**
 * OnClickListeners for [NSPinsDistributionScannerScreen].
 */
class NSPinsDistributionScannerActionListener(fragment: NSPinsDistributionScannerScreen,
                                              private val action: Int) : View.OnClickListener {

    private val fragment: NSPinsDistributionScannerScreen = fragment

    override fun onClick(v: View) {
        when (action) {
            ACTION_OK -> with(fragment) {
                val model = viewModel
                // Submits the code field's text together with the screen's view type and selected
                // document, then hides the keyboard. scannerBinding must be present, since a null
                // binding throws here.
                model.processCode(
                    scannerBinding!!.codeInput.text.toString(),
                    false,
                    scannerViewType,
                    -1,
                    selectedDocument
                )
                activity?.hideKeyBoard()
            }
            ACTION_FLASH_OFF -> fragment.cameraUtils?.enableTorch(false)
            else -> fragment.viewModel.clearSelection()
        }
    }

    companion object {
        private const val ACTION_OK = 0
        private const val ACTION_FLASH_OFF = 1
    }
}
