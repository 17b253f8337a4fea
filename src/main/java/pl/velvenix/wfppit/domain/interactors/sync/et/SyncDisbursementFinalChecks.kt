/*
 * Uploads every stored disbursement final check in chunks of 100 and passes each chunk the server
 * accepts to insertAll. Items in rejected chunks are collected and re-sent through a recursive
 * retry that shrinks the chunk size each round, down to single items. Items that still fail one at
 * a time get a sync error log holding their JSON, and are then passed to insertAll too. Each
 * upload runs inside runBlocking within chunked's transform, so chunks go out one after another.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import pl.velvenix.wfppit.data.DisbursementFinalCheckDataSource
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import kotlinx.serialization.json.Json

class SyncDisbursementFinalChecks(private val disbursementFinalCheckRepository: DisbursementFinalCheckDataSource,
                                  private val syncErrorLogsRepository: SyncErrorLogsRepository) {

    private val logger = LoggerFactory.getLogger(SyncDisbursementFinalChecks::class.java)
    /**
     * Chunk size for the first pass; the first retry size is derived from it.
     */
    private val initialChunk = 100

    suspend operator fun invoke() {

        val disbursements = disbursementFinalCheckRepository.getAll()
        // With nothing stored, there is no upload and nothing is reported.
        if (disbursements.isEmpty()) return

        val possibleProblematicDisbursements = ArrayList<DisbursementFinalCheck>()
        // The list that chunked returns is discarded; the transform is used only for its side
        // effects on each chunk.
        disbursements.chunked(initialChunk) { chunkedItems ->
            runBlocking {
                val responseData = disbursementFinalCheckRepository.uploadAll(chunkedItems)

                if (responseData.raw().isSuccessful) {
                    disbursementFinalCheckRepository.insertAll(chunkedItems)
                } else {
                    possibleProblematicDisbursements.addAll(chunkedItems)
                    logger.error("syncReturnItems failed: {}", responseData.raw().toString())
                    // Only first-pass failures are logged and sent to CrashReporter; retry rounds
                    // stay silent.
                    CrashReporter.recordError(SynchronizationException(responseData, SyncErrorLogType.DISBURSEMENT_FINAL_CHECK.getCode()))
                }
            }
        }

        if (possibleProblematicDisbursements.isEmpty()) return

        // Retry with half the failed items per request, always smaller than the previous chunk
        val amountLoadItemsAtOnce: Int = java.lang.Math.max(possibleProblematicDisbursements.size/2, 1).let { if (it >= initialChunk) java.lang.Math.max(initialChunk/2, 1) else it }
        syncChunksAndLogErrors(possibleProblematicDisbursements, amountLoadItemsAtOnce)
    }

    /**
     * Re-uploads the given items in chunks of loadItemsAtOnce and recurses with a smaller size on
     * whatever fails again.
     */
    private suspend fun syncChunksAndLogErrors(possibleProblematicDisbursements: ArrayList<DisbursementFinalCheck>, loadItemsAtOnce: Int) {

        val newPossibleProblematicDisbursements = ArrayList<DisbursementFinalCheck>()
        possibleProblematicDisbursements.chunked(loadItemsAtOnce) { chunkedItems ->
            runBlocking {
                val responseData = disbursementFinalCheckRepository.uploadAll(chunkedItems)

                if (!responseData.raw().isSuccessful) {
                    newPossibleProblematicDisbursements.addAll(chunkedItems)
                } else {
                    disbursementFinalCheckRepository.insertAll(chunkedItems)
                }
            }
        }

        if (newPossibleProblematicDisbursements.isEmpty()) return

        if (loadItemsAtOnce > 1) {
            // Example: with size 50, 40 failures give 20, while 120 failures give 60, which is at
            // least 50, so 25 is used. The size drops every round, so recursion ends at size 1.
            val amountLoadItemsAtOnce: Int = java.lang.Math.max(newPossibleProblematicDisbursements.size/2, 1).let { if (it >= loadItemsAtOnce) java.lang.Math.max(loadItemsAtOnce/2, 1) else it }
            syncChunksAndLogErrors(newPossibleProblematicDisbursements, amountLoadItemsAtOnce)
            return
        }

        if (loadItemsAtOnce == 1) {
            // Single items that failed to sync will be marked synchronized but error log will be added
            val errorLogs = newPossibleProblematicDisbursements.map { item ->
                SyncErrorLog(
                        SyncErrorLogType.DISBURSEMENT_FINAL_CHECK,
                        Json.Default.encodeToString(NetworkUtils.serializerFor(Json.Default.serializersModule, DisbursementFinalCheck::class), item),
                        null)
            }

            // The error logs are saved before the failed items are passed to insertAll.
            syncErrorLogsRepository.saveSyncErrorLogs(errorLogs)
            disbursementFinalCheckRepository.insertAll(newPossibleProblematicDisbursements)
        }
    }
}
