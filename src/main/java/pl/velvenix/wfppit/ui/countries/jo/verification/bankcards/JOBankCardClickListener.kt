package pl.velvenix.wfppit.ui.countries.jo.verification.bankcards

import android.view.View
import pl.velvenix.wfppit.mvvm.getValue

/**
 * The send button of JOBankCardVerificationScreen, under the kind the shared dispatcher gives it
 * (3): the card step's number and outcome go into the shared JO state, then the result is sent.
 */
class JOBankCardClickListener(private val kind: Int, private val screen: JOBankCardVerificationScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            3 -> with(screen) {
                val card = bankCardViewModel.getValue()
                viewModel.setValue(
                    viewModel.value.copy(bankCardDetails = card.cardNumber)
                        .copy(verificationStatus = card.status)
                        .copy(unsuccessfulReason = card.unsuccessfulReason)
                )
                viewModel.sendVerificationResult()
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
