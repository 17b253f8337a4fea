/*
 * Holds the return-cards loading flag and instruments; withLoading copies it, changing only the
 * flag.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class ReturnCardsSharedData(
    override val isLoading: Boolean = false,
    val paymentInstruments: List<PaymentInstrument> = emptyList(),
) : LoadingState<ReturnCardsSharedData> {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
