/*
 * Adds the selected cards to an office and hands them over to officeId, following the
 * accept-and-handover flow. With the flag off it sends the same RECEIVE_AND_HANDOVER request, so
 * only the new-endpoint path differs, where it calls the add-to-office-and-handover use case.
 * Success shows a message, closes the screen and clears the selection, in that order.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import extensions.showErrorDialog
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest

suspend fun SRFAddCardsSharedViewModel.confirmAddCardsAndHandover(officeId:String) {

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
            messenger.showError(ex, null)
        }
    } else {
        try {
            // officeId goes only into toOfficeId; the boxes and barcodes come from the current
            // selection.
            addToOfficeAndHandoverUseCase.execute(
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
