/*
 * Sends all stored return items through the payment instruments repository and clears local
 * storage once they are accepted. If the full batch fails, the failure is logged and reported, and
 * the items are resent in chunks. Only the failed chunks are resent again, with the chunk size
 * halved, until single items remain. Items that still fail alone are uploaded as sync error logs
 * and become the only items left in storage.
 */
package pl.velvenix.wfppit.domain.interactors.sync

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

class SyncReturnItems(
    private val returnItemsRepository: ReturnItemsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) {
    /**
     * Shared by invoke and the retry recursion, which overwrites it with each halved size.
     */
    private var chunkSize: Int = 0
    private val logger = LoggerFactory.getLogger(SyncReturnItems::class.java)

    suspend operator fun invoke() {
        val returnItems = returnItemsRepository.getAll()
        // Half the item count, kept at least 1 because chunked rejects a size of 0; for 5 items
        // this gives chunks of 2, 2 and 1.
        chunkSize = (returnItems.size / 2).coerceAtLeast(1)
        if (returnItems.isNotEmpty()) {
            val r = paymentInstrumentsRepository.returnItems(returnItems)
            when {
                r.isSuccessful -> {
                    // The whole batch was accepted, so nothing stays queued locally.
                    returnItemsRepository.dao.deleteAll()
                }
                else -> {
                    logger.error("syncReturnItems failed: {}", r.raw().toString())
                    CrashReporter.recordError(SynchronizationException(r, SyncErrorLogType.RETURN_ITEM.getCode()))
                    syncChunksAndLogErrors(returnItems, chunkSize)
                }
            }
        }
    }

    // Retries failed items in ever smaller chunks; items still failing one by one are logged as sync errors.
    private suspend fun syncChunksAndLogErrors(
        returnItems: List<ReturnItem>,
        chunkSize: Int
    ) {
        val possibleProblematicItems = arrayListOf<ReturnItem>()

        // Chunks are sent in order, each blocking until its response arrives; every item of a
        // failed chunk is kept for the next round.
        returnItems.chunked(chunkSize) { chunkedList ->
            runBlocking {
                val r = paymentInstrumentsRepository.returnItems(chunkedList)
                if (!r.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                }
            }
        }

        if (possibleProblematicItems.isNotEmpty()) {
            if (chunkSize > 1) {
                // The failing items are retried with the chunk size halved again: chunks of 3
                // give chunks of 1.
                this.chunkSize = (chunkSize / 2).coerceAtLeast(1)
                syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
            } else if (chunkSize == 1) {
                syncErrorLogsRepository.upload(
                    possibleProblematicItems.map {
                        SyncErrorLog(SyncErrorLogType.RETURN_ITEM, Json.encodeToString(it), null)
                    }
                )
                // Storage is replaced so that only the items that failed one by one remain for a
                // later run.
                returnItemsRepository.dao.deleteAll()
                returnItemsRepository.save(possibleProblematicItems)
            }
        } else {
            // Every chunk in this round succeeded, so the queue is emptied.
            returnItemsRepository.dao.deleteAll()
        }
    }
}
