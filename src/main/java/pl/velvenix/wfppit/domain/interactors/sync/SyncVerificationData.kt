/*
 * Refreshes the local verification data from the server, but only when the session is in the
 * verification flow and the country is not Jordan. The local data is deleted first, and then pages
 * are fetched and saved, starting at page 0, until the server reports no next page. An HTTP
 * failure is logged, reported to the crash reporter and rethrown as a SynchronizationException.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import extensions.getCountry
import org.slf4j.LoggerFactory
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

class SyncVerificationData(
    private val sessionReader: UserSessionReader,
    private val verificationDataRepository: VerificationDataRepository
) {
    private val log = LoggerFactory.getLogger(SyncVerificationData::class.java)

    suspend operator fun invoke() {
        try {
            if (sessionReader.flow != FlowType.VERIFICATION || sessionReader.getCountry() == Country.JORDAN) return

            // Replace the local verification data with every page from the server
            verificationDataRepository.deleteAll()
            var page = 0
            do {
                val data = verificationDataRepository.getVerificationData(
                    accessToken = sessionReader.idToken,
                    page = page
                )

                // Each page is saved with the current cycle returned alongside it. If the server
                // has two pages, pages 0 and 1 are fetched and saved in that order.
                verificationDataRepository.saveVerificationData(data.currentCycle, data.data)
                page++
            } while (data.hasNextPage)
        } catch (e: HttpException) {
            log.error("syncVerificationData failed: {}", e.response().toString())
            val exception = SynchronizationException(e.response(), "verification data")
            CrashReporter.recordError(exception)
            throw exception
        }
    }
}
