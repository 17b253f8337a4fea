/*
 * Pages through beneficiaries for the cards-distribution flow and hands each collected batch to
 * the repository. The session's loginTime serves as the last-sync marker, and a null value means
 * there was no earlier sync. Pages of up to 1000 items are requested until nextPage is null, and
 * non-null removal ids are gathered along the way. A 410 response clears the session and restarts
 * the run. Any other HTTP error is logged, reported and rethrown as a SynchronizationException.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import helpers.freeMemoryPercent
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import item.repository.ItemDataSource
import retrofit2.HttpException
import app.zw.model.ZWBeneficiary

class SyncZWBeneficiariesUseCaseImpl(
    val zwBeneficiariesRepository: ItemDataSource,
    val sessionReader: UserSessionReader
) : SyncZWCardsUseCase {
    val logger: Logger = LoggerFactory.getLogger(SyncZWBeneficiariesUseCaseImpl::class.java)

    override suspend fun invoke() {
        if (sessionReader.flow != FlowType.CARDS_DISTRIBUTION) {
            return
        }
        val lastSyncDate = sessionReader.loginTime

        // As a Set, it keeps a beneficiary only once when equal entries arrive on several pages.
        val itemsId: MutableSet<ZWBeneficiary> = mutableSetOf()
        val removedIds = mutableSetOf<String>()
        if (lastSyncDate == null) {
            zwBeneficiariesRepository.getSyncStatus()
        }
        // The loop body always runs at least once, so this is assigned by the time the try
        // completes normally.
        var serverTime: DateTime
        try {
            var nextPage: String? = null
            do {
                val result = zwBeneficiariesRepository.createItem(
                    ItemType.SCOPECARD,
                    sessionReader.idToken,
                    nextPage,
                    1000,
                    lastSyncDate)
                itemsId.addAll(result.beneficiaries)
                removedIds.addAll(result.toRemove.filterNotNull())
                // Flush the collected ids early when free memory runs low
                if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
                    zwBeneficiariesRepository.deleteItems(itemsId)
                    itemsId.clear()
                }
                nextPage = result.nextPage
                serverTime = result.timestamp
            } while (nextPage != null)
        } catch (e: HttpException) {
            val failedResponse = e.response()
            // A 410 clears the session and reruns the whole sync, which re-reads flow and
            // loginTime. The return stops this call from continuing with the old state.
            if (e.code() == 410) {
                sessionReader.clearSession()
                invoke()
                return
            } else {
                logger.error("syncBeneficiaries failed: {}", failedResponse.toString())
                val exception = SynchronizationException(failedResponse, "beneficiaries")
                CrashReporter.recordError(exception)
                throw exception
            }
        }

        // Flushes whatever is left after the last page, including items collected since an early
        // low-memory flush.
        zwBeneficiariesRepository.deleteItems(itemsId)
        // Removal ids are used only on an incremental run.
        if (lastSyncDate != null) {
            zwBeneficiariesRepository.fetchItemsByIds(removedIds)
        }
        // The last page's timestamp becomes the marker for the next run. This line is reached only
        // when every page succeeded.
        sessionReader.loginTime = DateTime(serverTime)
    }
}
