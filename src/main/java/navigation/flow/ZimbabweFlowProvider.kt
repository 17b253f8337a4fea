/*
 * Maps each flow type to the navigation action that opens its first Zimbabwe screen. It keeps no
 * state and reads no session, so a flow type always yields the same destination.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class ZimbabweFlowProvider : FlowActionProvider {
    /**
     * Only SRF, card distribution, no-access and choice-of-action are mapped; any other flow type
     * throws IllegalStateException.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Card distribution is the one entry built from a raw action id rather than a
        // GlobalNavigationDirections helper.
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showZimbabweCardsTeldaTix)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
