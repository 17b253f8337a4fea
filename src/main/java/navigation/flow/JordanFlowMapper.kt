/*
 * Maps a session flow type to its navigation action for Jordan. Verification is the only
 * country-specific destination, and SRF distribution, no access and choice of action use global
 * directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class JordanFlowMapper : FlowActionProvider {
    /**
     * Card, cash and PIN distribution, like every other unlisted type, throw IllegalStateException
     * here.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.Verification -> ActionOnlyNavDirections(R.id.showJordanVerificationScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
