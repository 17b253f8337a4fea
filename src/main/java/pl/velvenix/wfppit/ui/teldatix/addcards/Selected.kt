package pl.velvenix.wfppit.ui.teldatix.addcards

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.FlowType

/** The card or the box the add/return scanner picked, in the flow it was scanned in; [index] is its place when it is already listed. */
data class Selected(
    val paymentInstrument: PaymentInstrument?,
    val box: Box?,
    val flowType: FlowType,
    val index: Int?
) {
    /** The cards this selection stands for: its card, or the cards packed in its box. */
    val paymentInstruments: List<PaymentInstrument>
        get() = paymentInstrument?.let { listOf(it) } ?: box?.paymentInstruments.orEmpty()

    /** Whether the card with the id [conflictItemId] (a conflict the user confirmed) is one of this selection's cards. */
    fun isTheSamePI(conflictItemId: String): Boolean = paymentInstruments.any { it.id == conflictItemId }
}

/** The scanned cards with the selected card appended; a selected box goes to the scanned boxes (AddReturnData.recordTimestampState). */
operator fun List<PaymentInstrument>.plus(selected: Selected): List<PaymentInstrument> =
    this + listOfNotNull(selected.paymentInstrument)

object CardHelper {
    /** Whether a card of [selected] is already among [cards]. */
    fun containsCard(cards: List<PaymentInstrument>, selected: Selected): Boolean =
        selected.paymentInstruments.any { pi -> cards.any { it.id == pi.id } }
}
