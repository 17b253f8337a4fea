/*
 * Maps a session flow type to its navigation action for Nigeria, with SRF, no access and choice of
 * action on global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class NigeriaFlowMapper : FlowActionProvider {
    override fun navActionFor(flowType: FlowType) = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Card and PIN distribution lead to the same Nigeria screen, so the action alone does not
        // tell the two flows apart.
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showNigeriaDistributionScreen)
        FlowType.PinDistribution -> ActionOnlyNavDirections(R.id.showNigeriaDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

}
