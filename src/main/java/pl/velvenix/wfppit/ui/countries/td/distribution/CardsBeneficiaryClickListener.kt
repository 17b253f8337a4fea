/*
 * Handles the cards beneficiary screen's back button (id 0) and its leave button. The leave
 * dialog's callback returns to the distribute screen and clears the distribution.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import pl.velvenix.wfppit.utils.DialogUtils

internal class CardsBeneficiaryClickListener internal constructor(
    private val screen: TDDistributeCardsBeneficiaryScreen,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> screen.navigateBack()
            else -> DialogUtils.showLeaveDialog(
                screen.requireContext()
            ) {
                screen.distributeViewModel.resetDistribution()
            }
        }
    }
}
