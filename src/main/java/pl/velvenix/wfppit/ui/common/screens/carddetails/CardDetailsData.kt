/*
 * Immutable state holding a loading flag, a list of payment instruments, an integer total and an
 * optional box.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class CardDetailsData(
    override val isLoading: Boolean = false,
    val items: List<PaymentInstrument> = listOf(),
    val itemsTotalValue: Int = 0,
    val box: Box? = null,
) : LoadingState<CardDetailsData> {
    /**
     * Returns a copy where only the loading flag changes and the other fields are kept.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
