/*
 * Serves the send-code side of the SIM card verification screen, and the action number given at
 * construction picks its behaviour.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import android.view.View
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason

class SendCodeClickListener constructor(
    val screen: JOSimCardVerificationScreen,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 sends an SMS code to the phone in the shared flow's verification data. Any
        // other number marks the SIM card unsuccessful with CODE_NOT_RECEIVED and hands the
        // updated value to the shared flow.
        when(action) {
            0 -> {
                screen.simCardViewModel.sendSMSCode(screen.sharedFlowViewModel.value.verificationData)
            }
            else -> {
                screen.simCardViewModel.value =
                    screen.simCardViewModel.value.withVerificationStatus(JOVerificationStatusType.UNSUCCESSFUL)
                        .withVerificationReason(JOVerificationUnsuccessfulReason.CODE_NOT_RECEIVED)
                screen.sharedFlowViewModel.setSimCardFlowData(screen.simCardViewModel.value)
            }
        }
    }
}
