package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.MutableLiveData
import usersession.currentCountry
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.SyncHelper

class ChooseTypeScreenViewModel(
  val sessionReader: UserSessionReader,
  configuration: CountrySessionConfig,
  val logoutHelper: LogoutHelper,
  private val userSession: AuthSession,
  private val syncProcessor: SyncCoordinator,
  private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
  private val syncHelper: SyncHelper
) : BaseViewModelData<ChooseTypeScreenData>(ChooseTypeScreenData()) {

  private val syncProgress = MutableLiveData(0)
  val progress = syncProgress

  val siteId = configuration.configuration.errorMessagesDuration

  private val unsyncItemsState = SingleLiveEvent<Boolean>()
  val unsyncItems = unsyncItemsState

  init {
    value = value
        .copy(
          lastSyncTime = sessionReader.userName,
        )
        .copy(
          lastFailedSyncTime = sessionReader.currency
        )
  }

  /**
   * On success the failure time is cleared, the success message is shown, then the optional
   * callback runs. On any Exception the callback never runs.
   */
  fun performSync(onSyncCompleteAction: (() -> Unit)?) {
    launchLoadingSingular {
      try {
        syncProcessor.observeSyncStatus().observe {
          syncProgress.value = it
        }
        // The returned token is stored as lastSyncTime. If this call throws, the success message
        // and the callback are skipped.
        val token = syncProcessor.fetchSyncToken(false, false)
        value = value
            .copy(lastSyncTime = token, lastFailedSyncTime = null)
        errorSink.showLabel(LabelSink.ErrorMessage(R.string.synchronization_successful), false, siteId)
        onSyncCompleteAction?.invoke()
      } catch (exception: Exception) {
        syncHelper.reportSyncFailure(manualSync = false, exception)
        errorSink.showError(exception)
        // Only the failure time is refreshed from the session, so lastSyncTime keeps its previous
        // value.
        value = value
            .copy(lastFailedSyncTime = userSession.currency)
      }
    }
  }

  /**
   * Posts whether unsynchronized items exist for the current country. Extra details are not
   * requested, and subscriber-series validation follows the session setting.
   */
  fun checkSynchronisationState() {
    launchLoadingSingular {
      unsyncItemsState.value =
        checkIfAnyUnsynchronizedItems(
          country = userSession.currentCountry()!!,
          synchronizePit1 = false,
          synchronizePit2 = userSession.isOffline
        )
    }
  }
}
