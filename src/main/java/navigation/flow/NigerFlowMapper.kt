/*
 * Maps a session flow type to its navigation action for Niger. Card distribution opens the Niger
 * cards screen, and SRF, no access and choice of action use global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class NigerFlowMapper: FlowActionProvider {
    /**
     * Unmatched flow types throw IllegalStateException, and the return type is inferred from the
     * branches.
     */
    override fun navActionFor(flowType: FlowType) = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showNigerCardsDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
