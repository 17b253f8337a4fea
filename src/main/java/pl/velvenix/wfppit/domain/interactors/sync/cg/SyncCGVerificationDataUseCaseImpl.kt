/*
 * Replaces the locally stored CG verification data with a fresh paged download, but only in the
 * verification flow for Republic of Congo sessions. Pages are fetched with the session token and
 * saved one by one. HTTP errors are logged, reported and rethrown as synchronization errors.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cg

import org.slf4j.LoggerFactory
import extensions.countryCode
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.UseCaseException
import retrofit2.HttpException

class SyncCGVerificationDataUseCaseImpl(
  private val sessionReader: UserSessionReader,
  private val verificationDataRepository: VerificationDataRepository
) : SyncCGVerificationDataUseCase {

  private val logger = LoggerFactory.getLogger(SyncCGVerificationDataUseCaseImpl::class.java)

  override suspend operator fun invoke(required: Boolean) {
    // Any other flow type or country returns without touching local data.
    if (sessionReader.flowType != FlowType.VERIFICATION || sessionReader.countryCode != Country.REPUBLIC_OF_CONGO) return
    try {
      // Old rows are dropped first, so later saves hold only this download.
      verificationDataRepository.dropVerificationData()
      var page = 0
      var dataProvided = false
      var cgVerificationDataResponse =
        verificationDataRepository.getCGVerificationData(sessionReader.token, page)
      do {
        // Stays true once any page is non-empty, even if later pages are empty.
        if (cgVerificationDataResponse.data.isNotEmpty()) dataProvided = true
        verificationDataRepository.saveCGVerificationData(cgVerificationDataResponse.currentCycle, cgVerificationDataResponse.data)
        page++
        val hasNextPage = cgVerificationDataResponse.hasNextPage
        // The next page is fetched only when flagged, e.g. pages 0 and 1 with flags true, false
        // give two fetches and saves.
        if (hasNextPage)
          cgVerificationDataResponse =
            verificationDataRepository.getCGVerificationData(sessionReader.token, page)
      } while (hasNextPage)
      // Thrown only when required and every page was empty, and it passes the catch below
      // unchanged.
      if (!dataProvided && required) throw UseCaseException(R.string.no_verification_data, null)
    } catch (exception: HttpException) {
      logger.error("syncCGVerificationData failed: {}", exception.response().toString())
      SynchronizationException(exception.response(), "cg verification data").also {
        CrashReporter.recordError(it)
        throw it
      }
    }
  }
}
