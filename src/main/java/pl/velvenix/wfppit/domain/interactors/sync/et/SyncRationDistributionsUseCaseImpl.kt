/*
 * Uploads locally stored distributions to the server in chunks, retrying failed items with halved
 * chunk sizes until items fail one at a time, and then reports those as error logs. invoke reads
 * all distributions from the repository. When there are none, it only refreshes payment
 * instruments and local device distributions, unless the session flow excludes that. Each chunk is
 * sent through runBlocking inside the chunked lambda, so chunks go one after another. Failures
 * collect in a list that feeds syncChunksAndLogErrors, which recurses on its own failures.
 * Successful chunks are written back through distributionsRepository.addAll.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

import org.slf4j.LoggerFactory
import kotlin.math.max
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

class SyncRationDistributionsUseCaseImpl(
    private val sessionReader: UserSessionReader,
    private val distributionsRepository: DistributionsRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncPIs: SyncPIs,
    private val syncLocalDeviceDistributions: SyncLocalDeviceDistributions,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) : SyncRationDistributionsUseCase {

    private val logger = LoggerFactory.getLogger(SyncRationDistributionsUseCaseImpl::class.java)

    /**
     * Each failing chunk of up to 100 is reported to the crash reporter and queued for the halving
     * retry. Each successful chunk also triggers a payment instrument and local distribution
     * refresh, unless the flow is skipped or VERIFICATION, so these refreshes can run once per
     * successful chunk.
     */
    override suspend fun invoke() {
        val distributions = distributionsRepository.getAll()
        if (distributions.isEmpty()) {
            // Nothing to upload: only refresh payment instruments and local device distributions
            if (sessionReader.flow in FlowType.skippedFlows || sessionReader.flow in listOf(FlowType.VERIFICATION, FlowType.DISBURSEMENT_DISTRIBUTION, FlowType.DISBURSEMENT_FINAL_CHECK)) {
                return
            }
            syncPIs(MobileStatusFlow.DISTRIBUTION)
            syncLocalDeviceDistributions()
            return
        }

        val possibleProblematicItems = arrayListOf<Distribution>()

        // First attempt: sync in chunks of 100
        distributions.chunked(100) { chunkedList ->
            runBlocking {
                val response = paymentInstrumentsRepository.distribute(chunkedList)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                    logger.error("syncRationDistributionItems failed: {}", 
                        response.raw().toString())
                    CrashReporter.recordError(
                        SynchronizationException(
                            response,
                            SyncErrorLogType.DISBURSEMENT_DISTRIBUTION.getCode()
                        )
                    )
                    return@runBlocking
                }
                distributionsRepository.addAll(chunkedList)
                if (sessionReader.flow in FlowType.skippedFlows || sessionReader.flow in listOf(FlowType.VERIFICATION)) {
                    return@runBlocking
                }
                syncPIs(MobileStatusFlow.DISTRIBUTION)
                syncLocalDeviceDistributions()
            }
        }

        // If all succeeded, we're done
        if (possibleProblematicItems.isEmpty()) {
            return
        }

        // If some failed, divide by 2 and retry
        val newChunkSize = max(possibleProblematicItems.size / 2, 1).let {
            if (it >= 100) 50 else it
        }
        syncChunksAndLogErrors(possibleProblematicItems, newChunkSize)
    }

    /**
     * Recursion ends when every chunk succeeds or the chunk size reaches 1; a chunk size of 0 is
     * never passed because both callers clamp it to at least 1.
     */
    private suspend fun syncChunksAndLogErrors(list: ArrayList<Distribution>, chunkSize: Int) {
        val possibleProblematicItems = arrayListOf<Distribution>()

        list.chunked(chunkSize) { chunkedList ->
            runBlocking {
                val response = paymentInstrumentsRepository.distribute(chunkedList)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    distributionsRepository.addAll(chunkedList)
                }
            }
        }

        // If all succeeded, we're done
        if (possibleProblematicItems.isEmpty()) {
            return
        }

        // If some failed and we haven't reached chunk size 1, divide by 2 and retry
        if (chunkSize > 1) {
            val newChunkSize = max(possibleProblematicItems.size / 2, 1).let {
                // Halving is forced when the estimate would not shrink the chunk: chunkSize 50
                // with 120 failed items gives 60, so 25 is used instead; chunkSize 50 with 40
                // failed items gives 20.
                if (it >= chunkSize) max(chunkSize / 2, 1) else it
            }
            syncChunksAndLogErrors(possibleProblematicItems, newChunkSize)
            return
        }

        // If chunk size is 1 and it failed, log the error and update repository
        if (chunkSize == 1) {
            // Each item that failed alone is serialized to JSON inside a DISTRIBUTION error log,
            // uploaded, and then saved back to the repository just like a success.
            val errorLogs = possibleProblematicItems.map { distribution ->
                SyncErrorLog(
                    SyncErrorLogType.DISTRIBUTION,
                    Json.encodeToString(distribution),
                    null,
                )
            }
            syncErrorLogsRepository.upload(errorLogs)
            distributionsRepository.addAll(possibleProblematicItems)
        }
    }
}
