/*
 * Handles a click on an add-cards screen button, chosen by index: index 0 leaves the screen and
 * drops the selection, and any other index confirms the selection. Confirmation reads value.action
 * to choose between accepting (action 11) and adding, then picks the backend by
 * useNewSendAndReceiveEndpoints. The legacy path sends a ChangeCustodianshipRequest with ACCEPT
 * and no target office from both branches. The new path calls acceptHandoverUseCase or
 * addToOfficeUseCase with boxHandoverables and itemsBarcodes. Every success shows the accepted
 * message, closes the cards screen and clears the selection.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.view.View
import extensions.showErrorDialog
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

internal class SRFAddCardsConfirmListener(val screen:SRFAddCardsScreen, val index:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index) {
            // Cancel navigates up first, then clears the selection; no request is made.
            0 -> with(screen.vm) { navigator.navigateUp(); clearSelection() }
            else -> with(screen.vm) {

                // action 11 accepts the cards instead of adding them
                if (value.action == 11) {
                    // The suspend calls run inside the block given to launchLoadingSingular, which
                    // lets a plain click listener make them.
                    launchLoadingSingular {
                        if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
                            try {
                                changeCustodianship(
                                    ChangeCustodianshipRequest(
                                        ids = value.ids,
                                        excludedIds = value.excludedIds,
                                        action = ChangeCustodianshipAction.ACCEPT,
                                    )
                                )
                                messenger.showMessage(R.string.payment_instruments_accepted_successfully)
                                closeCardsScreen()
                                clearSelection()
                            } catch (ex: Exception) {
                                // On failure closeCardsScreen and clearSelection are skipped,
                                // leaving the screen open with the same selection; legacy errors
                                // go to showError, new-endpoint errors to showErrorDialog.
                                messenger.showError(ex, null)
                            }
                        } else {
                            try {
                                acceptHandoverUseCase.execute(
                                    boxHandoverables = value.boxHandoverables,
                                    barcodesWithCustody = value.itemsBarcodes
                                )
                                messenger.showMessage(R.string.payment_instruments_accepted_successfully)
                                closeCardsScreen()
                                clearSelection()
                            } catch (ex: Exception) {
                                messenger.showErrorDialog(ex, null)
                            }
                        }
                    }
                } else {
                    launchLoadingSingular {
                        // Adding sends the same legacy request as accepting; the two branches
                        // differ only on the new endpoints, where addToOfficeUseCase takes the
                        // place of acceptHandoverUseCase.
                        if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
                            try {
                                changeCustodianship(
                                    ChangeCustodianshipRequest(
                                        ids = value.ids,
                                        excludedIds = value.excludedIds,
                                        action = ChangeCustodianshipAction.ACCEPT,
                                    )
                                )
                                messenger.showMessage(R.string.payment_instruments_accepted_successfully)
                                closeCardsScreen()
                                clearSelection()
                            } catch (ex: Exception) {
                                messenger.showError(ex, null)
                            }
                        } else {
                            try {
                                addToOfficeUseCase.execute(
                                    boxHandoverables = value.boxHandoverables,
                                    barcodesWithCustody = value.itemsBarcodes
                                )
                                messenger.showMessage(R.string.payment_instruments_accepted_successfully)
                                closeCardsScreen()
                                clearSelection()
                            } catch (ex: Exception) {
                                messenger.showErrorDialog(ex, null)
                            }
                        }
                    }
                }
            }
        }
    }

}
