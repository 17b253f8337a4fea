package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.view.View
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.setState

/**
 * The choose-household-ID screen's button, under the kind the shared witness dispatcher gives it (16; that dispatcher
 * stays out of the build until every screen it names compiles): the check is cleared and the flow returns to the
 * distribute screen, as the check-beneficiary screen's cancel does.
 */
internal class ChooseHouseholdIdClickListener(private val kind: Int, private val screen: ChooseHouseholdIdScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            16 -> {
                screen.vm.setState(CheckBeneficiaryData())
                screen.vm.navigator.popBackStack(R.id.distributeScreen, false)
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
