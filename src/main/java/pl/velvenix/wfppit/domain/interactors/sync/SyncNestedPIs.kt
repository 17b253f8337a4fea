/*
 * Downloads nested payment instruments page by page from the API, stores them locally and records
 * when the sync ran. invoke clears the local table when the session has no deadline. It then syncs
 * every distribution site ID in the redemption flow, or the session's idToken in other flows.
 * Finally it stores the last timestamp returned as the session refresh time. syncDistributionSite
 * buffers pages in memory, saves the buffer, then deletes the IDs the server listed for removal.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import app.data.entity.NestedPaymentInstrumentEntity
import helpers.freeMemoryPercent
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.model.NestedPaymentInstrumentModel
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats
import retrofit2.HttpException

class SyncNestedPIs(
    private val sessionReader: UserSessionReader,
    private val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository,
    private val getDistributionSiteIDsOfCurrentGovernorate: GetDistributionSiteIDsOfCurrentGovernorate
) {

    suspend operator fun invoke(flow: MobileStatusFlow) {
        val hasDeadline = sessionReader.deadline != null
        val ids = getDistributionSiteIDsOfCurrentGovernorate.invoke()
        // Without a deadline this is a full reload, so existing rows are wiped; with one, the
        // deadline is sent with each request instead.
        if (!hasDeadline) {
            nestedPaymentInstrumentsRepository.nestedPaymentInstrumentDao.deleteAll()
        }
        var latest: DateTime? = null
        // Each site overwrites latest, so refreshTime comes from the last site synced; with no IDs
        // latest stays null, which Joda's DateTime turns into the current time.
        if (flow == MobileStatusFlow.REDEMPTION) ids.forEach { latest = syncDistributionSite(it, flow, sessionReader.deadline) }
        else latest = syncDistributionSite(sessionReader.idToken, flow, sessionReader.deadline)

        sessionReader.refreshTime = DateTime(latest)
    }

    private suspend fun syncDistributionSite(idToken: String, flow: MobileStatusFlow, deadline: DateTime?): DateTime? {
        var lastLoadTimestamp: DateTime? = null
        var page = 0
        var hasNext = false
        // Linked sets keep arrival order and drop duplicates repeated across pages.
        val dataSet = linkedSetOf<NestedPaymentInstrumentModel>()
        val toRemoveSet = linkedSetOf<String>()

        do {
            try {
                val deadlineAsString = deadline?.run { DateFormats.formatIsoDateTime(deadline) }
                with(nestedPaymentInstrumentsRepository.nestedPaymentInstrumentApi.getNestedMobileStatus(flow.code, page, idToken, deadlineAsString, 10000)) {
                    dataSet.addAll(data)
                    toRemoveSet.addAll(toRemove)
                    // If the amount of memory available is less then 15%
                    if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
                        nestedPaymentInstrumentsRepository.saveAll(idToken, dataSet.toList())
                        dataSet.clear()
                    }
                    page++
                    hasNext = hasNextPage
                    lastLoadTimestamp = DateTime(timestamp)
                }
            } catch (quotaException: HttpException) {
                // A 410 clears the session cache and restarts the whole sync through invoke; any
                // other HTTP error propagates to the caller.
                if (quotaException.code() == 410) {
                    sessionReader.clearCache()
                    invoke(flow)
                } else {
                    throw quotaException
                }
            }
        } while (hasNext)

        // Removals are applied only after every page is fetched and saved.
        nestedPaymentInstrumentsRepository.saveAll(idToken, dataSet.toList())
        nestedPaymentInstrumentsRepository.nestedPaymentInstrumentDao.deleteByIds(toRemoveSet.map {
            NestedPaymentInstrumentEntity.NestedPaymentInstrumentIdEntity(
                it
            )
        })

        return lastLoadTimestamp
    }
}
