/*
 * Handles scanner-screen clicks by an action code: 0 submits the typed code to the view model and
 * hides the keyboard, 1 turns the torch off, and any other code sets the state's resume flag to
 * restart scanning.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard

class NEPersonalIdScannerClickListener(
    private val screen: NEPersonalIdVerifyScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                screen.viewModel.processCode(screen.binding!!.codeInput.text.toString())
                screen.activity?.hideKeyboard()
            }
            1 -> {
                screen.cameraUtils?.enableTorch(false)
            }
            else -> {
                screen.viewModel.value = screen.viewModel.value.withResume(true)
            }
        }
    }
}
