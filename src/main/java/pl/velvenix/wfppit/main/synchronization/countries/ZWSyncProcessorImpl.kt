/*
 * Runs the ZW-specific part of a synchronization. It calls the injected sync use cases in a fixed
 * order and reports progress through the inherited updateProgress after each group. It ends by
 * refreshing the device daily counter for the current date. The shared dependencies are handed to
 * BaseSyncProcessorImpl.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.LocalDateTime
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.dailycounters.usecases.RefreshDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.zw.usecase.SyncDistributedCardsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWCardsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWDistributionItemsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWPlansUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

class ZWSyncProcessorImpl(
    private val syncZWDistributionItemsUseCase: SyncZWDistributionItemsUseCase,
    private val syncZWBeneficiariesUseCase: SyncZWCardsUseCase,
    private val syncCardDistributionUseCase: SyncDistributedCardsUseCase,
    private val syncCanceledDistributedCardsUseCase: SyncZWPlansUseCase,
    private val refreshDeviceDailyCounterUseCase: RefreshDeviceDailyCounterUseCase,
    private val sessionReader: UserSessionReader,
    workManager: WorkManager,
    syncHelper: SyncHelper,
    syncPermissions: SyncPermissions,
    syncOffices: SyncOffices,
    syncErrorLogs: SyncErrorLogs,
    networkStatusHelper: NetworkMonitor,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    coroutinesScopes: CoroutinesScopes
) : BaseSyncProcessorImpl(workManager, syncHelper, syncPermissions, syncOffices, syncErrorLogs, networkStatusHelper, sessionReader, syncAnalyticsEventsUseCase, coroutinesScopes) {

    /**
     * Steps run one after another. If a use case throws, coroutineScope rethrows the failure and
     * the later steps are skipped.
     */
    override suspend fun syncCountrySpecific(inc:Boolean) {
        coroutineScope {
            // The block is awaited immediately, so every distribution step finishes before the
            // beneficiaries sync starts. Inside it, the cancelled-distributions progress is
            // reported before the distributed cards and items are fetched.
            val syncDistributionAsync = async {
                syncCanceledDistributedCardsUseCase()
                updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)
                syncCardDistributionUseCase()
                syncZWDistributionItemsUseCase()
                updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
            }
            syncDistributionAsync.await()
        }
        syncBeneficiaries()
        // Formats the current local time with the shared ISO formatter. The string goes to the
        // counter refresh together with the session's item type and token.
        val date = DateFormats.isoDateFormatter.print(LocalDateTime.now())
        refreshDeviceDailyCounterUseCase(date, sessionReader.itemType, sessionReader.idToken)
    }

    /**
     * BENEFICIARIES_SYNC_COMPLETE is reported only after the card use case returns normally.
     */
    private suspend fun syncBeneficiaries() {
        syncZWBeneficiariesUseCase()
        updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
    }

}
