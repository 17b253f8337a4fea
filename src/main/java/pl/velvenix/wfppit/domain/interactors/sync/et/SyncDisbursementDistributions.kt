/*
 * Uploads every stored disbursement distribution in batches and retries the batches that fail.
 * invoke sends chunks of 100, saves each chunk the server accepts and reports each rejected chunk.
 * The rejected items then go to syncChunksAndLogErrors, which retries them in chunks that shrink
 * on every round. Items still rejected one at a time are written as sync error logs and then saved
 * through the same data source.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max

class SyncDisbursementDistributions (
    private val disbursementDistributionRepository: DisbursementDistributionDataSource,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) {

    private val log = LoggerFactory.getLogger(SyncDisbursementDistributions::class.java)

    suspend operator fun invoke() {
        val itemsToSync = disbursementDistributionRepository.getAll()
        if (itemsToSync.isEmpty()) return
        val possibleProblematicItems = arrayListOf<DisbursementDistribution>()
        // The chunked transform lambda is not a suspend context, so each upload runs inside
        // runBlocking and the chunks are sent one after another.
        itemsToSync.chunked(100) { chunk ->
            runBlocking {
                val response = disbursementDistributionRepository.uploadAll(chunk)
                if (response.isSuccessful) {
                    disbursementDistributionRepository.saveAll(chunk)
                } else {
                    possibleProblematicItems.addAll(chunk)
                    log.warn("syncReturnItems failed: {}", response.toString())
                    CrashReporter.recordError(SynchronizationException(
                        response,
                        SyncErrorLogType.DISBURSEMENT_DISTRIBUTION.getCode()
                    ))
                }
            }
        }
        if (possibleProblematicItems.isEmpty()) return
        // The first retry size is half the failed count, at least 1, and becomes 50 once that half
        // reaches 100. For example, 250 failures give 125, which becomes 50; 30 failures give 15;
        // 1 failure gives 0, which is raised to 1.
        val size = possibleProblematicItems.size / 2
        val initialChunkSize = max(size, 1).let {
            if (it >= 100) max(100 / 2, 1)
            else it
        }
        syncChunksAndLogErrors(possibleProblematicItems, initialChunkSize)
    }

    // Retries failed items in ever smaller chunks; items that still fail one by one are stored as sync error logs.
    private suspend fun syncChunksAndLogErrors(itemsToSync: ArrayList<DisbursementDistribution>, chunkSize: Int) {
        val possibleProblematicItems = arrayListOf<DisbursementDistribution>()
        itemsToSync.chunked(chunkSize) { chunk ->
            runBlocking(EmptyCoroutineContext) {
                val response = disbursementDistributionRepository.uploadAll(chunk)
                if (response.isSuccessful) {
                    disbursementDistributionRepository.saveAll(chunk)
                } else {
                    possibleProblematicItems.addAll(chunk)
                }
            }
        }
        if (possibleProblematicItems.isEmpty()) return
        if (chunkSize > 1) {
            // The new size is half the failures but must stay below the current chunkSize, or else
            // chunkSize is halved instead. The size therefore always shrinks and the recursion
            // reaches 1. For example, chunkSize 15 with 30 failures gives 15, which is not below
            // 15, so the next size is 7.
            val size = possibleProblematicItems.size / 2
            val newChunkSize = max(size, 1).let {
                if (it >= chunkSize) max(chunkSize / 2, 1)
                else it
            }
            syncChunksAndLogErrors(possibleProblematicItems, newChunkSize)
        } else if (chunkSize == 1) {
            val logs = possibleProblematicItems.map { item ->
                SyncErrorLog(SyncErrorLogType.DISBURSEMENT_DISTRIBUTION, Json.encodeToString(item), null)
            }
            syncErrorLogsRepository.saveSyncErrorLogs(logs)
            // Items that are still rejected are saved as well, after their error logs are stored,
            // just as accepted chunks are.
            disbursementDistributionRepository.saveAll(possibleProblematicItems)
        }
    }

}
