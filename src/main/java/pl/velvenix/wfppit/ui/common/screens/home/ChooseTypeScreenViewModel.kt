package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.y_2
import extensions.currentCountry
import extensions.showError
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.SyncHelper

class ChooseTypeScreenViewModel(
  private val sessionReader: UserSessionReader,
  configuration: CountrySessionConfig,
  private val logoutHelper: LogoutHelper,
  private val userSession: AuthSession,
  private val syncProcessor: SyncCoordinator,
  private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
  private val syncHelper: SyncHelper
) : BaseViewModelData<ChooseTypeScreenData>(ChooseTypeScreenData()) {

  private val syncProgress = y_2(0)
  val progress = syncProgress

  val siteId = configuration.getConfiguration().siteId

  private val unsyncItemsState = SingleLiveEvent<Boolean>()
  val unsyncItems = unsyncItemsState

  init {
    setValue(
      getValue()
        .copy(
          lastSyncTime = sessionReader.getRefreshToken(),
        )
        .copy(
          lastFailedSyncTime = sessionReader.getLastFailedSyncTime()
        )
    )
  }

  /**
   * On success the failure time is cleared, the success message is shown, then the optional
   * callback runs. On any Exception the callback never runs.
   */
  fun performSync(onSyncCompleteAction: (() -> Unit)?) {
    launchLoadingSingular {
      try {
        observe(syncProcessor.observeSyncStatus()) {
          syncProgress.k(it)
        }
        // The returned token is stored as lastSyncTime. If this call throws, the success message
        // and the callback are skipped.
        val token = syncProcessor.fetchSyncToken(false, false)
        setValue(
          getValue()
            .copy(lastSyncTime = token, lastFailedSyncTime = null)
        )
        errorSink.showMessage(R.string.synchronization_successful, siteId = siteId)
        onSyncCompleteAction?.invoke()
      } catch (exception: Exception) {
        syncHelper.reportSyncFailure(manualSync = false, exception)
        errorSink.showError(exception)
        // Only the failure time is refreshed from the session, so lastSyncTime keeps its previous
        // value.
        setValue(
          getValue()
            .copy(lastFailedSyncTime = userSession.getFailedSyncTime())
        )
      }
    }
  }

  /**
   * Posts whether unsynchronized items exist for the current country. Extra details are not
   * requested, and subscriber-series validation follows the session setting.
   */
  fun checkSynchronisationState() {
    launchLoadingSingular {
      unsyncItemsState.k(
        checkIfAnyUnsynchronizedItems(
          country = userSession.currentCountry(),
          showMoreDetails = false,
          validateSubscriberSeriesItems = userSession.shouldValidateSubscriberSeries()
        )
      )
    }
  }
}
