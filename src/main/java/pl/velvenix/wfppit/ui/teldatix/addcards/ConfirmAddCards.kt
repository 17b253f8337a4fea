/*
 * Sends the collected items to the backend as added for distribution, then refreshes the sync
 * token and shows a success message. A configuration flag chooses between a custodianship-change
 * request and a use case built on the newer endpoints. In both branches any Exception is caught,
 * logged and shown through errorSink. The shared state is cleared afterwards in either case.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import extensions.showErrorMessage
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest

@Suppress("TooGenericExceptionCaught")
internal suspend fun AddCardsSharedViewModel.confirmAddCards() {
    // This path sends ids and excludedIds, and it uses the session's idToken as the distribution
    // site id.
    if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
        try {
            value.let { data ->
                changeCustodianship(
                    ChangeCustodianshipRequest(
                        ids = data.ids,
                        excludedIds = data.excludedIds,
                        action = ChangeCustodianshipAction.ADD_FOR_DISTRIBUTION,
                        distributionSiteId = sessionReader.idToken
                    )
                )
            }
            // Reached only if the request did not throw, so no success message is shown after a
            // failure.
            synchronizationProcessor.fetchSyncToken(false, false)
            errorSink.showMessage(R.string.items_added_successfully)
        } catch (e: Exception) {
            logger.error("confirmAddCards error", e)
            errorSink.showError(e, null)
        }
    } else {
        try {
            value.let {
                addForDistributionUseCase.execute(it.boxHandoverables, it.itemsBarcodes)
            }
            synchronizationProcessor.fetchSyncToken(false, false)
            errorSink.showMessage(R.string.items_added_successfully)
        } catch (e: Exception) {
            logger.error("confirmAddCards error", e)
            errorSink.showErrorMessage(e, null)
        }
    }

    // Runs after success and after a caught failure alike, so the collected items are discarded
    // either way.
    clear()
}
