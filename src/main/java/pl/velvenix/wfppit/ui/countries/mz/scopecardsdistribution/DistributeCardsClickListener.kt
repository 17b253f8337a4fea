/*
 * Back handling for the beneficiary screen: which 0 goes back at once, and any other value shows a
 * leave dialog and goes back only from its callback.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.utils.DialogUtils

class DistributeCardsClickListener(val fragment: MZScopecardsDistributeCardsBeneficiaryScreen, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                fragment.onBackPressed()
            }
            else -> {
                DialogUtils.showLeaveDialog(fragment.requireContext()) {
                    fragment.onBackPressed()
                }
            }
        }
    }
}
