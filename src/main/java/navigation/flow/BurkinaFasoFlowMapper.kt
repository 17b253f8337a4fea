package navigation.flow

import app.flow.nav.FlowActionProvider
import androidx.activity.e_2
import androidx.navigation.a_2
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class BurkinaFasoFlowMapper : FlowActionProvider {
    /**
     * Flow types not listed here throw IllegalStateException, so only these four may reach this
     * mapper.
     */
    override fun navActionFor(flowType: FlowType): a_2 = when (flowType) {
        FlowType.SrfDistribution -> GlobalNavigationDirections.showSRFCardsScreen()
        // Uses a raw action id, not a generated direction.
        FlowType.CardDistribution -> e_2.e(GlobalNavigationDirections.Companion, R.id.showBurkinaCardsTeldaTix)
        FlowType.NoAccess -> GlobalNavigationDirections.showNoAccessScreen()
        FlowType.ChoiceOfAction -> GlobalNavigationDirections.showChooseTypeScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }
}
