/*
 * Holds the undo-distribution screen state: the loading flag, the matched distribution, the
 * matched payment instrument and the flow type, each null until the view model fills it.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType

data class UndoDistributionScreenData(
    override val isLoading: Boolean = false,
    val distribution: Distribution? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val flowType: FlowType? = null
) : LoadingState<UndoDistributionScreenData> {
    /**
     * Copies the state so only the loading flag changes and every other field is kept.
     */
    override fun withLoading(isLoading: Boolean): UndoDistributionScreenData = copy(isLoading = isLoading)
}
