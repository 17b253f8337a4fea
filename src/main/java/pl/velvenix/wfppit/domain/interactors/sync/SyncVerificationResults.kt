/*
 * Uploads every locally stored verification result in one request and clears local storage when it
 * succeeds. On failure it reports the error and falls back to syncChunksAndLogErrors, which
 * re-uploads the list in chunks. Chunks that fail are gathered and retried with half the chunk
 * size, recursively, until the size reaches 1. Items that still fail alone are saved as JSON sync
 * error logs and are the only results left in local storage. The chunkSize field is rewritten by
 * invoke and by each recursion step.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.reflect.typeOf
import pl.velvenix.wfppit.data.network.NetworkUtils as Serialization
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncVerificationResults(
    private val verificationResultsRepository: VerificationResultsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository
) {
    private val logger = LoggerFactory.getLogger(SyncVerificationResults::class.java)

    /**
     * Holds the current chunk size across the recursive retries; it is reset at the start of each
     * invoke.
     */
    private var chunkSize = 0

    suspend operator fun invoke() {

        val verificationResults = verificationResultsRepository.getVerificationResults()
        // Worked before the empty check: 7 results give 3 and 1 result gives 0, raised to 1, so
        // chunked never gets a size of 0.
        chunkSize = max(verificationResults.size.div(2), 1)
        if (verificationResults.isEmpty()) return
        val res = verificationResultsRepository.uploadVerificationResults(verificationResults)

        if (res.isSuccessful) {
            // Local results are deleted only after the whole batch was accepted.
            verificationResultsRepository.verificationResultDao.deleteAll()
        } else {
            logger.error("syncVerificationResults failed: {}", res.raw().toString())
            CrashReporter.recordError(SynchronizationException(res, SyncErrorLogType.VERIFICATION_RESULT.getCode()))

            syncChunksAndLogErrors(verificationResults, chunkSize)
        }
    }

    // Uploads the items in chunks; failed chunks are retried with half the size,
    // and items that still fail on their own are stored as sync error logs.
    private suspend fun syncChunksAndLogErrors(
        verificationResults: List<VerificationResult>,
        chunkSize: Int
    ) {

        val possibleProblematicItems = mutableListOf<VerificationResult>()
        // The chunked transform is not a suspend lambda, so runBlocking is used to run each upload
        // one after another.
        verificationResults.chunked(chunkSize) { chunkedList ->
            runBlocking(EmptyCoroutineContext) {

                val res = verificationResultsRepository.uploadVerificationResults(chunkedList)

                if (!res.isSuccessful) {
                    // The whole chunk is kept, because a failed response does not single out which
                    // item caused it.
                    possibleProblematicItems.addAll(chunkedList)
                }

            }
        }

        if (possibleProblematicItems.isEmpty())
            // Reached when every chunk in this round succeeded; this clears all stored results,
            // including those handled in earlier rounds.
            return verificationResultsRepository.verificationResultDao.deleteAll()

        // Each round halves the size, so 10 items go 5, 2, 1 and the recursion ends.
        if (chunkSize > 1) {
            // The next chunk size is half the current chunk size, at least 1; chunks of 4
            // become chunks of 2.
            this.chunkSize = max(chunkSize.div(2), 1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1) {
            // Each remaining item is encoded as VerificationResult JSON in its own error log.
            possibleProblematicItems.map {
                val json = Json.Default
                SyncErrorLog(
                    SyncErrorLogType.VERIFICATION_RESULT,
                    json.encodeToString(
                        Serialization.serializerFor(json.serializersModule, typeOf<VerificationResult>()),
                        it
                    ),
                    null
                )
            }.also {
                syncErrorLogsRepository.saveSyncErrorLogs(it)
            }
            // Storage is cleared and refilled with only the individually failing items, so they
            // are all that remains stored.
            verificationResultsRepository.verificationResultDao.deleteAll()
            verificationResultsRepository.saveVerificationResults(possibleProblematicItems)
        } else return

    }
}
