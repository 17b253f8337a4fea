/*
 * Fetches the office list from the network and stores it on the user session; an HTTP error is
 * logged, reported to the crash reporter and rethrown as a SynchronizationException tagged
 * "offices".
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.OfficesRepository
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncOffices(
        private val sessionReader: UserSessionReader,
        private val officesRepository: OfficesRepository
) {
    private val log = LoggerFactory.getLogger(SyncOffices::class.java)

    @Throws(SynchronizationException::class)
    suspend operator fun invoke() {
        try {
            val offices = officesRepository.getOfficesFromNetwork()
            // The session is only updated after a successful fetch, so a failed sync leaves its
            // previous offices in place.
            sessionReader.offices = offices
        } catch (e: retrofit2.HttpException) {
            val response = e.response()
            log.error("syncOffices failed: {}", response.toString())
            val exception = SynchronizationException(response, "offices")
            CrashReporter.recordError(exception)
            throw exception
        }
    }
}
