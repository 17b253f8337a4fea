/*
 * Runs the country-specific step of a sync pass by calling four injected use cases in a fixed
 * order and reporting progress after each one through updateProgress, which comes from
 * BaseSyncProcessorImpl. The first three calls run one after another inside a single async block
 * that is awaited at once. The beneficiaries step starts only after that block completes. All
 * other collaborators are only passed to the base class.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFItemsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFOrdersUseCase
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFPaymentsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFReturnedItemsUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Only the four use cases are kept as properties; the remaining constructor parameters go straight
 * to BaseSyncProcessorImpl.
 */
class CFSyncProcessorImpl(
    private val syncCFDistributedCardsUseCase: SyncCFItemsUseCase,
    private val syncCFBeneficiariesUseCase: SyncCFPaymentsUseCase,
    private val syncCFCanceledDistributedCardsUseCase: SyncCFOrdersUseCase,
    private val syncCFReturnedItemsUseCase: SyncCFReturnedItemsUseCase,

    sessionReader: UserSessionReader,
    workManager: WorkManager,
    syncHelper: SyncHelper,
    syncPermissions: SyncPermissions,
    syncOffices: SyncOffices,
    syncErrorLogs: SyncErrorLogs,
    networkStatusHelper: NetworkMonitor,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    coroutinesScopes: CoroutinesScopes
) : BaseSyncProcessorImpl(
    workManager, syncHelper, syncPermissions, syncOffices, syncErrorLogs,
    networkStatusHelper, sessionReader, syncAnalyticsEventsUseCase,
    coroutinesScopes,
) {
    override suspend fun syncCountrySpecific(force: Boolean) {
        coroutineScope {
            // Awaiting right away makes the caller suspend until the block ends, and any exception
            // thrown inside leaves coroutineScope, so later steps and their statuses are skipped.
            async {
                syncCFCanceledDistributedCardsUseCase()
                // Each status is reported only after the call before it returns normally.
                updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)

                syncCFReturnedItemsUseCase()
                updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)

                syncCFDistributedCardsUseCase()
                updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
            }.await()
        }

        // This runs only once the scope above has finished without an exception.
        syncBeneficiaries()
    }

    /**
     * Pairs the beneficiaries use case call with its completion status so that both happen
     * together.
     */
    private suspend fun syncBeneficiaries() {
        syncCFBeneficiariesUseCase()
        updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
    }
}
