package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class SRFCardsHeldDetailsData(
    override val isLoading: Boolean = false,
    val items: List<PaymentInstrument> = emptyList(),
    val box: Box? = null
): LoadingState<SRFCardsHeldDetailsData> {
    /** The box whose details are shown, under the name the click dispatcher reads. */
    val chosenBox: Box? get() = box

    /**
     * Returns a copy, so only the loading flag changes and the items and box keep their values.
     */
    override fun withLoading(loading: Boolean)= copy(isLoading = loading)
}
