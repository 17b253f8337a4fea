/*
 * Runs the country-specific part of a sync as a fixed sequence of steps. Beneficiaries sync first,
 * but only in card distribution sessions. Cancelled distributions, return items and distributions
 * follow, with a progress status after each. Last come disbursement distributions, local device
 * distributions and, in disbursement distribution sessions, transactions, all on the IO
 * dispatcher. The session flow type read from the session reader decides which optional steps run,
 * and the base processor receives the shared dependencies and supplies updateProgress.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.td.DistributionsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.td.TransactionsUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Keeps only the use cases and session reader it calls itself; every other constructor parameter
 * goes straight to the base class.
 */
class TDSyncProcessorImpl(
    private val syncDisbursementDistributions: DistributionsUseCase,
    private val syncDisbursementTransactions: TransactionsUseCase,
    private val syncLocalDeviceDistributions: SyncLocalDeviceDistributions,
    private val syncBeneficiaries: SyncBeneficiaries,
    private val syncDistributions: SyncDistributions,
    private val syncReturnItems: SyncReturnItems,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val sessionReader: UserSessionReader,
    workManager: WorkManager,
    syncHelper: SyncHelper,
    syncPermissions: SyncPermissions,
    syncOffices: SyncOffices,
    syncErrorLogs: SyncErrorLogs,
    networkStatusHelper: NetworkMonitor,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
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
     * Each stage finishes before the next one starts, because every launch is joined at once
     * inside its own coroutineScope. So progress statuses arrive in order, and an exception in one
     * stage stops the later ones.
     */
    override suspend fun syncCountrySpecific(isManualSync: Boolean) {
        syncBeneficiariesAsync()
        coroutineScope {
            launch { syncDistributionsAsync() }.join()
        }
        coroutineScope {
            launch {
                // Only this last stage moves to Dispatchers.IO; the earlier stages run on the
                // caller's dispatcher.
                withContext(Dispatchers.IO) {
                    syncDisbursementDistributions()
                    syncLocalDeviceDistributions()
                    // Transactions sync only in the disbursement distribution flow, while the two
                    // calls above run in every flow.
                    if (sessionReader.flow == FlowType.DISBURSEMENT_DISTRIBUTION) {
                        syncDisbursementTransactions()
                    }
                }
            }.join()
        }
    }

    /**
     * In any other flow this does nothing, and no progress status is sent.
     */
    private suspend fun syncBeneficiariesAsync() {
        if (sessionReader.flow == FlowType.CARDS_DISTRIBUTION) {
            syncBeneficiaries.syncBeneficiaries()
            updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
        }
    }

    /**
     * Runs the three syncs one after another and reports a completion status after each call
     * returns.
     */
    private suspend fun syncDistributionsAsync() {
        syncCancelledDistributions()
        updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)

        syncReturnItems()
        updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)

        syncDistributions()
        updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
    }

}
