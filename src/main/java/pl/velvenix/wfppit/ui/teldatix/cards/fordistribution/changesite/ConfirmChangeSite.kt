package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest
import retrofit2.HttpException
import java.net.UnknownHostException

/**
 * Syncs first so the change runs against current data, and syncs again after it so the result is
 * pulled before the success toast and closing.
 */
fun ChangeSiteScreenViewModel.confirmChangeSite(selectedDistributionSiteId: String) = viewModelScope.launch {
    try {
        //Make sync before change site action.
        syncProcessor.fetchSyncToken(disableNotifications = false, optOutDownloadProgressDisplay = false)
        // When enabled, the use case gets boxes and item barcodes; otherwise a request with card
        // ids and excluded ids goes out.
        if (configuration.getConfig().enabled) {
            changeSiteUseCase.execute(
                selectedDistributionSiteId,
                _state.value.boxHandoverables,
                _state.value.itemsBarcodes
            )
        } else {
            changeDistributionSite.changeDistributionSite(
                ChangeDistributionSiteRequest(
                    distributionSiteId = selectedDistributionSiteId,
                    cardIds = _state.value.ids,
                    excludedCardIds = _state.value.excludedIds
                )
            )
        }

        syncProcessor.fetchSyncToken(disableNotifications = false, optOutDownloadProgressDisplay = false)
        errorSink.showToast(R.string.payment_instruments_changed_successfully)
        closeScreen()
    } catch (e: HttpException) {
        errorSink.showToast(R.string.some_cards_are_no_longer_assigned)
    } catch (e: UnknownHostException) {
        errorSink.showToast(R.string.this_action_requires_internet_connection)
    } catch (e: Exception) {
        logger.error(e.message, "change site screen sync failed: {}")
        syncHelper.onError(silent = false, e)
        errorSink.showErrorToast(e)
    }
}
