/*
 * Uploads locally pending canceled-distribution items and then triggers a sync, and does nothing
 * when no items are pending. HTTP failures from either call are logged, reported through
 * CrashReporter and rethrown as a SynchronizationException, while other exceptions pass through
 * unchanged.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import item.repository.ItemSyncSource
import retrofit2.HttpException

class SyncZWCanceledDistributedCardsUseCaseImpl(private val canceledDistributionRepository: ItemSyncSource) :
    SyncZWPlansUseCase {
    private val logger = LoggerFactory.getLogger(SyncZWCanceledDistributedCardsUseCaseImpl::class.java)

    override suspend fun invoke() {
        val items = canceledDistributionRepository.loadPendingItems()

        if (items.isNotEmpty()) {
            try {
                // The upload runs first, so when it throws, syncItems is never called.
                canceledDistributionRepository.uploadItems(items)
                canceledDistributionRepository.syncItems()
            } catch (e: HttpException) {
                val failedResponse = e.response()
                logger.error("syncItems failed: {}", failedResponse.toString())
                val exception = SynchronizationException(failedResponse, "canceled distribution items")
                CrashReporter.recordError(exception)
                throw exception
            }
        }
    }
}
