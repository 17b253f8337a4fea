/*
 * Confirms moving the selected cards and boxes to another distribution site. It syncs, sends the
 * change by one of two endpoints chosen by configuration, syncs again and closes the screen. Each
 * failure type maps to its own message.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest
import retrofit2.HttpException
import extensions.showToast
import java.net.UnknownHostException

fun ChangeSiteScreenViewModel.confirmChangeSite(selectedDistributionSiteId: String) = viewModelScope.launch {
    try {
        //Make sync before change site action.
        syncProcessor.fetchSyncToken(false, false)
        // The new endpoint takes box handoverables and item barcodes. The old request takes ids
        // and excludedIds.
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            changeSiteUseCase.execute(
                selectedDistributionSiteId,
                value.boxHandoverables,
                value.itemsBarcodes
            )
        } else {
            changeDistributionSite.changeDistributionSite(
                ChangeDistributionSiteRequest(
                    distributionSiteId = selectedDistributionSiteId,
                    ids = value.ids,
                    excludedIds = value.excludedIds
                )
            )
        }

        // A second sync after the change pulls in the new assignments before the success toast.
        syncProcessor.fetchSyncToken(false, false)
        errorSink.showToast(R.string.payment_instruments_changed_successfully)
        closeScreen()
    } catch (e: HttpException) {
        // Any HTTP error is reported as cards no longer assigned, and the screen stays open.
        errorSink.showToast(R.string.some_cards_are_no_longer_assigned)
    } catch (e: UnknownHostException) {
        errorSink.showToast(R.string.this_action_requires_internet_connection)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of falling into the generic
        // handler below.
        throw e
    } catch (e: Exception) {
        logger.error("change site screen sync failed: {}", e.message, e)
        syncHelper.notifySyncFailed(false, e)
        errorSink.showError(e)
    }
}
