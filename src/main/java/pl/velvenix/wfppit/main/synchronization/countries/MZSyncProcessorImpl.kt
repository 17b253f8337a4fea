/*
 * Runs the country-specific steps of a sync on top of the shared work in BaseSyncProcessorImpl,
 * entered through syncCountrySpecific. Beneficiaries are synced first, and only in the cards
 * distribution flow. Distribution work then runs in two concurrent coroutines: cancelled
 * distributions, return items and distributions in sequence, alongside SIM card updates. Each
 * finished step reports a SyncStatus through updateProgress.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Only the first six dependencies are used here; sessionReader is also handed to the base class
 * with the rest.
 */
class MZSyncProcessorImpl(
    private val syncBeneficiaries: SyncBeneficiaries,
    private val syncDistributions: SyncDistributions,
    private val syncReturnItems: SyncReturnItems,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val syncSimCardUpdates: SyncSimCardUpdates,
    private val sessionReader: UserSessionReader,
    workManager: WorkManager,
    syncHelper: SyncHelper,
    syncPermissions: SyncPermissions,
    syncOffices: SyncOffices,
    syncErrorLogs: SyncErrorLogs,
    networkStatusHelper: NetworkMonitor,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    coroutinesScopes: CoroutinesScopes) :
    BaseSyncProcessorImpl(workManager,
        syncHelper,
        syncPermissions,
        syncOffices,
        syncErrorLogs,
        networkStatusHelper,
        sessionReader,
        syncAnalyticsEventsUseCase,
        coroutinesScopes) {

    /**
     * isMessageCenterActive is not read here. Both calls suspend in turn, so distribution work
     * starts only after beneficiaries finish.
     */
    override suspend fun syncCountrySpecific(isMessageCenterActive: Boolean) {
        syncBeneficiariesAsync()
        syncDistributionsAsync()
    }

    /**
     * Runs in the caller's coroutine without launching anything, so the caller waits until it
     * returns.
     */
    private suspend fun syncBeneficiariesAsync() {
        // Beneficiaries are only synchronized in the cards distribution flow
        if (sessionReader.flow == FlowType.CARDS_DISTRIBUTION) {
            syncBeneficiaries()
            updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
        }
    }

    /**
     * coroutineScope returns only when both children finish, and a failure in either cancels the
     * other and is rethrown.
     */
    private suspend fun syncDistributionsAsync() = coroutineScope {
        // Inside this block the steps run strictly in order, each progress update coming after its
        // own step.
        val syncDistributionsAsync = async {
            syncCancelledDistributions()
            updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)
            syncReturnItems()
            updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)
            syncDistributions()
            updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
        }
        val syncSimCardUpdatesAsync = async {
            syncSimCardUpdates()
            updateProgress(SyncStatus.SIMCARD_UPDATES_SYNC_COMPLETE)
        }
        // join does not rethrow the child's exception, but the enclosing coroutineScope still
        // fails if this child fails.
        syncDistributionsAsync.join()
        syncSimCardUpdatesAsync.await()
    }
}
