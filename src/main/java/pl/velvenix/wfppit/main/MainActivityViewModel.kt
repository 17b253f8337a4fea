/*
 * Runs the main screen's session-wide behavior: logout with a reason message, the one-hour
 * inactivity lock, periodic and on-demand synchronization, and forwarding of mesh messages. logout
 * maps an action to an optional message resource and passes it to checkAgainst. checkAgainst
 * requests a server logout, stops the mesh, resets stored auth state, clears the session and
 * cancels the inactivity timer. The init block wires the inactivity interactor and mesh callbacks
 * to errorSink and navigator, so warnings, the lock screen and the mesh dialog all arrive through
 * them. Sync runs as a WorkManager periodic job or through performSync, whose failure path updates
 * syncHelper.
 */
package pl.velvenix.wfppit.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LayoutSyncRequiredDialogBinding
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.di.modules.http.LogoutHelper.Action
import pl.velvenix.wfppit.domain.interactors.login.LoginRepositoryHolder
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.SyncWorker
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.InactivityInteractor
import pl.velvenix.wfppit.utils.Precondition
import pl.velvenix.wfppit.utils.SyncHelper
import auth.AuthManager
import app.session.ConfigLocaleHolder
import javax.inject.Provider
import mesh.MeshMessageHandler
import net.openid.appauth.AuthState
import usersession.currentCountry

class MainActivityViewModel(
    val userSession: AuthSession,
    private val authManager: AuthManager,
    private val syncProcessor: SyncCoordinator,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    private val logout: LoginRepositoryHolder,
    val logoutHelper: LogoutHelper,
    val workManager: WorkManager,
    private val verifyIfSelectedLanguageIsSupported: ConfigLocaleHolder,
    val userSessionReader: UserSessionReader,
    val systemServiceHelper: Precondition,
    val dateTimeProvider: Clock,
    private val syncHelper: SyncHelper,
    private val meshProcessor: MeshProcessor,
    private val meshMessageHandler: Provider<MeshMessageHandler>,
    configuration: CountrySessionConfig,
    inactivityInteractorFactory: InactivityInteractor.InactivityInteractorFactory
) :
    BaseViewModelData<LoginActivityData>(LoginActivityData(false)) {
    /**
     * Read once at construction and used as the display duration of the sync-success label in
     * performSync.
     */
    val configVersion = configuration.configuration.errorMessagesDuration
    /**
     * Assigned in init with the one-hour timeout, started by startInactivityTimer and cancelled by
     * checkAgainst during logout.
     */
    val inactivityInteractor: InactivityInteractor
    /**
     * Carries the message resource for the screen after a logout; it is null for a user-initiated
     * logout.
     */
    val logoutMessage = SingleLiveEvent<Int?>()
    val unsyncedMessage = SingleLiveEvent<Int>()

    /**
     * Only the listed actions lead to logout. UNSYNCHRONIZED_DATA_EXISTS shows the unsynced
     * warning and keeps the session, and any other action returns without doing anything.
     */
    fun logout(action: Action) {
        var logoutMessage: Int? = null
        when (action) {
            Action.USER_INITIATED -> {
            }
            Action.AUTH_ERROR -> logoutMessage = R.string.unauthorized
            Action.PERMISSIONS_CHANGED -> logoutMessage = R.string.permissions_have_changed
            Action.AUTO_LOGOUT_INACTIVITY -> logoutMessage =
                R.string.you_have_been_logged_out_due_to_inactivity
            Action.CONFIG_CHANGED -> logoutMessage = R.string.config_changed
            Action.LANGUAGE_CHANGED -> logoutMessage = R.string.re_login_is_required
            Action.UNSYNCHRONIZED_DATA_EXISTS -> {showUnsyncedMessage(); return }
            Action.COUNTRY_NOT_SUPPORTED -> logoutMessage = R.string.country_not_supported
            else -> return
        }
        checkAgainst(logoutMessage, action)
    }

    private fun checkAgainst(logoutMessage: Int?, action: Action) {
        // While a sync is running, logout is skipped for every action except PERMISSIONS_CHANGED,
        // which proceeds even mid-sync.
        if (syncHelper.syncStatus.value == SyncHelper.SyncStatus.SYNC_IN_PROGRESS && action != Action.PERMISSIONS_CHANGED) {
            return
        }

        // The server logout runs in a coroutine and is not awaited, so the local teardown below
        // goes ahead without waiting for it.
        launchInScope{
            logout.loginRepository.api.logout()
        }

        meshProcessor.stop()
        val authState = authManager.getAuthState()

        val lastResponse = authState.lastAuthorizationResponse
        // The verifier comes from the last authorization request when one exists, otherwise the
        // refresh token is used; stored auth state is replaced with an empty AuthState only when
        // either is non-null.
        val codeVerifier = if (lastResponse != null) lastResponse.request.codeVerifier else authState.refreshToken

        if (codeVerifier != null) {
            authManager.saveAuthState(AuthState())
        }
        userSession.clearSession()
        // Posted only after the session has been cleared.
        this.logoutMessage.setValue(logoutMessage)
        userSession.setFlowState(null)
        inactivityInteractor.cancel()
    }

    fun showUnsyncedMessage() {
        // Ethiopia and Palestine get the 30-day wording; every other country, and a null current
        // country, gets the 48-hour wording.
        val youHaveNotSynchronizedYourDevice =
            if (listOf(
                    Country.ETHIOPIA,
                    Country.PALESTINE
                ).contains(userSessionReader.currentCountry())
            ) R.string.you_have_not_synchronized_your_device_30_days
            else R.string.you_have_not_synchronized_your_device_48_hours

        unsyncedMessage.setValue(
            youHaveNotSynchronizedYourDevice
        )
    }

    fun startInactivityTimer() {
        // Nothing in the app disables auto-logout or the lock, so the timer always starts.
        run {
            inactivityInteractor.start()
        }
    }

    /**
     * The lock screen was passed: the inactivity timer runs again from now.
     */
    fun onUnlocked() {
        startInactivityTimer()
    }

    /**
     * The device credential was confirmed on the lock screen: unlock as the biometric path does
     * and leave the lock screen.
     */
    fun setUserCanAuthenticatePostDeviceCredentialSuccess() {
        userSessionReader.isLoggedIn = false
        onUnlocked()
        navigator.navigateUp()
    }

    /**
     * The device credential was not confirmed: the lock screen stays and asks again.
     */
    fun setShowAuthenticationData(context: Context) {
        errorSink.showResource(LabelSink.ErrorMessage(R.string.authentication_prompt_subtitle))
    }

    /**
     * Schedules SyncWorker every 15 minutes, which is the WorkManager minimum, first after a
     * 15-minute delay, and only on a connected network; the battery, charging, idle and storage
     * requirements are all off. enqueue is not unique, so each call adds another periodic request.
     */
    fun registerPeriodicSync() {
        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
            setRequiresBatteryNotLow(false)
            setRequiresCharging(false)
            setRequiresDeviceIdle(false)
            setRequiresStorageNotLow(false)
        }.build()

        PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build().also {
                workManager.enqueue(it)
            }
    }

    fun checkIfAnyUnsynchronizedItems() {
        launchInScope {
            // The !! throws when the session has no current country. The check receives the
            // country, true and the offline flag, and a true result shows the unsynced warning.
            val showUnsyncedMessage = checkIfAnyUnsynchronizedItems(userSessionReader.currentCountry()!!, true, userSessionReader.isOffline)

            if (showUnsyncedMessage) {
                showUnsyncedMessage()
            }
        }
    }

    fun performSync() {
        launchInScope {
            try {
                // Any exception from fetching the sync token skips the dismiss and the success
                // label and goes to showSyncFailure.
                syncProcessor.fetchSyncToken(false, false)
                DialogUtils.currentDialog?.dismiss()
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.synchronization_successful), false, configVersion)
            } catch (e: Exception) {
                showSyncFailure(e)
            }
        }
    }

    private fun showSyncFailure(exception: Exception) {
        // Runs only while a dialog is current: it inflates a sync-required layout from that
        // dialog's context, enables its button, shows its label and hides its icon.
        DialogUtils.currentDialog?.let { dialog ->
            LayoutSyncRequiredDialogBinding.inflate(LayoutInflater.from(dialog.context)).also {
                if (DialogUtils.currentDialog != null) {
                    it.syncNowBtn.isEnabled = true
                    it.syncNowLabel.visibility = View.VISIBLE
                    it.syncNowIcon.visibility = View.GONE
                }
            }
        }
        // Clears the in-progress state and passes the failure along before the error is shown.
        syncHelper.setSyncInProgress(false, exception)

        errorSink.showError(exception)
    }


    private companion object {
        /**
         * 1 hour is 3,600,000 ms, so the warning mark below is 3,600,000 − 10,000 = 3,590,000 ms.
         */
        private val INACTIVITY_TIMEOUT_MS = 1.hours.inWholeMilliseconds
        private val INACTIVITY_WARNING_MS = INACTIVITY_TIMEOUT_MS - 10.seconds.inWholeMilliseconds
    }

    init {
        // The first lambda shows the lock warning message, and the second navigates to the locked
        // screen.
        inactivityInteractor = inactivityInteractorFactory.create(INACTIVITY_WARNING_MS, INACTIVITY_TIMEOUT_MS, {
            errorSink.showResource(
                LabelSink.ErrorMessage(R.string.application_lock_warning_message)
            )
        }, {
            navigator.navigate(R.id.lockedScreen)
        })

        meshProcessor.setValueListener { value ->
            launchInScope {
                // The handler is taken from the provider for each incoming value, and each value
                // is handled in its own coroutine.
                meshMessageHandler.get().handleMessage(value)
            }
        }
        meshProcessor.setAdvertiseCallback {
            // The advertise callback opens the mesh-disconnected dialog through the navigator.
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMeshDisconnectedDialog))
        }
    }
}
