package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.activity.e_2
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class GlobalFlowMapper : FlowActionProvider {
    /**
     * There is no else branch, so this when must list every FlowType; adding a flow type won't
     * compile until it is mapped here.
     */
    override fun navActionFor(flowType: FlowType) = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Instrument choice and all card, cash, video-call and PIN distributions share the
        // distribute screen.
        FlowType.ChoiceOfInstrument -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.CardDistribution -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.CashDistribution -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.VideoCall -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.PinDistribution -> GlobalNavigationDirections.showDistributeScreen()
        // Phone modification and both disbursement flows throw IllegalStateException here.
        FlowType.PhoneNumberModification -> throw IllegalStateException("Phone Modification is not available in this country")
        FlowType.Verification -> e_2.e(GlobalNavigationDirections.Companion, R.id.showVerificationScreenGlobal)
        FlowType.Redemption -> e_2.e(GlobalNavigationDirections.Companion, R.id.showRedemptionScreenGlobal)
        FlowType.DisbursementDistribution -> throw IllegalStateException("Disbursement Distribution is not available in this country")
        FlowType.DisbursementFinalCheck -> throw IllegalStateException("Disbursement Final Check is not available in this country")
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
    }
}
