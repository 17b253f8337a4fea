/*
 * Routes clicks on the JO scanner screen by an action code given at construction: 0 submits the
 * typed code to the view model, 1 turns the torch off, and any other value flags value entry as
 * selected.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils

class JOScannerActionClickListener(
    private val scanner: JOScannerScreen,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Submits the manually entered code
            0 -> scanner.run {
                viewModel.processCode(binding!!.codeInput.text.toString())
                activity?.let { NetworkUtils.hideKeyboard(it) }
            }
            1 -> {
                scanner.cameraUtils?.enableTorch(false)
            }
            else -> scanner.run {
                viewModel.run { setValue(value.copy(valueEntryTypeSelected = true)) }
            }
        }
    }
}
