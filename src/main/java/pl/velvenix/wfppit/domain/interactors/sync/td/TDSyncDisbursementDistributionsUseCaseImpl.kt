/*
 * Uploads every distribution returned by getAllUploaded in batches of 100. Each batch is stored
 * with insertAllTd only after its own upload response succeeds. A failed batch is logged and sent
 * to CrashReporter but does not stop later batches. So one run can store some batches and skip
 * others.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class TDSyncDisbursementDistributionsUseCaseImpl(
    private val disbursementDistributionRepository: DisbursementDistributionDataSource
) : DistributionsUseCase {

    private val logger = LoggerFactory.getLogger(TDSyncDisbursementDistributionsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        val distributions = disbursementDistributionRepository.getAllUploaded()
        // An empty list ends the call without any upload request.
        if (distributions.isNotEmpty()) {
            // Each chunk of 100 items is uploaded and stored synchronously
            distributions
                .chunked(100) { chunkedList ->
                    runBlocking {
                        // The chunks are uploaded in order: 250 items give chunks of 100, 100 and
                        // 50, so three upload calls.
                        val response = disbursementDistributionRepository.uploadTd(chunkedList)
                        // Success is judged on the raw HTTP status alone; the response body is not
                        // read.
                        if (response.raw().isSuccessful) {
                            disbursementDistributionRepository.insertAllTd(chunkedList)
                        } else {
                            logger.error("syncReturnItems failed: {}", response.raw().toString())
                            // The error is recorded, not thrown, so the remaining chunks still run
                            // while this chunk is never stored.
                            CrashReporter.recordError(
                                SynchronizationException(response, SyncErrorLogType.DISBURSEMENT_DISTRIBUTION.getCode())
                            )
                        }
                    }
                }
        }
    }
}
