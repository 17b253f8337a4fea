/*
 * Maps a session flow type to its navigation action for Mozambique. Card distribution is split
 * further by the payment instrument subtype held in the user session, so a subtype must be
 * selected before this mapper is asked for that flow. Phone number modification has its own
 * screen.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

class MozambiqueFlowMapper(private val userSessionReader: UserSessionReader) : FlowActionProvider {
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> {
            // The subtype is read at call time. Both scopecard variants share one screen, SIMCARD
            // has another, and any other value throws IllegalStateException.
            when (userSessionReader.selectedSubType) {
                PaymentInstrumentSubType.SCOPECARD, PaymentInstrumentSubType.SCOPECARD_LIGHT ->
                    ActionOnlyNavDirections(R.id.showMozambiqueScopecardsDistributionScreen)
                PaymentInstrumentSubType.SIMCARD ->
                    ActionOnlyNavDirections(R.id.showMozambiqueSimCardsDistributionScreen)
                else -> throw IllegalStateException("This feature is not available in this country")
            }
        }
        FlowType.PhoneNumberModification -> ActionOnlyNavDirections(R.id.showMozambiquePhoneNumberModificationScreen)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
