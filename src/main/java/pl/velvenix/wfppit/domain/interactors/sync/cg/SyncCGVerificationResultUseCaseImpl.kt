/*
 * Uploads locally stored CG verification results in one bulk request and clears them on success.
 * On failure it records the error, then retries in ever smaller chunks, keeping only items from
 * failed chunks. Items that still fail alone are saved as sync error logs, and local storage is
 * left holding just those items.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cg

import org.slf4j.LoggerFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncCGVerificationResultUseCaseImpl(
  private val verificationResultsRepository: VerificationResultsRepository,
  private val syncErrorLogsRepository: SyncErrorLogsRepository
) : SyncCGVerificationResultUseCase {

  /**
   * Shared with the recursion, which lowers it on each retry round.
   */
  private var chunkSize = 0
  private val logger = LoggerFactory.getLogger(SyncCGVerificationResultUseCaseImpl::class.java)

  override suspend operator fun invoke() {
    val results = verificationResultsRepository.getCGVerificationResults()
    // Half the count, at least one: five results give two, one result gives one.
    chunkSize = maxOf(results.size / 2, 1)
    if (results.isEmpty()) return
    val resultsForBulkUpload = CGVerificationResultModel(results)
    val response =
      verificationResultsRepository.sendCGVerificationResults(resultsForBulkUpload)
    if (response.isSuccessful) {
      verificationResultsRepository.clearVerificationResults()
    } else {
      logger.error("syncCGVerification failed {}", response.raw().toString())
      SynchronizationException(
        response,
        SyncErrorLogType.VERIFICATION_RESULT.getCode()
      ).run {
        CrashReporter.recordError(this)
      }
      // Retries start with chunks of half the batch.
      syncChunksAndLogErrors(results, chunkSize)
    }
  }

  // Failed chunks are retried in halves; items still failing one by one are stored as sync error logs.
  private suspend fun syncChunksAndLogErrors(results: List<CGVerificationResult>, chunkSize: Int) {
    val possibleProblematicItems = mutableListOf<CGVerificationResult>()
    // Chunks are sent one at a time, and every item of a failed chunk is kept for the next round.
    results.chunked(chunkSize) { chunkedList ->
      runBlocking(EmptyCoroutineContext) {
        val recordsForBulkUpload = CGVerificationResultModel(chunkedList)
        val response =
          verificationResultsRepository.sendCGVerificationResults(recordsForBulkUpload)
        if (!response.isSuccessful) {
          possibleProblematicItems.addAll(chunkedList)
        }
      }
    }
    when {
      // Every chunk succeeded, so all stored results are cleared.
      possibleProblematicItems.isEmpty() -> verificationResultsRepository.clearVerificationResults()
      chunkSize > 1 -> {
        // Halves the smaller of failed count and chunk size, e.g. five items in chunks of two,
        // first chunk failing, gives size one.
        this.chunkSize = maxOf(minOf(possibleProblematicItems.size, chunkSize) / 2, 1)
        syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
      }
      // At size one, each kept item failed when sent by itself.
      chunkSize == 1 -> {
        val log = possibleProblematicItems.map {
          SyncErrorLog(
            SyncErrorLogType.VERIFICATION_RESULT,
            Json.encodeToString(it),
            null
          )
        }
        syncErrorLogsRepository.saveSyncErrorLogs(log)
        // Clearing everything and saving back only the failed items drops the ones that uploaded.
        verificationResultsRepository.clearVerificationResults()
        verificationResultsRepository.saveCGVerificationResults(possibleProblematicItems)
      }
    }
  }
}
