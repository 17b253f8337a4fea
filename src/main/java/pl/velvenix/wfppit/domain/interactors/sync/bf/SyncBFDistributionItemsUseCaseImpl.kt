/*
 * Downloads distribution items page by page for the card distribution flow, collecting items and
 * removal ids across pages until no next page is returned. When free memory drops, collected items
 * go to filterBySubType early. A 410 response clears sync state and restarts; other HTTP errors
 * are reported and rethrown. On success, items are passed on, removals applied only on incremental
 * sync, and the server timestamp saved.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import app.beneficiary.BFItemsResponse as ItemsResponse
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.SynchronizationException
import app.beneficiary.BFItem as Box
import repository.BoxRepository
import retrofit2.HttpException
import org.joda.time.DateTime

class SyncBFDistributionItemsUseCaseImpl(private val bfItemsRepository: BoxRepository, private val sessionReader: UserSessionReader) : SyncUseCase {

    private val logger = LoggerFactory.getLogger(SyncBFDistributionItemsUseCaseImpl::class.java)
    override suspend fun invoke() {
        val items: MutableSet<Box> = mutableSetOf()
        val removedItems: MutableSet<String> = mutableSetOf()
        val flow = sessionReader.flow
        val subType =  sessionReader.selectedSubType?.toItemSubType()
        // Nothing is fetched unless the session is in CARDS_DISTRIBUTION flow and its selected
        // subtype converts to an item subtype.
        if (flow != FlowType.CARDS_DISTRIBUTION || subType == null) {
            return
        }
        val lastSync = sessionReader.serverTime
        // A null server time means a first full download; otherwise the fetch asks only for
        // changes since it, and removals are applied only in that case.
        val isSynchronization = lastSync != null

        if (lastSync == null) {
            bfItemsRepository.getSettings()
        }

        var nextPage: String? = null
        var response: ItemsResponse

        try {
            do {
                response = bfItemsRepository.createDistributionItem(
                    sessionReader.itemType,
                    sessionReader.idToken, nextPage, PAGE_SIZE,lastSync, )
                items.addAll(response.items)
                removedItems.addAll(response.toRemove)
                val runtime = Runtime.getRuntime()
                // Store the items collected so far early when free memory runs low
                if (runtime.freeMemoryPercent() < 15) {
                    bfItemsRepository.filterBySubType(items, subType)
                    // Clearing after the early hand-off keeps the final filterBySubType call from
                    // receiving these items again; removal ids are kept until the end.
                    items.clear()
                }
                nextPage = response.nextPage
            } while (nextPage != null)
        } catch (e: HttpException) {
            if (e.code() == 410) {
                // Reset the sync state and run the whole sync again
                sessionReader.clearSyncState()
                // The restart rereads the session from the beginning, so it uses whatever state
                // clearSyncState leaves behind.
                invoke()
                return
            } else {
                logger.error("syncItems failed: {}", "${e.response()}")
                val exception =
                    SynchronizationException(e.response(), "items")
                CrashReporter.recordError(exception)
                throw exception
            }
        }

        bfItemsRepository.filterBySubType(items, subType)
        if (isSynchronization) {
            bfItemsRepository.removeBoxes(removedItems)
        }
        // The do-while always assigns response at least once, so this is the last page's
        // timestamp, which becomes the lastSync of the next run.
        sessionReader.serverTime = DateTime(response.timestamp)
    }

    companion object {
        /**
         * Requested page size for every call to createDistributionItem.
         */
        private const val PAGE_SIZE = 1000
    }
}
