/*
 * Maps a session flow type to its navigation action for Ethiopia. Card distribution, disbursement
 * distribution and disbursement final check each go to their own Ethiopian screen, while SRF, no
 * access and choice of action use global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class EthiopiaFlowMapper : FlowActionProvider {
    /**
     * Every flow type not matched here, such as cash or PIN distribution, throws
     * IllegalStateException.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showETRationDistributionScreenGlobal)
        FlowType.DisbursementDistribution -> ActionOnlyNavDirections(R.id.showETFoodDistributionScreenGlobal)
        FlowType.DisbursementFinalCheck -> ActionOnlyNavDirections(R.id.showETFoodFinalCheckScreenGlobal)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
