/*
 * Runs the country-specific part of a sync as a fixed sequence of suspending steps, reporting a
 * SyncStatus through the inherited updateProgress after each group. Beneficiaries come first, and
 * only in the cards distribution flow. Then the four disbursement syncs run on the IO dispatcher,
 * followed by cancelled distributions and ration distributions. Each group is awaited before the
 * next begins, so an exception thrown by any step skips the remaining steps and propagates to the
 * caller. Shared dependencies such as WorkManager, permissions, offices and error logs are passed
 * through to BaseSyncProcessorImpl.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager

import coroutines.CoroutinesScopes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementDistributions
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementFinalChecks
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementTransactions
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncRationDistributionsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Keeps only the ET-specific use cases as its own properties; sessionReader is kept for the flow
 * check and is also handed to the base class.
 */
class ETSyncProcessorImpl(
    private val syncDisbursementGovernorateInfoUseCase: SyncUseCase,
    private val syncDisbursementFinalCheck: SyncDisbursementFinalChecks,
    private val syncDisbursementTransactions: SyncDisbursementTransactions,
    private val syncDisbursementDistributions: SyncDisbursementDistributions,
    private val syncCancelledDistributions: SyncCancelledDistributions,
    private val syncRationDistributionsUseCase: SyncRationDistributionsUseCase,
    private val syncBeneficiaries: SyncBeneficiaries,
    private val sessionReader: UserSessionReader,
    workManager: WorkManager, syncHelper: SyncHelper, syncPermissions: SyncPermissions,
    syncOffices: SyncOffices, syncErrorLogs: SyncErrorLogs,
    networkStatusHelper: NetworkMonitor, syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    coroutinesScopes: CoroutinesScopes
) : BaseSyncProcessorImpl(
    workManager, syncHelper, syncPermissions,
    syncOffices, syncErrorLogs,
    networkStatusHelper, sessionReader,
    syncAnalyticsEventsUseCase, coroutinesScopes
){


    override suspend fun syncCountrySpecific(forceSync: Boolean) {
        // Suspends until the optional beneficiaries step returns, so it finishes before any
        // disbursement sync starts.
        syncBeneficiariesAsync()
        coroutineScope {
            async {
                // The four disbursement syncs run one after another on Dispatchers.IO in this
                // order, and DISBURSEMENT_SYNC_COMPLETE is reported only after the last one
                // returns.
                withContext(Dispatchers.IO) {
                    syncDisbursementDistributions()
                    syncDisbursementFinalCheck()
                    syncDisbursementTransactions()
                    syncDisbursementGovernorateInfoUseCase()
                    updateProgress(SyncStatus.DISBURSEMENT_SYNC_COMPLETE)
                }
            }.await()
        }
        // Starts only after the disbursement scope has returned; cancelled distributions are
        // reported before ration distributions are synced.
        coroutineScope {
            async {
                syncCancelledDistributions()
                updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)

                syncRationDistributionsUseCase.invoke()
                updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
            }.await()
        }
    }

    private suspend fun syncBeneficiariesAsync() {
        // For any other flow type this does nothing, so BENEFICIARIES_SYNC_COMPLETE is not
        // reported.
        if(sessionReader.flow == FlowType.CARDS_DISTRIBUTION) {
            syncBeneficiaries.syncBeneficiaries()
            updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
        }
    }
}
