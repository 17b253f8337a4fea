/*
 * Maps a session flow type to the navigation action for Burkina Faso. SRF distribution, no access
 * and choice of action use global screens, and card distribution uses a country screen.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class BurkinaFasoFlowMapper : FlowActionProvider {
    /**
     * Any other flow type falls to the else branch and throws IllegalStateException.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showBurkinaCardsTeldaTix)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
