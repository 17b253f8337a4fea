/*
 * Downloads already-distributed disbursement events in pages of 100, filtered by the variant codes
 * the session's permissions allow, and passes them to the remote source's upload method. Without a
 * stored sync timestamp the sync queue is cleared and everything is fetched; otherwise only
 * changes since that time are requested. Events collect in a set that is flushed early when free
 * memory falls below 15 percent, and finally after the page with no next token. On a 410 response
 * the session marks the country unavailable and the sync restarts from scratch, while other errors
 * are logged, reported and thrown. The last page's timestamp becomes the next sync point.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

import org.slf4j.LoggerFactory
import helpers.freeMemoryPercent as getAvailablePercentMemory
import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.DisbursementRemoteSource
import pl.velvenix.wfppit.data.network.model.DisbursementAlreadyDistributedEventModel
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException

class PSSyncAlreadyDistributedEventsUseCaseImpl(
    private val disbursementAlreadyDistributedEventsRepository: DisbursementRemoteSource,
    private val sessionReader: UserSessionReader
) : PSSyncAlreadyDistributedEventsUseCase {

    private val logger = LoggerFactory.getLogger(PSSyncAlreadyDistributedEventsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        val lastSync = sessionReader.getLastSyncTimestampPS()

        // Only a first sync, with no stored timestamp, clears the queue; incremental syncs leave
        // it as it is.
        if (lastSync == null) disbursementAlreadyDistributedEventsRepository.clearSyncQueue()

        val newData: MutableSet<DisbursementAlreadyDistributedEventModel> = mutableSetOf()

        var timestamp: Date? = null
        var pageToken: String? = null

        while (true) {

            val response = disbursementAlreadyDistributedEventsRepository
                .fetchDisbursements(
                    sessionReader.idToken,
                    TransactionVariant.variantCodesFor(sessionReader.permissions),
                    pageToken,
                    100,
                    lastSync?.let {
                        DateFormats.formatIsoDateTime(it)
                    }
                )

            if (response.isSuccessful()) {
                val body = response.body()
                newData.addAll(body?.distributions.orEmpty())
                if (Runtime.getRuntime().getAvailablePercentMemory() < 15f) {
                    disbursementAlreadyDistributedEventsRepository.uploadDisbursementIds(newData)
                    newData.clear()
                }
                // A null nextPage ends the loop once this page's events are uploaded below.
                pageToken = body?.nextPage
                timestamp = body?.timestamp
            } else {
                if (response.code() != 410) {
                    logger.error(
                        response.toString(),
                        "syncDisbursementsTransactions failed: {}"
                    )
                    val exception = SynchronizationException(response, "transactions")
                    CrashReporter.recordError(exception)
                    throw exception
                }
                sessionReader.onCountryNotAvailable()
                // The restart rereads the stored timestamp; returning right after keeps this call
                // from saving its own timestamp.
                invoke() // try again
                return
            }

            if (pageToken == null) {
                disbursementAlreadyDistributedEventsRepository.uploadDisbursementIds(newData)
                break
            }
        }
        // DateTime(null) resolves to the current time if no page carried a timestamp.
        sessionReader.saveLastSyncTimestampPS(DateTime(timestamp))
    }

    private companion object
}
