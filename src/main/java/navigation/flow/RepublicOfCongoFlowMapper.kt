/*
 * Maps a session flow type to its navigation action for the Republic of Congo. Verification has a
 * country screen, and no access and choice of action use global directions.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class RepublicOfCongoFlowMapper : FlowActionProvider {
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        // There is no SRF distribution branch, so that flow throws here, unlike in the other
        // country mappers.
        FlowType.Verification -> ActionOnlyNavDirections(R.id.showRepublicOfCongoVerificationScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
