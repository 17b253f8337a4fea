package app.flow.nav

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.session.FlowType

/**
 * Gives the action that opens a flow's first screen; MainActivity takes its start destination from
 * that action's target.
 */
interface NavGraphProvider {

    fun createNavGraph(flowType: FlowType): NavDirections
}
