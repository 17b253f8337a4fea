/*
 * Maps each session flow type to a navigation action, mostly through global directions. Five
 * distribution-related types all lead to the same distribute screen, and verification and
 * redemption have their own destinations. Phone number modification and both disbursement types
 * throw with messages specific to each type.
 */
package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class GlobalFlowMapper : FlowActionProvider {
    /**
     * Flow types not listed here throw IllegalStateException instead of navigating.
     */
    override fun navActionFor(flowType: FlowType) = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Choice of instrument, card, cash, video call and PIN distribution share one destination,
        // so the returned action does not tell these five types apart.
        FlowType.ChoiceOfInstrument -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.CardDistribution -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.CashDistribution -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.VideoCall -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.PinDistribution -> GlobalNavigationDirections.showDistributeScreen()
        // These explicit throws give a more specific message than the else branch; removing one
        // would still throw, but only with the generic text.
        FlowType.PhoneNumberModification -> throw IllegalStateException("Phone Modification is not available in this country")
        FlowType.Verification -> ActionOnlyNavDirections(R.id.showVerificationScreenGlobal)
        FlowType.Redemption -> ActionOnlyNavDirections(R.id.showRedemptionScreenGlobal)
        FlowType.DisbursementDistribution -> throw IllegalStateException("Disbursement Distribution is not available in this country")
        FlowType.DisbursementFinalCheck -> throw IllegalStateException("Disbursement Final Check is not available in this country")
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
