package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

class ChadFlowProvider(private val userSessionReader: UserSessionReader) : FlowActionProvider {
    /**
     * Cards open the Chad distribution screen and the disbursement flow opens the food screen (the mesh hub for the
     * offline distribution manager);
     * any other flow type throws IllegalStateException.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> ActionOnlyNavDirections(R.id.showTDDistributeScreenGlobal)
        FlowType.DisbursementDistribution -> ActionOnlyNavDirections(
            if (userSessionReader.isMeshHubManager()) R.id.showJalsaRoInitialScreen else R.id.showTDFoodDistributionScreenGlobal)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
