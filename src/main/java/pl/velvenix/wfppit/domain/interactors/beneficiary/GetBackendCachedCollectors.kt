/*
 * Fetches backend-cached collectors for a beneficiary and turns any failure into an empty list, so
 * callers need not handle errors.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import app.payment.Collector
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.BeneficiariesRepository
import retrofit2.HttpException

class GetBackendCachedCollectors(
  private val beneficiariesRepository: BeneficiariesRepository
) {

  private val logger = LoggerFactory.getLogger(GetBackendCachedCollectors::class.java)

  suspend fun fetchBackendCachedCollectors(beneficiaryId: String) = try {
    beneficiariesRepository.getCachedCollectors(beneficiaryId)
  } catch (e: Exception) {
    // A 404 means nothing is cached and is logged at debug level, while other errors are logged
    // with the exception.
    if (e is HttpException && e.code() == 404) {
      logger.debug("Not found any backend cached collectors")
    } else {
      logger.error("Get collectors error", e)
    }
    listOf<Collector>()
  }
}
