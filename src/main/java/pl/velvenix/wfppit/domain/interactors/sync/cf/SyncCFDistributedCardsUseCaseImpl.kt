/*
 * Pushes locally stored distributions to the remote payment-instrument repository in batches of
 * 100, then recovers from failed batches by retrying them in steadily smaller chunks. Each batch
 * that is accepted is passed to distributionsRepository.addAll, while failed items are gathered
 * and sent to syncChunksAndLogErrors. That method calls itself with a smaller chunk size until
 * single items remain, and those are saved as error logs. Unless the session flow is in
 * FlowType.skipSyncFlows, payment-instrument and local-device syncs run once the first pass is
 * done, even when there was nothing to send.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncPIs
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncCFDistributedCardsUseCaseImpl(
    private val sessionReader: UserSessionReader,
    private val distributionsRepository: DistributionsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncPIs: SyncPIs,
    private val syncLocalDeviceDistributions: SyncLocalDeviceDistributions,
    private val syncErrorLogsRepository: SyncErrorLogsRepository
) : SyncCFItemsUseCase {
   
    override suspend operator fun invoke() {
        val distributions = distributionsRepository.getAllWithWitnesses()
        val statusFlow = MobileStatusFlow.DISTRIBUTION
        if (distributions.isEmpty()) {
            // With no distributions stored, the follow-up syncs still run, subject to the same
            // flow check, and the method then returns.
            if (!FlowType.skipSyncFlows.contains(sessionReader.flow)) {
                syncPIs.invoke(statusFlow)
                syncLocalDeviceDistributions.invoke()
            }

            return
        }

        val possibleProblematicItems = arrayListOf<Distribution>()
        // Each batch is run to completion inside runBlocking before the next one starts, so the
        // failed items are collected in order.
        distributions.chunked(100) {
            runBlocking {
                val batchWriteResult = paymentInstrumentsRepository.distribute(it)
                if (batchWriteResult.isSuccessful) {
                    distributionsRepository.addAll(it)
                } else {
                    possibleProblematicItems.addAll(it)
                    logger.error("syncDistributionList failed: {}", batchWriteResult.raw().toString())
                    CrashReporter.recordError(
                        SynchronizationException(
                            batchWriteResult,
                            SyncErrorLogType.DISTRIBUTION.getCode()
                        )
                    )
                }
            }
        }

        // These syncs run after the first pass but before any retries, so they do not wait for the
        // retry passes to finish.
        if (!FlowType.skipSyncFlows.contains(sessionReader.flow)) {
            syncPIs.invoke(statusFlow)
            syncLocalDeviceDistributions.invoke()
        }

        if (possibleProblematicItems.isEmpty()) {
            return
        }

        val chunkSize = possibleProblematicItems.size / 2
        // The first retry size is half the failed count, capped at 50 and at least 1. For example,
        // 200 failed items give 100, which becomes 50; 30 give 15; a single item gives 0, which
        // becomes 1.
        val firstPageSize = when {
            chunkSize >= 100 -> 50
            chunkSize < 1 -> 1
            else -> chunkSize
        }
        syncChunksAndLogErrors(possibleProblematicItems, firstPageSize)
    }

    // Retries failed items in ever smaller chunks; single items that still fail are stored as sync error logs.
    suspend fun syncChunksAndLogErrors(
        distributions: List<Distribution>,
        chunkSize: Int
    ) {
        val possibleProblematicItems = arrayListOf<Distribution>()
        // chunked throws on a size below 1, and the callers only ever pass 1 or more.
        distributions.chunked(chunkSize) {
            runBlocking(EmptyCoroutineContext) {
                with(paymentInstrumentsRepository.distribute(it)) {
                    if (isSuccessful) {
                        distributionsRepository.addAll(it)
                    } else {
                        possibleProblematicItems.addAll(it)
                    }
                }
            }
        }

        if (possibleProblematicItems.isEmpty()) {
            return
        }

        // Each new size is strictly smaller than chunkSize, so the recursion always reaches 1. For
        // example, at size 50, 200 failures give 100, which is at least 50, so the size becomes
        // 25; 40 failures give 20.
        if (chunkSize > 1) {
            val smallChunkSize = possibleProblematicItems.size / 2
            val pageSize = when {
                smallChunkSize >= chunkSize -> chunkSize / 2
                smallChunkSize < 1 -> 1
                else -> smallChunkSize
            }
            syncChunksAndLogErrors(possibleProblematicItems, pageSize)
        } else if (chunkSize == 1) {
            // At size 1, every remaining item failed on its own, so each one is stored as a
            // DISTRIBUTION error log holding its JSON form.
            val errorLogs = arrayListOf<SyncErrorLog>()
            possibleProblematicItems.forEach { conversion ->
                errorLogs.add(
                    SyncErrorLog(
                        SyncErrorLogType.DISTRIBUTION,
                        Json.encodeToString(conversion), null
                    )
                )
            }
            syncErrorLogsRepository.saveSyncErrorLogs(errorLogs)
            // Items that still failed are passed to addAll as well, just like the ones that
            // succeeded.
            distributionsRepository.addAll(possibleProblematicItems)
        }
    }

    private val logger: Logger = LoggerFactory.getLogger(SyncCFDistributedCardsUseCaseImpl::class.java)
}
