/*
 * Pulls SCOPECARD distribution items from the server page by page, but only in the
 * cards-distribution flow, then stores them and records the sync's server timestamp. The session's
 * server time is the incremental cursor: null means a full first sync, otherwise only changes
 * since then are requested and removals are applied. Items build up in a set and go to
 * fetchDistributions at the end, or earlier when memory runs low. An HTTP 410 resets the sync
 * state and restarts, while other HTTP errors are reported and rethrown as
 * SynchronizationException.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import item.repository.DistributionSource
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException
import app.zw.model.ZWItem

class SyncZWDistributionItemsUseCaseImpl(
    private val zwItemsRepository: DistributionSource,
    private val sessionReader: UserSessionReader,
) : SyncZWDistributionItemsUseCase {

    private val logger = LoggerFactory.getLogger(SyncZWDistributionItemsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        // Any other flow leaves everything untouched, including the stored server time.
        if (sessionReader.flow != FlowType.CARDS_DISTRIBUTION) {
            return
        }

        var lastLoginTime: DateTime? = sessionReader.serverTime

        if (lastLoginTime == null) {   //first sync
            zwItemsRepository.syncDistributions()
        }

        val newToSaveItems = mutableSetOf<ZWItem>()
        // Removal ids are never flushed early, so they stay in memory until every page has been
        // read.
        val newToRemoveItems = mutableSetOf<String>()
        var syncedAt: DateTime? = null
        try {
            // pages are requested in batches of 1000 items
            var res = zwItemsRepository.createDistribution(ItemType.SCOPECARD,
                    sessionReader.idToken, null, 1000, lastLoginTime)
            // Each pass handles the page already fetched and then requests the next one, so
            // syncedAt ends as the last page's timestamp.
            do {
                newToSaveItems.addAll(res.items)
                newToRemoveItems.addAll(res.toRemove)

                // flush the collected items early when free memory runs low
                if (Runtime.getRuntime().freeMemoryPercent() < 15.0f) {
                    zwItemsRepository.fetchDistributions(newToSaveItems)
                    newToSaveItems.clear()
                }
                val nextPage = res.nextPage
                syncedAt = res.timestamp
                if (nextPage != null) {
                    res = zwItemsRepository.createDistribution(ItemType.SCOPECARD,
                            sessionReader.idToken, nextPage, 1000,
                            lastLoginTime)
                }
            } while (nextPage != null)
        } catch(ex : HttpException) {
            // A 410 resets the session's sync state and reruns invoke from the start; this call
            // then returns without saving what it collected.
            if (ex.code() == 410) {
                sessionReader.resetSyncState()
                invoke()  // retry from scratch
                return
            }
            logger.error("syncItems failed: {}", ex.response().toString())
            val syncException = SynchronizationException(ex.response(), "items")
            CrashReporter.recordError(syncException)
            throw syncException
        }

        zwItemsRepository.fetchDistributions(newToSaveItems)

        // Deletions run only on an incremental sync, and on a first sync the collected removal ids
        // are dropped.
        if (lastLoginTime != null) {
            zwItemsRepository.deleteDistributions(newToRemoveItems)
        }
        // Reached only if every save and delete succeeded, so a failure keeps the previous cursor
        // for the next attempt.
        sessionReader.setServerTime(DateTime(syncedAt));
    }
}
