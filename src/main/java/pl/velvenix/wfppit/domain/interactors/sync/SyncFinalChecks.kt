/*
 * Uploads locally stored final checks to the payment instruments service and deletes them locally
 * once accepted. The whole set is sent first. On failure, the error is logged and reported, then
 * syncChunksAndLogErrors retries in ever smaller chunks and deletes each accepted chunk. The
 * chunkSize field carries the current size between invoke and the recursive retries.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.FinalCheckRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncFinalChecks(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val finalCheckRepository: FinalCheckRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) {

    private val logger = LoggerFactory.getLogger(SyncFinalChecks::class.java)
    /**
     * This is at least 1 once invoke has run, and it shrinks as the retries halve the chunks.
     */
    private var chunkSize: Int = 0

    suspend operator fun invoke() {
        val finalChecks = finalCheckRepository.getAll()
        // The size starts at half the batch, with a minimum of 1: 5 checks give chunks of 2, and 1
        // check gives chunks of 1.
        chunkSize = maxOf(finalChecks.size / 2, 1)
        if (finalChecks.isEmpty()) {
            return
        }

        val response = paymentInstrumentsRepository.finalCheck(finalChecks)
        if (response.isSuccessful) {
            // Only a fully accepted batch clears the whole store; otherwise items are removed
            // chunk by chunk below.
            finalCheckRepository.deleteAll()
            return
        }

        logger.warn("syncFinalChecks failed: {}", response.toString())
        CrashReporter.recordError(
            SynchronizationException(
                response,
                SyncErrorLogType.FINAL_CHECK.getCode()
            )
        )
        // The crash report is made only here, so one failed batch produces one report however many
        // retry chunks fail later.
        syncChunksAndLogErrors(finalChecks, chunkSize)
    }

    // Retries failed items in halved chunks; items still failing one by one are uploaded as error logs
    private suspend fun syncChunksAndLogErrors(finalChecks: List<FinalCheck>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<FinalCheck>()
        // Each chunk is sent on its own and deleted right away if accepted, so the recursion
        // resends only the items from failed chunks.
        finalChecks.chunked(size = chunkSize) { chunkedList ->
            runBlocking {
                val response = paymentInstrumentsRepository.finalCheck(chunkedList)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    finalCheckRepository.deleteFinalChecks(chunkedList)
                }
            }
        }

        if (possibleProblematicItems.isNotEmpty()) {
            if (chunkSize > 1) {
                // This also updates the field. For example, 6 failing items in chunks of 6 give chunks of 3.
                this.chunkSize = maxOf(minOf(possibleProblematicItems.size, chunkSize) / 2, 1)
                syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
                return
            }

            // This is reached only with single-item chunks, so each logged item failed on its own.
            // It is serialized to JSON and then deleted locally so it is not sent again.
            if (chunkSize == 1) {
                syncErrorLogsRepository.upload(
                    possibleProblematicItems.map {
                        SyncErrorLog(
                            syncAction = SyncErrorLogType.FINAL_CHECK,
                            error = Json.encodeToString(it),
                            id = null
                        )
                    }
                )

                finalCheckRepository.deleteFinalChecks(possibleProblematicItems)
            }
        }
    }
}
