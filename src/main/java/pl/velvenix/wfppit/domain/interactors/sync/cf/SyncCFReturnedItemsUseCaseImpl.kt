/*
 * Sends all locally stored returned items in one request and clears the store on success. On
 * failure it records the error, then resends the items in ever smaller chunks, keeping only items
 * from failing chunks, until each is sent alone. Items that still fail are saved as sync error
 * logs and become the only ones left stored. The chunkSize field is set by invoke and overwritten
 * by each recursive step.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.ReturnItemsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.ReturnItem
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncCFReturnedItemsUseCaseImpl(private val returnItemsRepository: ReturnItemsRepository, private val paymentInstrumentsRepository: PaymentInstrumentsRepository, private val syncErrorLogsRepository: SyncErrorLogsRepository): SyncCFReturnedItemsUseCase {

    private var chunkSize: Int = 0

    private val logger = LoggerFactory.getLogger(SyncCFReturnedItemsUseCaseImpl::class.java)

    override suspend fun invoke() {
        val returnedItems = returnItemsRepository.getAll()

        // Half the item count, at least 1: 5 items give 2, and 1 item gives 1.
        chunkSize = (returnedItems.size / 2).coerceAtLeast(1)

        if (returnedItems.isEmpty()) return

        val returnItemsRequestResult = paymentInstrumentsRepository.returnItems(returnedItems)

        if (returnItemsRequestResult.isSuccessful) {
            returnItemsRepository.dao.deleteAll()
        } else {
            logger.error("syncReturnItems failed: {}", returnItemsRequestResult.toString())
            CrashReporter.recordError(SynchronizationException(returnItemsRequestResult, SyncErrorLogType.RETURN_ITEM.getCode()))

            // With 5 items and chunk size 2, the items go out in chunks of 2, 2 and 1.
            syncChunksAndLogErrors(returnedItems, chunkSize)
        }
    }

    // Retries failed items in ever smaller chunks until single failing items are left and logged
    private suspend fun syncChunksAndLogErrors(returnedItems: List<ReturnItem>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<ReturnItem>()

        // runBlocking finishes each chunk's request before the next chunk is sent, and a failing
        // chunk adds every item in it.
        returnedItems.chunked(chunkSize) { chunkedList ->
            runBlocking {
                val returnItemsRequestResult =
                    paymentInstrumentsRepository.returnItems(chunkedList)

                if (!returnItemsRequestResult.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                }
            }
        }

        if (possibleProblematicItems.isNotEmpty()) {
            // Each step uses a strictly smaller chunk size, so the recursion ends at size 1.
            if (chunkSize > 1) {
                // Halves the smaller of the failed set and the current chunk size. For example, 3
                // failed items give a next chunk size of 1.
                this.chunkSize = (minOf(possibleProblematicItems.size, chunkSize) / 2).coerceAtLeast(1)
                syncChunksAndLogErrors(
                    possibleProblematicItems,
                    this.chunkSize
                )
            } else if (chunkSize == 1) {
                val syncErrorLogs = possibleProblematicItems.map {
                    SyncErrorLog(SyncErrorLogType.RETURN_ITEM, Json.encodeToString(it))
                }

                syncErrorLogsRepository.saveSyncErrorLogs(syncErrorLogs)

                // Replaces the stored items with only the individually failing ones, so the next
                // run reads and resends just those.
                returnItemsRepository.dao.deleteAll()
                returnItemsRepository.save(possibleProblematicItems)
            }
        } else {
            // No chunk failed, so nothing is kept.
            returnItemsRepository.dao.deleteAll()
        }
    }
}
