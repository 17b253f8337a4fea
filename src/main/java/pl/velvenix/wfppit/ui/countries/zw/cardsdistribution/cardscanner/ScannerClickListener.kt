/*
 * Handles the scanner screen's two buttons, chosen by the action code: OK submits the typed code
 * for validation, and any other code sets the view model's resume flag back to true.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

internal class ScannerClickListener(
    private val screen: ZWCardScannerScreen,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v:View) {
        when (action) {
            Click.OK_CLICK -> {
                val viewModel = screen.viewModel
                val codeString = screen.binding!!.codeInput.text.toString()
                viewModel.launchLoadingSingular {
                    try {
                        val code = codeString.uppercase().trim()
                        // Clearing resume before validation makes the screen's NFC handler ignore
                        // tag reads until the resume button sets it again.
                        viewModel.value = viewModel.value.copy(resume = false)
                        // Input " ab12 " reaches here as "AB12"; this call passes false, while the
                        // NFC tag path passes true.
                        viewModel.validateInstrument(code, false)
                    } catch (ex: Exception) {
                        viewModel.onCodeFailure(ex)
                    }
                }
                screen.activity?.let { NetworkUtils.hideKeyboard(it) }
            }
            else -> {
                val viewModel = screen.viewModel
                viewModel.value = viewModel.value.copy(resume = true)
            }
        }
    }
    interface Click {

        companion object {

            const val OK_CLICK = 0

            const val RESUME_SCAN_CLICK = 1

        }

    }

}
