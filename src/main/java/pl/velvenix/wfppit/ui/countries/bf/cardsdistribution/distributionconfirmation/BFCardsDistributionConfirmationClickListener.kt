package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation

import android.view.View
import pl.velvenix.wfppit.cbt.R

/**
 * The click of BFCardsDistributionConfirmationScreen, under the kind the shared dispatcher gives it:
 * 15 (the OK button) pops back to the verify-method screen and keeps it on the stack.
 */
class BFCardsDistributionConfirmationClickListener(
    private val kind: Int,
    private val screen: BFCardsDistributionConfirmationScreen
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            15 -> screen.viewModel.navigator.popBackStack(R.id.bfCardsDistributionVerifyMethodScreen, false)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
