/*
 * Routes taps on the PIN distribution screen by a fixed action code. Code 0 goes back, code 1
 * navigates straight to the enter-digits screen through the shared view model's navigator, and any
 * other code opens the leave dialog.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.DialogUtils

public class DistributePinsClickListener(
    private val screen: DistributePinsBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (action) {
            BACK_ACTION -> with(screen) { onBackPressed() }
            DISTRIBUTE_ACTION -> with(screen) {
                distributeSharedVm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showEnterDigitsScreen))
            }
            else -> with(screen) {
                // The leave dialog's result goes to a DistributePinsLeaveCallback bound to this
                // screen.
                DialogUtils.showLeaveDialog(requireContext(), DistributePinsLeaveCallback(screen))
            }
        }
    }

    private companion object {
        const val BACK_ACTION = 0
        const val DISTRIBUTE_ACTION = 1
    }
}
