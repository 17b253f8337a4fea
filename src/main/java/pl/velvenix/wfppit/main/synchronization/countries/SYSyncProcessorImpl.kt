/*
 * Runs the country-specific part of a sync on top of BaseSyncProcessorImpl. Beneficiaries are
 * synced first, and progress is reported once they are done. Then two branches run as concurrent
 * coroutines inside one scope. One branch handles cancelled distributions, return items and
 * distributions in that order. The other handles final checks. Each step reports its own
 * SyncStatus through updateProgress once it finishes.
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
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Only the six dependencies used directly here are kept as properties; the rest are passed
 * straight to the base class.
 */
class SYSyncProcessorImpl(
    private val sessionReader: UserSessionReader,
    private val syncBeneficiaries: SyncBeneficiaries,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val syncReturnItems: SyncReturnItems,
    private val syncDistributions: SyncDistributions,
    private val syncFinalChecks: SyncFinalChecks,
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
    coroutinesScopes,
) {

    override suspend fun syncCountrySpecific(fullSync: Boolean) {
        // This suspends until beneficiaries finish, so neither branch below starts before that.
        syncBeneficiariesAsync()

        // coroutineScope returns only when both children complete; if either throws, the other is
        // cancelled and the exception propagates to the caller.
        coroutineScope {
            // Distributions and final checks are synced in parallel
            val distributions = async() {
                // Within this branch each step waits for the previous one, so progress statuses
                // arrive in this fixed order.
                syncCancelledDistributions()
                updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)
                syncReturnItems()
                updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)
                syncDistributions()
                updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
            }

            val checks = async() {
                syncFinalChecks()
                updateProgress(SyncStatus.FINAL_CHECKS_SYNC_COMPLETE)
            }
            // Awaiting both rethrows any child failure.
            distributions.await()
            checks.await()
        }
    }

    suspend fun syncBeneficiariesAsync() {
        syncBeneficiaries.invoke()
        updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
    }
}
