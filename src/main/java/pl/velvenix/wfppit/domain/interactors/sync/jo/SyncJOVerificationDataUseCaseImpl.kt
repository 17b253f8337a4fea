/*
 * Pulls verification records page by page from a remote API and stores them locally, but only when
 * the session is in the verification flow for Jordan. The session's last-sync timestamp selects a
 * full sync, which wipes local data first, or an incremental one, which applies the server's
 * removal list at the end. Pages collect in sets that are saved early when free memory drops below
 * 15 percent, and again after the last page. A 410 response makes the session treat the country as
 * unavailable and restarts the whole sync, while any other failure is logged, reported and thrown.
 * The last page's timestamp is saved as the next sync point.
 */
package pl.velvenix.wfppit.domain.interactors.sync.jo

import org.slf4j.LoggerFactory
import helpers.freeMemoryPercent as getAvailablePercentMemory
import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationDataModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException
import extensions.getCountry

class SyncJOVerificationDataUseCaseImpl(
    private val sessionReader: UserSessionReader,
    private val verificationDataRepository: VerificationDataRepository,
) : SyncJOVerificationDataUseCase {


    private val logger = LoggerFactory.getLogger(SyncJOVerificationDataUseCaseImpl::class.java)

    override suspend fun invoke() {
        val flow = sessionReader.flow

        // this can be performed only in the context of JO verification
        if (flow != FlowType.VERIFICATION || sessionReader.getCountry() != Country.JORDAN) return

        val lastSync = sessionReader.getLastSyncTimestampJV()

        // With no earlier sync, local data is cleared so the full download replaces it instead of
        // merging with old rows.
        if (lastSync == null) verificationDataRepository.deleteAll()

        var pageToken: String? = null
        var timestamp: Date? = null
        // Linked sets drop records repeated across pages while keeping their arrival order.
        val newData: MutableSet<JOVerificationDataModel> = LinkedHashSet()
        val deletedIds: MutableSet<String> = LinkedHashSet()

        while (true) {
            val since = lastSync?.let { DateFormats.formatIsoDateTime(it) }
            val lastPosition = verificationDataRepository.dataSource.getCurrentCycle()
            val result = verificationDataRepository.verificationApi
                .getJoVerificationSync(pageToken, 1000, since, lastPosition)

            if (result.isSuccessful()) {
                val body = result.body()
                newData.addAll(body?.verifications.orEmpty())
                deletedIds.addAll(body?.verificationsIdsToRemove.orEmpty())
                if (Runtime.getRuntime().getAvailablePercentMemory() < 15f) {
                    verificationDataRepository.saveJOVerificationData(newData)
                    newData.clear()
                }
                pageToken = body?.nextPage
                timestamp = body?.timestamp
            } else {
                if (result.code() != 410) {
                    logger.error("syncJOVerificationData failed: {}", result.toString())
                    val exception = SynchronizationException(result, "jo verification data")
                    CrashReporter.recordError(exception)
                    throw exception
                }
                sessionReader.onCountryNotAvailable()
                // The restart rereads the session state and the stored timestamp; the return stops
                // this call from also saving its own partial state.
                invoke() // try again
                return
            }

            if (pageToken == null) {
                verificationDataRepository.saveJOVerificationData(newData)
                break
            }
        }

        // Removals only apply to incremental syncs; after a full sync the table was emptied and
        // refilled.
        if (lastSync != null) {
            verificationDataRepository.dataSource.deleteByIds(deletedIds.toList())
        }

        // If no page reported a timestamp, Joda-Time's DateTime(null) gives the current time.
        sessionReader.saveLastSyncTimestampJV(DateTime(timestamp))
    }
}
