package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.activity.e_2
import androidx.navigation.a_2
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class EthiopiaFlowMapper : FlowActionProvider {
    /**
     * Flow types not listed, including verification and PIN distribution, throw
     * IllegalStateException.
     */
    override fun navActionFor(flowType: FlowType): a_2 = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Card distribution opens the ration distribution screen; the two disbursement flows below
        // open the food screens.
        FlowType.CardDistribution -> e_2.e(GlobalNavigationDirections.Companion, R.id.showETRationDistributionScreenGlobal)
        FlowType.DisbursementDistribution -> e_2.e(GlobalNavigationDirections.Companion, R.id.showETFoodDistributionScreenGlobal)
        FlowType.DisbursementFinalCheck -> e_2.e(GlobalNavigationDirections.Companion, R.id.showETFoodFinalCheckScreenGlobal)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
