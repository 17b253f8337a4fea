package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.session.UserSessionReader

class PalestineFlowProvider(private val userSessionReader: UserSessionReader) : FlowActionProvider {
    /**
     * The disbursement flow opens the sub flow stored in the session (food or LNS), or the sub
     * flow picker while none is chosen; for the offline distribution manager it opens the mesh hub.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // The offline distribution manager runs the mesh hub the other devices of the site link to.
        FlowType.DisbursementDistribution -> if (userSessionReader.isMeshHubManager()) ActionOnlyNavDirections(R.id.showJalsaRoInitialScreen)
        else when (userSessionReader.subFlow) {
            SubFlowType.FOOD -> ActionOnlyNavDirections(R.id.showPSFoodTeldaTixGlobal)
            SubFlowType.LNS -> ActionOnlyNavDirections(R.id.showPSLNSTeldaTixGlobal)
            SubFlowType.NOT_SELECTED -> ActionOnlyNavDirections(R.id.showPSGeneralTeldaTix)
        }
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
