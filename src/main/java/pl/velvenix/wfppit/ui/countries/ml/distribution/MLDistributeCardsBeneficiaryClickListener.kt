/*
 * Routes clicks on the card-beneficiary screen. Action 0 runs the screen's back handling, and any
 * other action shows the leave dialog with a LeaveCallback bound to the screen.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import pl.velvenix.wfppit.utils.DialogUtils

// action selects which of the screen's buttons this listener serves
class MLDistributeCardsBeneficiaryClickListener(
    private val screen: MLDistributeCardsBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> screen.onBackClicked()
            else -> DialogUtils.showLeaveDialog(screen.requireContext(), LeaveCallback(screen))
        }
    }
}
