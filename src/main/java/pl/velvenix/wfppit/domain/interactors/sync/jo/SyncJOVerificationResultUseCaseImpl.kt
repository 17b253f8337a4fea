/*
 * Uploads the stored JO verification results, and narrows down which items the server rejects.
 * invoke first sends the whole list in one request. If that fails, syncChunksAndLogErrors resends
 * the list in chunks and recurses on the rejected items with half the chunk size each time. The
 * chunkSize field is rewritten at each of these steps. Items still rejected when sent alone become
 * sync error logs and stay as the only stored results.
 */
package pl.velvenix.wfppit.domain.interactors.sync.jo

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationResult
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncJOVerificationResultUseCaseImpl(
    private val verificationResultsRepository: VerificationResultsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) : SyncJOVerificationDataTask {

    private val logger = LoggerFactory.getLogger(SyncJOVerificationResultUseCaseImpl::class.java)

    private var chunkSize = 0

    override suspend operator fun invoke() {
        val ticketResultsData = verificationResultsRepository.getJOVerificationResults()
        // Half the batch, at least 1: five results give chunks of 2, and one result gives 1.
        chunkSize = (ticketResultsData.size / 2).coerceAtLeast(1)

        if (ticketResultsData.isEmpty()) return

        // Chunking only runs after this single full upload is rejected.
        val response = verificationResultsRepository.uploadJOVerificationResults(ticketResultsData)

        if (response.isSuccessful) {
            // The local copy is dropped only after the server accepts the whole batch.
            verificationResultsRepository.clearJOVerificationResults()
        } else {
            logger.error("syncJOVerification failed {}", "${response.raw()}")
            CrashReporter.recordError(SynchronizationException(response, SyncErrorLogType.VERIFICATION_RESULT.getCode()))
            syncChunksAndLogErrors(ticketResultsData, chunkSize)
        }
    }

    // Uploads in chunks, halving the chunk size for failed items until single failing items are logged as sync errors.
    private suspend fun syncChunksAndLogErrors(allVerificationResults: List<JOVerificationResult>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<JOVerificationResult>()
        // Chunks are sent one after another. Items of rejected chunks go on to the next round;
        // accepted chunks are not resent.
        allVerificationResults.chunked(chunkSize) {
            runBlocking {
                val response = verificationResultsRepository.uploadJOVerificationResults(it)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(it)
                }
            }
        }
        // When every chunk in this round succeeds, all stored results are cleared.
        if (possibleProblematicItems.isEmpty()) return verificationResultsRepository.clearJOVerificationResults()
        if (chunkSize > 1) {
            // The next size is half the current chunk size, at least 1: a size of 3 gives 1.
            this.chunkSize = (chunkSize / 2).coerceAtLeast(1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1) {
            // At size 1, each remaining item failed on its own, so each one becomes a JSON-encoded
            // error log.
            val syncErrorLogs = possibleProblematicItems.map {
                SyncErrorLog(
                    SyncErrorLogType.VERIFICATION_RESULT,
                    Json.encodeToString(it),
                    null,
                )
            }
            syncErrorLogsRepository.saveSyncErrorLogs(syncErrorLogs)
            // The stored results are replaced by just the failing items, so accepted items are not
            // uploaded again.
            verificationResultsRepository.clearJOVerificationResults()
            verificationResultsRepository.saveJOVerificationResults(possibleProblematicItems)
        }
    }
}
