/*
 * Pushes locally stored cancelled card distributions through the payment instruments repository
 * and isolates the items that fail. invoke loads the list and tries one bulk request. On success
 * it clears the local store and the cancelled daily counters. On failure it reports the error and
 * passes the list to syncChunksAndLogErrors, which resends it in shrinking chunks and stores each
 * item that still fails alone as a JSON sync error log.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncCFCanceledDistributedCardsUseCaseImpl(
    val cancelledDistributionsRepository: CancelledDistributionsRepository,
    val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    val syncErrorLogsRepository: SyncErrorLogsRepository,
    val deviceDailyCountersRepository: DeviceDailyCountersRepository
) : SyncCFOrdersUseCase {
    val logger: Logger = LoggerFactory.getLogger(SyncCFCanceledDistributedCardsUseCaseImpl::class.java)
    lateinit var cancelledDistributions: List<CancelledDistribution>
    /**
     * Overwritten at each recursion step, so after a run it holds the last chunk size used.
     */
    var chunkSize: Int = 0

    override suspend fun invoke() {
        cancelledDistributions = cancelledDistributionsRepository.getCancelled()
        // The starting chunk size is half the list, with a floor of 1: 5 items give 2 and 1 item
        // gives 1. It is set even for an empty list, before the early return.
        chunkSize = maxOf(cancelledDistributions.size / 2, 1)
        if (cancelledDistributions.isEmpty()) return
        val result = paymentInstrumentsRepository.cancelDistributions(cancelledDistributions)
        if (result.isSuccessful) {
            // Local data is cleared only when the whole bulk request succeeds.
            clearCancelledDistributions()
        } else {
            logger.error("syncCancelledDistributions failed: {}", result.raw().toString())
            CrashReporter.recordError(
                SynchronizationException(
                    result,
                    SyncErrorLogType.CANCELLED_DISTRIBUTION.getCode()
                )
            )

            // The bisection starts from the chunk size set at the top of invoke.
            syncChunksAndLogErrors(cancelledDistributions, chunkSize)
        }
    }

    suspend fun clearCancelledDistributions() {
        cancelledDistributionsRepository.dao.clearAll()
        deviceDailyCountersRepository.deleteCanceledCounters(null)
    }

    // Sends the items in chunks; failed chunks are retried with half the chunk size,
    // and items that still fail one by one are stored as sync error logs.
    suspend fun syncChunksAndLogErrors(
        cancelledDistributions: List<CancelledDistribution>,
        chunkSize: Int
    ) {

        val possibleProblematicItems = ArrayList<CancelledDistribution>()

        cancelledDistributions.chunked(chunkSize) { chunkedList ->
            runBlocking(EmptyCoroutineContext) {
                val result = paymentInstrumentsRepository.cancelDistributions(chunkedList)
                if (!result.isSuccessful) {
                    // The whole chunk is kept, since one failed request does not show which item
                    // caused it.
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    cancelledDistributionsRepository.saveCancelledDistributions(chunkedList)
                }
            }
        }

        if (possibleProblematicItems.isEmpty()) {
            return
        }

        if (chunkSize > 1) {
            // The next size is half the smaller of the failed-item count and the previous chunk size,
            // with a floor of 1. For example, 6 failed items at chunk size 4 are retried in chunks of 2.
            this.chunkSize = maxOf(minOf(possibleProblematicItems.size, chunkSize) / 2, 1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1) {
            // At chunk size 1 each remaining item has failed on its own, so each gets its own
            // error log holding the item encoded as JSON.
            syncErrorLogsRepository.saveSyncErrorLogs(
                possibleProblematicItems.map {
                    SyncErrorLog(
                        SyncErrorLogType.CANCELLED_DISTRIBUTION,
                        Json.encodeToString(it),
                        null
                    )
                }
            )
            cancelledDistributionsRepository.saveCancelledDistributions(possibleProblematicItems)
        }
    }
}
