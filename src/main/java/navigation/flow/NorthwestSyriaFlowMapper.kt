package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.activity.e_2
import androidx.navigation.a_2
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class NorthwestSyriaFlowMapper : FlowActionProvider {
    /**
     * Any flow type not listed throws IllegalStateException instead of navigating.
     */
    override fun navActionFor(flowType: FlowType): a_2 = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Card and PIN distribution use separate action ids, so each opens its own screen.
        FlowType.CardDistribution -> e_2.e(GlobalNavigationDirections.Companion, R.id.showNortwestSyriaDistributionScreen)
        FlowType.PinDistribution -> e_2.e(GlobalNavigationDirections.Companion, R.id.showNorthwestSyriaPinsDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

}
