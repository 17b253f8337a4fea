/*
 * Handles a click by its action code: 0 submits the typed code with -1 and hides the keyboard, 1
 * turns the torch off, and any other code sets resume and clears scannedCodeLabel.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils

class TDFoodDistributionScannerClickListener(
    private val screen: TDFoodDistributionScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val viewModel = screen.flowViewModel
                // The binding is force-unwrapped, so a click after the binding is cleared throws
                // NullPointerException.
                val code = screen.binding!!.codeInput.text.toString()
                viewModel.processCode(code, -1)
                screen.activity?.run { NetworkUtils.hideKeyboard(this) }
            }
            1 -> {
                screen.cameraUtils?.enableTorch(false)
            }
            else -> {
                val viewModel = screen.flowViewModel
                // The state is replaced by a copy, so its other fields keep their current values.
                viewModel.value = viewModel.value.copy(resume = true)
                    .copy(scannedCodeLabel = null)
            }
        }
    }
}
