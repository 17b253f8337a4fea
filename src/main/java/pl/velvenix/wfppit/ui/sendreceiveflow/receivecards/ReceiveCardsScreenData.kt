/*
 * Holds the receive-cards screen state as one immutable snapshot, so every change, including the
 * loading flag, produces a new copy.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * The defaults give an empty, idle state: not loading, empty lists, and no box, office or office
 * name.
 */
data class ReceiveCardsScreenData(override val isLoading: Boolean = false, val offices: List<Office> = emptyList(), val receivedItems: List<PaymentInstrument> = emptyList(), val selectedBox: Box? = null, val office: Office? = null, val officeName: String? = null) : LoadingState<ReceiveCardsScreenData> {

    /**
     * copy keeps every other field, so showing or hiding the spinner never clears offices, items
     * or the selection.
     */
    override fun withLoading(loading: Boolean): ReceiveCardsScreenData {
        return copy(isLoading = loading)
    }

    /**
     * This replaces the generated string and lists the same six fields under a fixed label.
     */
    override fun toString(): String {
        return "SRFReceiveCardsScreenData(isLoading=$isLoading, offices=$offices, receivedItems=$receivedItems, selectedBox=$selectedBox, office=$office, officeName=$officeName)"
    }
}
