/*
 * Pushes the locally stored cancelled distributions to the payment instruments service. invoke
 * first sends the whole list in one request. On success it clears the stored list and the
 * cancelled device counters. On failure it reports the error and starts a recursive retry that
 * resends the list in chunks, keeping only the items that failed for each smaller round. The
 * chunkSize and cancelledDistributions fields are mutable state that every call overwrites.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.EmptyCoroutineContext
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncCancelledDistributions(
    private val cancelledDistributionsRepository: CancelledDistributionsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
    private val deviceDailyCountersRepository: DeviceDailyCountersRepository
) {

    private val log = LoggerFactory.getLogger(SyncCancelledDistributions::class.java)

    private var chunkSize: Int = 0

    private lateinit var cancelledDistributions: List<CancelledDistribution>

    suspend operator fun invoke() {
        cancelledDistributions =
            cancelledDistributionsRepository.getCancelled()

        // The chunk size is half the list, at least one, so 5 items give chunks of 2 for the first
        // retry. It is computed before the empty check; an empty list gives 0, which is raised to
        // 1 and never used.
        chunkSize = (cancelledDistributions.size / 2).coerceAtLeast(1)

        if (cancelledDistributions.isEmpty()) {
            return
        }
        val response = paymentInstrumentsRepository
            .cancelDistributions(cancelledDistributions)

        // Success is taken from the raw HTTP response status, not from the body.
        if (response.raw().isSuccessful) {
            clearCancelledDistributions()
        } else {
            log.error("syncCancelledDistributions failed: {}", response.raw().toString())
            CrashReporter
                .recordError(
                    SynchronizationException(
                        response,
                        SyncErrorLogType.CANCELLED_DISTRIBUTION.getCode()
                    )
                )
            // The first retry round splits the full list into chunks of chunkSize.
            syncChunksAndLogErrors(cancelledDistributions, chunkSize)
        }
    }

    suspend fun clearCancelledDistributions() {
        cancelledDistributionsRepository.dao.clearAll()
        deviceDailyCountersRepository.deleteCanceledCounters(null)
    }

    // Retries failed items in halved chunks; items that still fail one by one are logged as sync errors.
    private suspend fun syncChunksAndLogErrors(
        cancelledDistributions: List<CancelledDistribution>,
        chunkSize: Int
    ) {
        val possibleProblematicItems = mutableListOf<CancelledDistribution>()

        // chunked hands each window to the lambda as a list that is valid only inside it, so
        // addAll copies the failed items out. runBlocking is needed because the lambda is not a
        // suspend context, and it blocks the thread for each request in turn.
        cancelledDistributions.chunked(chunkSize) { chunkedList ->
            runBlocking(EmptyCoroutineContext) {
                val response = paymentInstrumentsRepository.cancelDistributions(chunkedList)

                if (!response.raw().isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    cancelledDistributionsRepository.saveCancelledDistributions(chunkedList)
                }
            }
        }

        // Every chunk succeeded, so the recursion ends here.
        if (possibleProblematicItems.isEmpty()) return

        // Each round the chunk size strictly shrinks until it reaches 1, for example 2 becomes 1,
        // so the recursion always ends.
        if (chunkSize > 1) {
            // The next chunk size is half of the failed items, at most half of the previous chunk:
            // 6 failed items give chunks of 3 when the previous chunk was 6 or more. The field is updated too.
            this@SyncCancelledDistributions.chunkSize =
                (possibleProblematicItems.size / 2).coerceAtMost(chunkSize / 2).coerceAtLeast(1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1) {
            // With single-item chunks, each item that still fails is uploaded as its own error log
            // holding its JSON form, then saved back to the repository.
            syncErrorLogsRepository.upload(possibleProblematicItems.map { distribution ->
                SyncErrorLog(
                    SyncErrorLogType.CANCELLED_DISTRIBUTION,
                    Json.encodeToString(distribution),
                    null
                )
            })

            cancelledDistributionsRepository.saveCancelledDistributions(possibleProblematicItems)
        }
    }

}
