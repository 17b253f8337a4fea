/*
 * Handles the scanner screen's buttons, choosing the behaviour from the action code given at
 * construction: 0 submits the typed code, 1 turns the torch off, and any other value resumes
 * scanning.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.data.network.hideKeyboard

class MZModifyPhoneNumberClickListener(
    private val screen: MZModifyPhoneNumberScannerScreen,
    private val action: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Submit the manually typed code
            0 -> {
                val model = screen.viewModel
                // Needs the binding to be set; passing false marks the code as typed, so no
                // scanned label is made and the -1 format is never read.
                val code = (screen.binding!!.documentNumberEditText as EditText).text.toString()
                model.processCode(code, false, -1)

                screen.activity?.hideKeyboard()
            }

            // Turn the torch off
            1 -> screen.cameraUtils?.enableTorch(false)

            // Resume scanning
            else -> with(screen.viewModel) {
                value = value.copy(resume = true).copy(scannedCodeLabel = null)
            }
        }
    }
}
