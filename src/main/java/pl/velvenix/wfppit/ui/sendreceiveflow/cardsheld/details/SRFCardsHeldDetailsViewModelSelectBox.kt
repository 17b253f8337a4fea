/*
 * Fetches a box's held details and stores its payment instruments, sorted by sortKey, together
 * with the box in screen state.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.model.Box

suspend fun SRFCardsHeldDetailsViewModel.selectBox(selectedBox: Box) {
    // With no box in the response, returns and leaves state untouched.
    val box = getBoxPiDetails(selectedBox.number, DetailsStatus.HELD).box ?: return
    // Keeps the clicked box's own fields but takes the instruments from the fetched details.
    val selected = selectedBox.copy(paymentInstruments = box.paymentInstruments)
    val piList = box.paymentInstruments.sortedBy { it.sortKey }

    value = value.copy(items = piList)
        .copy(box = selected)
}
