/*
 * Maps a session flow type to its navigation action for the Democratic Republic of Congo. Only
 * card distribution uses a country-specific destination, while SRF, no access and choice of action
 * use global ones.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class DemocraticRepublicOfCongoFlowMapper : FlowActionProvider {
    /**
     * Unlisted flow types throw IllegalStateException rather than returning a fallback
     * destination.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showDemocraticRepublicOfCongoDistributionScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
