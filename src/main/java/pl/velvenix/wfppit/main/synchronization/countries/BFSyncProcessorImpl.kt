/*
 * Supplies the country-specific part of a sync built on BaseSyncProcessorImpl, which receives the
 * shared helpers and session reader through its constructor. The overridden syncCountrySpecific
 * syncs distribution data, then beneficiaries, then refreshes the device daily counter. Each stage
 * reports a SyncStatus through updateProgress after its use cases return. The session reader is
 * both kept here and passed up, because item type and id token are read from it directly.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.LocalDateTime
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.dailycounters.usecases.RefreshDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.bf.usecase.SyncDistributedCardsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFItemsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFItemsUseCaseAlt
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncUseCase
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

internal class BFSyncProcessorImpl(
  private val syncBFDistributionItemsUseCase: SyncUseCase,
  private val syncBFBeneficiariesUseCase: SyncBFItemsUseCase,
  private val syncCardDistributionUseCase: SyncDistributedCardsUseCase,
  private val sessionReader: UserSessionReader,
  private val syncCanceledDistributedCardsUseCase: SyncBFItemsUseCaseAlt,
  private val refreshDeviceDailyCounterUseCase: RefreshDeviceDailyCounterUseCase,
  workManager: WorkManager,
  syncHelper: SyncHelper,
  syncPermissions: SyncPermissions,
  syncOffices: SyncOffices,
  syncErrorLogs: SyncErrorLogs,
  networkStatusHelper: NetworkMonitor,
  syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
  coroutinesScopes: CoroutinesScopes
) : BaseSyncProcessorImpl(
  workManager = workManager,
  syncHelper = syncHelper,
  syncPermissions = syncPermissions,
  syncOffices = syncOffices,
  syncErrorLogs = syncErrorLogs,
  networkStatusHelper = networkStatusHelper,
  sessionReader = sessionReader,
  syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
  coroutinesScopes = coroutinesScopes
) {

  /**
   * The steps run one after another, so an exception in an earlier step skips the later ones,
   * including the counter refresh.
   */
  override suspend fun syncCountrySpecific(force: Boolean) {
    syncDistributionItems()
    syncBeneficiaries()
    // The current local date-time is printed with the shared ISO formatter and sent with the
    // session's item type and id token.
    refreshDeviceDailyCounterUseCase(DateFormats.isoDateFormatter.print(LocalDateTime.now()), sessionReader.itemType, sessionReader.idToken)
  }

  // Cancelled cards, distributed cards and distribution items, in that order
  private suspend fun syncDistributionItems() {
    // The single async is awaited at once, so the work runs sequentially, and coroutineScope
    // rethrows any failure from it to the caller.
    coroutineScope {
      val syncDistributionAsync = async {
        syncCanceledDistributedCardsUseCase.invoke()
        // This status is reported before distributed cards are synced, so it marks only the
        // cancelled-card step.
        updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)
        syncCardDistributionUseCase.syncDistributedCards(sessionReader.itemType)
        syncBFDistributionItemsUseCase()
        updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
      }
      syncDistributionAsync.await()
    }
  }

  private suspend fun syncBeneficiaries() {
    syncBFBeneficiariesUseCase()
    updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
  }
}
