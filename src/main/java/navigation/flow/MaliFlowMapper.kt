/*
 * Maps a session flow type to its navigation action for Mali. Card distribution opens the Mali
 * cards screen, and SRF distribution, no access and choice of action use global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class MaliFlowMapper: FlowActionProvider {
    /**
     * Any flow type not listed throws IllegalStateException instead of navigating.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showMaliCardsDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
