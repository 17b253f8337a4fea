/*
 * Runs the country-specific part of a sync on top of BaseSyncProcessorImpl, choosing steps by the
 * session's flow type. Beneficiaries sync only in the cards flow. Cancelled distributions, return
 * items and distributions always sync, in that order. A disbursement block then runs on the IO
 * dispatcher. Default basket and already-distributed events sync only in the disbursement flow.
 * After each step, updateProgress reports a SyncStatus.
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
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncAlreadyDistributedEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDefaultBasketUseCase
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementDistributionsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementTransactionsUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Keeps sessionReader as its own field for the flow checks and also hands it to the base class
 * along with the shared sync dependencies.
 */
class PSSyncProcessorImpl(
    private val syncDisbursementTransactionsUseCase: PSSyncDisbursementTransactionsUseCase,
    private val syncDisbursementDistributionsUseCase: PSSyncDisbursementDistributionsUseCase,
    private val syncLocalDeviceDistributions: SyncLocalDeviceDistributions,
    private val syncAlreadyDistributedEventsUseCase: PSSyncAlreadyDistributedEventsUseCase,
    private val syncDefaultBasketUseCase: PSSyncDefaultBasketUseCase,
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
    coroutinesScopes: CoroutinesScopes
) : BaseSyncProcessorImpl(
    workManager, syncHelper, syncPermissions, syncOffices, syncErrorLogs, networkStatusHelper, sessionReader,
    syncAnalyticsEventsUseCase, coroutinesScopes,
) {

    /**
     * Each async is awaited at once, so stages run one after another, never in parallel. A failing
     * step throws out of its coroutineScope, and the later stages and their progress updates do
     * not run.
     */
    override suspend fun syncCountrySpecific(force: Boolean) {
        syncBeneficiariesAsync()

        coroutineScope {
            // Progress is reported after each of the three calls, so a failure in syncReturnItems
            // leaves only CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE reported from this block.
            async {
                syncCancelledDistributions()
                updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)

                syncReturnItems()
                updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)

                syncDistributions()
                updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
            }.await()
        }
        coroutineScope {
            async {
                // Disbursement distributions run first, then local device distributions.
                // Transactions are added only in the disbursement flow. DISBURSEMENT_SYNC_COMPLETE
                // is reported in every flow once this block finishes.
                withContext(Dispatchers.IO) {
                    syncDisbursementDistributionsUseCase.invoke()
                    // Disbursement local distributions
                    syncLocalDeviceDistributions()
                    if (sessionReader.flow == FlowType.DISBURSEMENT_DISTRIBUTION) {
                        syncDisbursementTransactionsUseCase.invoke()
                    }
                    updateProgress(SyncStatus.DISBURSEMENT_SYNC_COMPLETE)
                }
            }.await()
        }
        coroutineScope {
            // sessionReader.flow is read again for each check rather than cached, so every stage
            // sees the flow value current at that moment.
            if (sessionReader.flow == FlowType.DISBURSEMENT_DISTRIBUTION) {
                syncDefaultBasketUseCase.invoke()
                updateProgress(SyncStatus.DISBURSEMENT_DEFAULT_BASKET_SYNC_COMPLETE)
            }
        }
        coroutineScope {
            // In any flow other than DISBURSEMENT_DISTRIBUTION, this block and the one above
            // report no progress status.
            if (sessionReader.flow == FlowType.DISBURSEMENT_DISTRIBUTION) {
                syncAlreadyDistributedEventsUseCase.invoke()
                updateProgress(SyncStatus.DISBURSEMENT_ALREADY_DISTRIBUTED_EVENTS_SYNC_COMPLETE)
            }
        }
    }

    /**
     * Runs inline and suspends until done. For any flow other than CARDS_DISTRIBUTION it returns
     * without syncing or reporting BENEFICIARIES_SYNC_COMPLETE.
     */
    suspend fun syncBeneficiariesAsync() {
        if (sessionReader.flow == FlowType.CARDS_DISTRIBUTION) {
            syncBeneficiaries()
            updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
        }
    }
}
