/*
 * Handles scanner-screen clicks by action code: 0 submits the typed code to the view model and
 * hides the keyboard, and 1 turns the torch off when camera utilities exist.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.view.View

import pl.velvenix.wfppit.data.network.hideKeyboard

class ScannerCodeClickListener(
    private val screen: ETFoodDistributionScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The typed text is read before the keyboard is hidden, and when the screen has no
                // activity only the hiding is skipped.
                screen.viewModel.processCode(screen.binding!!.codeInput.text.toString())
                val context = screen.activity
                context?.hideKeyboard()
            }
            1 -> {
                screen.cameraUtils?.enableTorch(false)
            }
            else -> {
                // Any other action value resumes scanning and clears the last code's label.
                val model = screen.viewModel
                model.state = model.state.copy(resume = true, scannedCodeLabel = null)
            }
        }
    }
}
