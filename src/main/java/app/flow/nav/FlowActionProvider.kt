package app.flow.nav

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.session.FlowType

/**
 * Implemented per country to resolve the navigation action for a flow type.
 */
interface FlowActionProvider {

    /**
     * There is no nullable result, so every FlowType must map to an action.
     */
    fun navActionFor(flowType: FlowType): NavDirections
}
