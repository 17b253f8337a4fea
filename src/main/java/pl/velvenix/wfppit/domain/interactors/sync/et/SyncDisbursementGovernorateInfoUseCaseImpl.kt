/*
 * Downloads token-to-distribution-site maps page by page in the two disbursement flows and uploads
 * them through DistributionSiteApi. The session expiry serves as the cursor. Without an expiry,
 * the local sites are cleared and everything is fetched. Pages collect in a set until nextPage is
 * null, and the last timestamp becomes the new expiry.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.DistributionSiteApi
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncDisbursementGovernorateInfoUseCaseImpl(
        private val disbursementGovernorateInfoRepository: DistributionSiteApi,
        private val sessionReader: UserSessionReader
) : SyncUseCase {
    private val logger = LoggerFactory.getLogger(SyncDisbursementGovernorateInfoUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        when (sessionReader.flow) {
            FlowType.DISBURSEMENT_DISTRIBUTION, FlowType.DISBURSEMENT_FINAL_CHECK -> {
                val expiry = sessionReader.expiry
                // A missing expiry means expiryParam is null and a full download follows, so the
                // stored sites are dropped first.
                if (expiry == null) disbursementGovernorateInfoRepository.clearSites()

                // The LinkedHashSet skips maps equal to ones already collected from earlier pages
                // and keeps their arrival order.
                val mapsSet = LinkedHashSet<TokenToDistributionSiteMapModel>()

                var timestamp: Date? = null
                var nextPage: String? = null
                val expiryParam = expiry?.let(DateFormats::formatIsoDateTime)
                do {
                    // Asks for 300 items per page; nextPage is null on the first request.
                    val response = disbursementGovernorateInfoRepository.fetchGovernorateInfo(sessionReader.idToken, nextPage, 300, expiryParam)
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        val body = response.body()
                        mapsSet.addAll(body?.tokenMap.orEmpty())
                        // flush collected maps early when memory runs low
                        if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
                            // When free memory drops below 15%, the maps gathered so far are
                            // uploaded and the set is emptied, so the upload after the loop sends
                            // only the rest.
                            disbursementGovernorateInfoRepository.uploadTokenSiteMaps(mapsSet.toList())
                            mapsSet.clear()
                        }
                        timestamp = body?.timestamp
                        nextPage = body?.nextPage
                    }
                    else if (raw.code == 410) {
                        // HTTP 410: reset the session and sync again
                        sessionReader.clearSession()
                        // The rerun reads flow and expiry again from the cleared session, so it
                        // starts over rather than resuming mid-pagination.
                        return invoke()
                    }
                    else {
                        logger.error("syncDisbursementGovernorateInfo failed: {}", "$raw")
                        val ex = SynchronizationException(response, "governorate info")
                        CrashReporter.recordError(ex)
                        throw ex
                    }
                } while (nextPage != null)
                disbursementGovernorateInfoRepository.uploadTokenSiteMaps(mapsSet.toList())

                // Only the last page's timestamp is kept. If it is null, Joda's DateTime treats
                // the null instant as the current time.
                sessionReader.expiry = DateTime(timestamp)
            }
            else -> Unit
        }
    }

    private companion object
}
