/*
 * Handles clicks on a beneficiary screen according to its action code. Code 0 undoes a card match
 * by clearing the card number, payment instrument, match flag and card details. If no card is
 * matched, code 0 instead leaves the screen and resets the flow state. Any other code first shows
 * a leave dialog and makes the same exit only when the user confirms.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.utils.DialogUtils

class SYScopecardsDistributionClickListener(
    val screen: SYScopecardsDistributionBeneficiaryScreen,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                val state = screen.state
                // A null state is handled like an unmatched card, so the click exits instead of
                // clearing card fields.
                if (state != null && state.isCardMatched) {
                    val data = screen.viewModel
                    data.setValue(
                        data.value
                            .withCardNumber(null).withCardPaymentInstrument(
                                null
                            ).withCardMatched(false)
                            .copy(cardDetails = null)
                    )
                } else {
                    screen.viewModel.navigator.navigateUp()
                    screen.viewModel.resetState()
                }
            }

            else -> {
                DialogUtils.showLeaveDialog(screen.requireContext()) {
                    screen.viewModel.navigator.navigateUp()
                    screen.viewModel.resetState()
                }
            }
        }
    }


}
