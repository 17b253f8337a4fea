/*
 * Sends the items returned by getBeneficiaries to saveDistributions with the session item type,
 * then calls getPendingDistributions. It does nothing when no items are returned, and it turns an
 * HTTP failure into a reported SynchronizationException.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import repository.DistributionRepository
import retrofit2.HttpException

internal class SyncBFCanceledDistributedCardsUseCaseImpl(
    private val canceledDistributionRepository: DistributionRepository,
    private val sessionReader: UserSessionReader,
) : SyncBFItemsUseCaseAlt {

    private val logger = LoggerFactory.getLogger(SyncBFCanceledDistributedCardsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        val canceledItems = canceledDistributionRepository.getBeneficiaries()
        // An empty list skips both repository calls and the error handling.
        if (canceledItems.isEmpty()) {
            return
        }
        try {
            canceledDistributionRepository.saveDistributions(canceledItems, sessionReader.itemType)
            // Runs only after saveDistributions completes without throwing.
            canceledDistributionRepository.getPendingDistributions()
        } catch (e: HttpException) {
            // The failed HTTP response is logged, wrapped, recorded and rethrown so the caller
            // sees the sync failure.
            val response = e.response()
            logger.error("syncItems failed: {}", response.toString())
            val ex = SynchronizationException(response, "canceled distribution items")
            CrashReporter.recordError(ex)
            throw ex
        }
    }
}
