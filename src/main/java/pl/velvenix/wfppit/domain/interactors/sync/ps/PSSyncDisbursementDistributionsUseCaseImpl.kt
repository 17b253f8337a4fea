/*
 * Uploads pending disbursement distributions in batches of 100 and records each accepted batch
 * locally through insertAllPs. A rejected batch is only logged and reported, not thrown, so later
 * batches are still sent and its items are not inserted.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class PSSyncDisbursementDistributionsUseCaseImpl(
    private val disbursementDistributionRepository: DisbursementDistributionDataSource
) : PSSyncDisbursementDistributionsUseCase {

    private val logger = LoggerFactory.getLogger(PSSyncDisbursementDistributionsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        val disbursementDistributions = disbursementDistributionRepository.getAllPending()
        if (disbursementDistributions.isNotEmpty()) {
            // The chunked transform is not a suspend lambda, so runBlocking wraps the suspend
            // calls; 250 pending items give batches of 100, 100 and 50, sent one after another.
            disbursementDistributions.chunked(100) { chunkedList ->
                runBlocking {
                    val response = disbursementDistributionRepository.uploadPs(chunkedList)
                    if (response.isSuccessful) {
                        disbursementDistributionRepository.insertAllPs(chunkedList)
                    } else {
                        logger.error("$response", "syncReturnItems failed: {}")
                        CrashReporter.recordError(SynchronizationException(
                            response,
                            SyncErrorLogType.DISBURSEMENT_DISTRIBUTION.getCode())
                        )
                    }
                }
            }
        }
    }
}
