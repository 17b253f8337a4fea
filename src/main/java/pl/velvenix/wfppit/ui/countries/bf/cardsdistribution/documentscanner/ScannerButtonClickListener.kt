/*
 * Handles the scanner screen's buttons, chosen by the action number given at construction. Action
 * 0 submits the typed code, action 1 turns the torch off, and any other value sets resume so that
 * scanning restarts.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.view.View
import errors.showErrorMessage
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class ScannerButtonClickListener(val screen: BFDocumentScannerScreen, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(screen) {
                    viewModel.run {
                        // binding is asserted non-null, so this must only run while the screen's
                        // view exists.
                        val id = screen.binding!!.codeInput.text.toString()
                        // Repeats the steps of processCode and also logs the exception; the typed
                        // text is uppercased and trimmed before matching.
                        launchLoadingSingular {
                            try {
                                value = value.copy(resume = false)
                                BFDocumentScannerViewModel.matchOrFetchBeneficiary(id.uppercase().trim(), screen.viewModel)
                            } catch (e: Exception) {
                                soundResources.playError()
                                errorSink.showError(e, null)
                                logger2.e("process code exception: {}", e)
                            }
                        }
                    }
                    // The keyboard is hidden as soon as the check is launched, not after it
                    // finishes.
                    activity?.let { NetworkUtils.hideKeyboard(it) }
                }
            }
            1 -> {
                screen.cameraUtils?.enableTorch(false)
            }
            else -> {
                with(screen) {
                    viewModel.run {
                        value = value.copy(resume = true)
                    }
                }
            }
        }
    }
}
