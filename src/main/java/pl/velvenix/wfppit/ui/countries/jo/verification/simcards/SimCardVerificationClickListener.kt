/*
 * Serves the SIM card verification screen's other click targets, and the action number given at
 * construction picks its behaviour.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import android.view.View
import pl.velvenix.wfppit.data.network.hideKeyboard

class SimCardVerificationClickListener constructor(
    val screen: JOSimCardVerificationScreen,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 opens the add-comment dialog through the view model's navigator. Action 1 hides
        // the keyboard and verifies the typed code against the shared flow's verification data.
        // Any other number passes the current SIM card value unchanged to the shared flow.
        when(action) {
            0 -> {
                screen.simCardViewModel.navigator.navigateDirections(
                    JOSimCardVerificationScreenDirections.openAddCommentDialog()
                )
            }
            1 -> {
                screen.requireActivity().hideKeyboard()
                screen.simCardViewModel.verifySMSCode(
                    screen.binding!!.codeInput.input,
                    screen.sharedFlowViewModel.value.verificationData
                )
            }
            else -> {
                screen.sharedFlowViewModel.setSimCardFlowData(screen.simCardViewModel.value)
            }
        }
    }
}
