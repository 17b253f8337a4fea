/*
 * Sends every locally stored redeemed PI to the server, first in one request and, if that fails,
 * again in ever smaller chunks to isolate items the server rejects on their own. A run in which
 * every request succeeds empties the local store; items that still fail alone are uploaded as
 * REDEEMED_PI sync error logs, serialized as JSON, and become the only items kept locally. The
 * chunkSize field is set by invoke and then overwritten by each recursive step.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.RedeemedPIsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.RedeemedPI
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncRedeemedPIs(
    private val redeemedPIsRepository: RedeemedPIsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository
) {

    suspend operator fun invoke() {
        val redeemedPIs = redeemedPIsRepository.getAll()
        // Half the item count, at least one: 5 items give 2, and 1 item gives 1. It is set even
        // when the list is empty.
        chunkSize = max(redeemedPIs.size.div(2), 1)
        if (redeemedPIs.isEmpty()) {
            return
        }

        val response = paymentInstrumentsRepository.redeem(redeemedPIs)

        if (response.isSuccessful) {
            redeemedPIsRepository.redeemedPIDao.deleteAll()
            return
        }

        logger.error("syncRedeemPIs failed: {}", response.raw().toString())
        CrashReporter.recordError(SynchronizationException(response, SyncErrorLogType.REDEEMED_PI.getCode()))

        syncChunksAndLogErrors(redeemedPIs, chunkSize)
    }

    // Resends failed items in ever smaller chunks until single problematic items remain, which are logged.
    private suspend fun syncChunksAndLogErrors(redeemedPIs: List<RedeemedPI>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<RedeemedPI>()
        // The chunked transform cannot suspend, so each chunk's request runs inside runBlocking,
        // and chunks are sent one after another on the calling thread.
        redeemedPIs.chunked(chunkSize) { redeemedPI ->
            runBlocking(EmptyCoroutineContext) {
                val response = paymentInstrumentsRepository.redeem(redeemedPI)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(redeemedPI)
                }
            }
        }

        if (possibleProblematicItems.isEmpty()) {
            redeemedPIsRepository.redeemedPIDao.deleteAll()
            return
        }

        if (chunkSize > 1) {
            // The next chunk size is half the smaller of the failed count and the current chunk size:
            // 4 failed items in chunks of 4 give chunks of 2.
            this.chunkSize = max(minOf(possibleProblematicItems.size, chunkSize).div(2), 1)
            // Only items from failed chunks are resent. For example, 6 items in chunks of 3 with
            // one failed chunk retry those 3 items in chunks of 1.
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
            return
        }

        if (chunkSize == 1) {
            syncErrorLogsRepository.upload(
                possibleProblematicItems
                    .map {
                        SyncErrorLog(
                            SyncErrorLogType.REDEEMED_PI,
                            Json.encodeToString(it),
                            null
                        )
                    })
            // Deleting everything and then saving only the failing items drops the items that went
            // through and keeps the rejected ones for a later sync.
            redeemedPIsRepository.redeemedPIDao.deleteAll()
            redeemedPIsRepository.save(possibleProblematicItems)
        }
    }

    private val logger = LoggerFactory.getLogger(SyncRedeemedPIs::class.java)
    private var chunkSize = 0
}
