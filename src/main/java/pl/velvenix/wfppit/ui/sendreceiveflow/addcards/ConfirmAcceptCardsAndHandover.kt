/*
 * Hands over the selected cards to another office after receiving them. The
 * useNewSendAndReceiveEndpoints flag picks the backend call. The legacy path posts one
 * RECEIVE_AND_HANDOVER custodianship request built from the selection's ids and excludedIds. The
 * new path passes box handoverables and item barcodes to the accept-and-handover use case. Both
 * paths then show the same success message, close the cards screen and clear the selection.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import extensions.showErrorDialog
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest

suspend fun SRFAddCardsSharedViewModel.confirmAcceptCardsAndHandover(officeId:String) {


            if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
                try {
                    changeCustodianship(
                        ChangeCustodianshipRequest(
                            ids = value.ids,
                            excludedIds = value.excludedIds,
                            action = ChangeCustodianshipAction.RECEIVE_AND_HANDOVER,
                            toOfficeId = officeId
                        )
                    )
                    messenger.showMessage(R.string.payment_instruments_handded_over_successfully)
                    closeCardsScreen()
                    clearSelection()
                } catch (ex: Exception) {
                    // A failure skips closing and clearing, so the screen and the selection stay
                    // as they were; the legacy path reports it through showError, the new one
                    // through a dialog.
                    messenger.showError(ex, null)
                }
            } else {
                try {
                    acceptHandoverAndHandoverUseCase.execute(
                        toOfficeId = officeId,
                        boxHandoverables = value.boxHandoverables,
                        barcodesWithCustody = value.itemsBarcodes
                    )
                    messenger.showMessage(R.string.payment_instruments_handded_over_successfully)
                    closeCardsScreen()
                    clearSelection()
                } catch (ex: Exception) {
                    messenger.showErrorDialog(ex, null)
                }
            }

}
