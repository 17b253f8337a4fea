/*
 * Maps a session flow type to its navigation action for Northwest Syria, with SRF, no access and
 * choice of action on global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class NorthwestSyriaFlowMapper : FlowActionProvider {
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Unlike the Nigeria mapper, card and PIN distribution open separate screens here. Other
        // unlisted types throw IllegalStateException.
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showNortwestSyriaDistributionScreen)
        FlowType.PinDistribution -> ActionOnlyNavDirections(R.id.showNorthwestSyriaPinsDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

}
