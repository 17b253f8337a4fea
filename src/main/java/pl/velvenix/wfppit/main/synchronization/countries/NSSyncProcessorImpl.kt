/*
 * Runs the country-specific part of a sync on top of BaseSyncProcessorImpl, which receives most
 * dependencies through the constructor. Beneficiaries are synced first, then cancelled
 * distributions, return items and distributions, one after another. After each step a SyncStatus
 * is reported through updateProgress.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase

class NSSyncProcessorImpl constructor(
    private val sessionReader: UserSessionReader,
    private val syncBeneficiaries: SyncBeneficiaries,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val syncReturnItems: SyncReturnItems,
    private val syncDistributions: SyncDistributions,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncPermissions: SyncPermissions,
    workManager: WorkManager,
    syncErrorLogs: SyncErrorLogs,
    syncHelper: SyncHelper,
    networkStatusHelper: NetworkMonitor,
    syncOffices: SyncOffices,
    coroutinesScopes: CoroutinesScopes,
) : BaseSyncProcessorImpl(
    workManager,
    syncHelper,
    syncPermissions,
    syncOffices,
    syncErrorLogs,
    networkStatusHelper,
    sessionReader,
    syncAnalyticsEventsUseCase,
    coroutinesScopes
) {

    /**
     * Beneficiaries finish before the distributions child coroutine starts, and coroutineScope
     * returns only after that child completes, so this call ends once all four steps are done. An
     * exception from any step propagates to the caller.
     */
    override suspend fun syncCountrySpecific(force: Boolean) {
        syncBeneficiariesAsync()
        coroutineScope {
            val distributionsAsync = async {
                syncAllDistributions()
            }
            distributionsAsync.await()
        }
    }

    /**
     * The progress update runs only if syncBeneficiaries returns normally, so a thrown error skips
     * the status.
     */
    suspend fun syncBeneficiariesAsync() {
        syncBeneficiaries()
        updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
    }

    /**
     * The steps run strictly in sequence. If one throws, the later steps and their progress
     * updates never run.
     */
    private suspend fun CoroutineScope.syncAllDistributions() {
        syncCancelledDistributions()
        updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)

        syncReturnItems()
        updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)

        syncDistributions()
        updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
    }
}
