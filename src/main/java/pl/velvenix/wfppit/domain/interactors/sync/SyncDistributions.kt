/*
 * Pushes all locally stored distributions, with their witnesses, to the server through the
 * payment-instruments repository and stores the accepted ones back through the distributions
 * repository. When the whole batch is rejected, the error is reported and the list is retried
 * recursively in shrinking chunks, so good items still land and the last single-item failures
 * become sync error logs. After a successful upload, or when there is nothing to send, follow-up
 * syncs of payment instruments and local device distributions run unless the session flow excludes
 * them. The chunkSize field is reset on every invoke and rewritten by each retry level.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncDistributions(
    private val sessionReader: UserSessionReader,
    private val distributionsRepository: DistributionsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncPIs: SyncPIs,
    private val syncLocalDeviceDistributions: SyncLocalDeviceDistributions,
    private val syncErrorLogsRepository: SyncErrorLogsRepository
) {
    private val logger: Logger = LoggerFactory.getLogger(SyncDistributions::class.java)

    private var chunkSize: Int = 0

    suspend operator fun invoke() {
        val originFlow = MobileStatusFlow.DISTRIBUTION
        val distributions = distributionsRepository.getAllWithWitnesses()
        // The first retry chunk is half the batch and never below 1: 5 distributions give 2, and a
        // single one gives 0, which is raised to 1.
        chunkSize = (distributions.size / 2).coerceAtLeast(1)
        if (distributions.isEmpty()) {
            val isFromDisbursement = sessionReader.flow in FlowType.disbursementFlowTypes
            // With nothing to send, this exclusion list is wider than the one used after a
            // successful upload, because it also holds DISBURSEMENT_DISTRIBUTION and
            // DISBURSEMENT_FINAL_CHECK.
            val isFromReceiving = sessionReader.flow in listOf(
                    FlowType.VERIFICATION,
                    FlowType.REDEMPTION,
                    FlowType.DISBURSEMENT_DISTRIBUTION,
                    FlowType.DISBURSEMENT_FINAL_CHECK
            )
            if (!isFromDisbursement && !isFromReceiving) {
                syncPIs(originFlow)
                syncLocalDeviceDistributions()
            }
            return
        }
        val response = paymentInstrumentsRepository.distribute(distributions)
        if (!response.isSuccessful) {
            logger.error("syncDistributionList failed: {}", response.raw().toString())
            CrashReporter.recordError(SynchronizationException(response, SyncErrorLogType.DISTRIBUTION.getCode()))
            // A failed full upload skips the follow-up syncs below and falls back to chunked
            // retries.
            syncChunksAndLogErrors(distributions, chunkSize)
            return
        }

        distributionsRepository.addAll(distributions)
        val isFromDisbursement = sessionReader.flow in FlowType.disbursementFlowTypes
        val isFromReceiving = sessionReader.flow in listOf(
                FlowType.VERIFICATION,
                FlowType.REDEMPTION
        )
        if (isFromDisbursement || isFromReceiving) {
            return
        }

        syncPIs(originFlow)
        syncLocalDeviceDistributions()
    }

    // Retries failed distributions in halving chunks; once a chunk holds a single item, the
    // remaining failures are stored as sync error logs.
    private suspend fun syncChunksAndLogErrors(distributions: List<Distribution>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<Distribution>()
        distributions.chunked(chunkSize) { chunkedList ->
            runBlocking {
                val response = paymentInstrumentsRepository.distribute(chunkedList)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    distributionsRepository.addAll(chunkedList)
                }
            }
        }
        if (possibleProblematicItems.isEmpty()) return
        // Failed items are split again at half their own count, and at most half the current chunk
        // size: 5 failed items in chunks of 5 retry in chunks of 2, and if 3 still fail, in chunks of 1.
        if (chunkSize > 1) {
            // This writes the shared field; the parameter of the same name shadows it, so the
            // this. prefix is needed.
            this.chunkSize = (minOf(possibleProblematicItems.size, chunkSize) / 2).coerceAtLeast(1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1) {
            // Each failure is stored as its JSON encoding and is then still added locally, like
            // the accepted items.
            syncErrorLogsRepository.saveSyncErrorLogs(possibleProblematicItems.map {
                SyncErrorLog(SyncErrorLogType.DISTRIBUTION, Json.encodeToString(it), null)
            })
            distributionsRepository.addAll(possibleProblematicItems)
        }
    }
}
