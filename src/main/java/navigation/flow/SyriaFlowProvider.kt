package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

class SyriaFlowProvider(private val userSessionReader: UserSessionReader) : FlowActionProvider {
    /**
     * Card distribution opens the scopecards screen when a scopecard subtype is selected in the
     * session, and the shared distribute screen otherwise.
     */
    override fun navActionFor(flowType: FlowType): NavDirections = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        FlowType.CardDistribution -> when (userSessionReader.selectedSubType) {
            PaymentInstrumentSubType.SCOPECARD, PaymentInstrumentSubType.SCOPECARD_LIGHT ->
                ActionOnlyNavDirections(R.id.showSyriaScopecardsDistributionScreen)
            else -> GlobalNavigationDirections.showDistributeScreen()
        }
        FlowType.PinDistribution -> GlobalNavigationDirections.showDistributeScreen()
        // Reporting a card as lost starts on the distribute screen too (the Syria view model looks up the lost cards).
        FlowType.VideoCall -> GlobalNavigationDirections.showDistributeScreen()
        FlowType.Verification -> ActionOnlyNavDirections(R.id.showVerificationScreenGlobal)
        FlowType.Redemption -> ActionOnlyNavDirections(R.id.showRedemptionScreenGlobal)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
