/*
 * Hosts the post-login screen: onCreate tags crash reports with session data, inflates the layout,
 * builds the view model around the nav controller, picks the start destination from the session
 * flow and wires the bottom navigation. The view model's LiveData drives the rest: logoutMessage
 * leads back to LoginActivity, and unsyncedMessage opens a blocking sync dialog. Every
 * LogoutHelper.logoutAction value goes to vm.logout. onResume and onPause pair up the network
 * callback, the remote config listener and the inactivity timer. User interaction refreshes the
 * last-activity time and reschedules a one-hour InactivityWorker.
 */
package pl.velvenix.wfppit.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import pl.velvenix.wfppit.main.BottomNavVisibilityListener
import app.flow.nav.NavGraphProvider
import app.flow.nav.NavMenuItemListener
import app.injection.ViewModelFactory
import org.joda.time.DateTime
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.ActivityMainBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutSyncRequiredDialogBinding
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.InactivityWorker
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.utils.CrashlyticsTag
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.EnvironmentConfig
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.onGetTimeZoneListener
import usersession.currentCountry
import usersession.currentUser

/**
 * Main screen hosting the bottom navigation, the session checks and the sync/logout dialogs.
 */
class MainActivity : BaseActivity(){

    @Inject
    lateinit var userSessionReader: UserSessionReader

    @Inject
    lateinit var loginApiHelper: SessionInitialLetterHolder

    @Inject
    lateinit var officeHelper: OfficeNameResolver

    @Inject
    lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var logoutHelper: LogoutHelper

    /**
     * Its networkCallback is registered in onResume and unregistered in onPause, so it only
     * reports while the screen is in the foreground.
     */
    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appEnvironmentHelper: EnvironmentConfig

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var flowNavDirectionProvider: NavGraphProvider

    @Inject
    lateinit var bottomNavigationObserver: NavMenuItemListener

    /**
     * Holds configUpdateRegistration, which is added on each resume and removed and cleared on
     * each pause.
     */
    @Inject
    lateinit var firebaseRemoteConfigHelper: ForceUpdateDialog

    /**
     * Nullable so onDestroy can drop the view tree; the !! reads assume they run between
     * setContentView and onDestroy.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * Assigned in onCreate after setContentView, because creating it needs navController.
     */
    lateinit var vm: MainActivityViewModel

    /**
     * NavController of the main nav host. Available only after onCreate().
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        NetworkUtils.inject(this)
        // Injected lateinit fields are read right after this call, so they must be filled by now
        // or an UninitializedPropertyAccessException is thrown.
        super.onCreate(savedInstanceState)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(userSessionReader.currentUser()?.id ?: "")
        crashlytics.setCustomKey(CrashlyticsTag.OFFICE_ID.getValue(), userSessionReader.currentUser()?.officeId ?: "")
        crashlytics.setCustomKey(CrashlyticsTag.COUNTRY_CODE.getValue(), userSessionReader.currentUser()?.countryCode ?: "")
        crashlytics.setCustomKey(CrashlyticsTag.DISTRIBUTION_SITE_ID.getValue(), userSessionReader.idToken)
        crashlytics.setCustomKey(CrashlyticsTag.FLOW.getValue(), userSessionReader.flow.name)
        crashlytics.setCustomKey(CrashlyticsTag.LAST_SYNC_TIME.getValue(), userSessionReader.userName ?: "")
        crashlytics.setCustomKey(CrashlyticsTag.MOBILE_APP_DEVICE_ID.getValue(), userSessionReader.sessionId)

        binding = ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))

        // Must precede any navController access: the getter finds the nav host fragment by id, and
        // before the layout is set the cast of a null fragment fails.
        setContentView(binding!!.root)

        // vm is assigned a few lines later, but a click can only arrive after onCreate returns, so
        // vm is set by then.
        binding!!.logoutBtn.setOnClickListener {
            vm.logout(LogoutHelper.Action.USER_INITIATED)
        }

        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            MainActivityViewModel::class.java,
            navController,
            findViewById<View>(android.R.id.content)
        )

        // Cancels the sync work before leaving, so it does not keep running for a session that has
        // ended.
        vm.logoutMessage.observe(this) { message ->
            vm.workManager.cancelUniqueWork("work_manager_sync_tag")
            // Inside apply, this is the Intent, so startActivity(this) launches it and the message
            // travels to LoginActivity as an extra.
            Intent(this, LoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("logout_message_arg", message)
                startActivity(this)
            }
            finish()
        }

        // message is a string resource id, resolved here with getString.
        vm.unsyncedMessage.observe(this) { message ->
            LayoutSyncRequiredDialogBinding.inflate(LayoutInflater.from(this)).also { dialogBinding ->
                dialogBinding.syncRequiredMessage.setText(getString(message))
                val dialog = AlertDialog.Builder(this)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
                    .create()
                // Dismisses whatever DialogUtils tracks as current, which is this dialog whenever
                // it was the one shown.
                dialogBinding.syncNowBtn.setOnClickListener {
                    DialogUtils.currentDialog?.dismiss()
                    vm.performSync()
                }
                // Only one such dialog is shown at a time
                val currentDialog = DialogUtils.currentDialog
                // When another tracked dialog is still showing, the newly built one is dropped and
                // never shown.
                if (currentDialog == null || !currentDialog.isShowing) {
                    dialog.show()
                    // The window exists once show() has run, so the transparent background is set
                    // afterwards.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    DialogUtils.currentDialog = dialog
                }
            }
        }

        vm.checkIfAnyUnsynchronizedItems()

        val navGraph = navController.navInflater.inflate(R.navigation.main_navigation)

        // Start destination depends on the flow of the logged session
        if (userSessionReader.sessionState.value != null) {
            // The provider's action for the session flow is looked up in the graph, and its
            // destination becomes the start destination; a graph without that action makes the !!
            // throw.
            val directions = flowNavDirectionProvider.createNavGraph(loginApiHelper.session.flow)
            navGraph.getAction(directions.actionId)!!.apply {
                navGraph.setStartDestination(this.destinationId)
            }
            // The action's arguments become the start destination's arguments.
            navController.setGraph(navGraph, directions.arguments)
        }
        // Toggles the bottom bar and the logout button as destinations change.
        navController.addOnDestinationChangedListener(BottomNavVisibilityListener(binding!!.bottomNavigation, binding!!.logoutBtn))
        // Bottom Navigation - item click events management
        binding!!.bottomNavigation.setOnNavigationItemSelectedListener(
            BottomNavItemListener(
                navController,
                flowNavDirectionProvider,
                bottomNavigationObserver
            ).apply {
                flowNavDirectionProvider.createNavGraph(userSessionReader.flow)
                // Seeds the flow the item listener uses for its first tab clicks.
                flowType = userSessionReader.flow
                // The distribute and cards tabs follow the flow picked on the home screen after this activity started.
                navController.addOnDestinationChangedListener { _, _, _ -> flowType = userSessionReader.flow }
            }
        )
        binding!!.bottomNavigation.setOnNavigationItemReselectedListener { item -> { /* NO-OP */} }

        // Checked once in onCreate, so a flow change later does not bring the cards tab back or
        // hide it.
        if (userSessionReader.flow in listOf(
                FlowType.ELIGIBILITY_CHECK,
                FlowType.FINAL_CHECK,
                FlowType.REPORT_AS_LOST,
                FlowType.PHONE_MODIFICATION,
                FlowType.VERIFICATION,
                FlowType.DISBURSEMENT_DISTRIBUTION,
                FlowType.DISBURSEMENT_FINAL_CHECK
            )) {
            // Hides the cards tab for the flows listed above.
            binding!!.bottomNavigation.menu.findItem(R.id.menu_cards).isVisible = false
        }

        userSessionReader.isOffline = configuration.configuration.syncOnlySelectedSubType

        // A missing or old stored version requires a full synchronization
        val syncedAppVersion = vm.userSessionReader.refreshToken?.toIntOrNull()
        // A stored value that does not parse as an int gives null. For example, "abc" gives null
        // and "598" gives 598, which is at most 610. Either way FULL_SYNC_REQUIRED is posted, and
        // the logoutAction observer set up below passes it to vm.logout.
        if (syncedAppVersion == null || syncedAppVersion <= 610) {
            vm.logoutHelper.logoutAction.value = LogoutHelper.Action.FULL_SYNC_REQUIRED
        }

        // Defaults are applied asynchronously, so values read before this completes may not
        // include them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)

        setOnGetTimeZoneListener()

        observeConnectionStatus()

        scheduleInactivityWorker()

        // Ribbon marking the QA and demo environments
        when (appEnvironmentHelper.environment.ordinal) {
            // The ribbon is chosen by enum ordinal, so reordering the environment enum changes
            // which ribbon appears.
            2 -> {
                binding!!.environmentTypeIcon.visibility = View.VISIBLE
                binding!!.environmentTypeIcon.setImageResource(R.drawable.ic_qa_ribbon)
            }
            4 -> {
                binding!!.environmentTypeIcon.visibility = View.VISIBLE
                binding!!.environmentTypeIcon.setImageResource(R.drawable.ic_demo_ribbon)
            }
            else -> {}
        }

        verifyIfSelectedLanguageIsSupported()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the destroyed view tree is not retained.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // ConnectivityManager throws IllegalArgumentException for a callback that is not
            // registered, which is caught and logged here.
            connectivityManager.unregisterNetworkCallback(networkStatusHelper.networkCallback)
        } catch (e: IllegalArgumentException) {
            LoggerFactory.getLogger(MainActivity::class.java).error("network callback was not registered", e)
        }

        firebaseRemoteConfigHelper.configUpdateRegistration?.remove()
        firebaseRemoteConfigHelper.configUpdateRegistration = null
        // Stops the inactivity timer while the screen is not in the foreground; onResume restarts
        // it.
        vm.inactivityInteractor.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Reset to disconnected before registering, so a stale true from before the pause does not
        // linger until the callback reports.
        networkStatusHelper.connected.value = false
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkStatusHelper.networkCallback)

        // Logout for inactivity when the last interaction is older than one hour
        val overdueDateTime = DateTime.now().minusHours(1).toInstant()
        // lastActivity must be set, or the !! throws. For example, with a last activity at 10:00
        // and a resume at 11:30, the cutoff is 10:30, 10:00 is earlier, and the result is true.
        val inactivityRestartRequired =
            userSessionReader.lastActivity!!.toInstant() < overdueDateTime
        val networkAvailable = networkStatusHelper.hasAllTransports()

        // The inactivity logout is posted only while hasAllTransports reports true; the
        // logoutAction observer then calls vm.logout.
        if (inactivityRestartRequired && networkAvailable) {
            logoutHelper.logoutAction.value = LogoutHelper.Action.AUTO_LOGOUT_INACTIVITY
        }

        if (vm.systemServiceHelper.isSatisfied()) {
            // Verifies session's timeout expiration
            vm.navigator.executePending()

            val oneHourAgo = vm.dateTimeProvider.currentDateTime().minusHours(1)
            val userSession = vm.userSession

            if (userSession.lastActivity!!.isBefore(oneHourAgo) || userSession.isLoggedIn) {
                vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showLockedScreen))
            }
        } else {
            // When systemServiceHelper is not satisfied, the security requirement screen is shown
            // instead of the lock check.
            vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showSecurityRequirementScreen))
        }

        // Restarted on each resume to match the cancel in onPause.
        vm.startInactivityTimer()

        firebaseRemoteConfigHelper.registerRemoteConfigListener()

        // An empty country code is passed when no current country is available.
        firebaseRemoteConfigHelper.showForceUpdateIfNeeded(
            this,
            configuration.configuration.appUpdateRedirectionLink,
            userSessionReader.currentCountry()?.code ?: ""
        )
    }

    override fun onUserInteraction() {
        super.onUserInteraction()

        // Last Interaction Persistence
        userSessionReader.lastActivity = DateTime()
        // The REPLACE policy restarts the one-hour delay. For example, an interaction at 9:00
        // schedules the worker for 10:00, and another at 9:40 moves it to 10:40.
        scheduleInactivityWorker()
        vm.startInactivityTimer()
    }

    /**
     * Sets a global lookup that returns the time zone of the current user's office. singleOrNull
     * yields null when no office, or more than one, matches the officeId, and the time zone is
     * then null.
     */
    private fun setOnGetTimeZoneListener() {
        // Time zone of the office the logged user belongs to
        onGetTimeZoneListener = {
            val session = officeHelper.authSession
            session.offices
                .singleOrNull { it.id == session.currentUser()?.officeId }
                ?.timezone
        }
    }

    /**
     * Routes every logoutAction value (full sync required, inactivity, and any others posted) into
     * vm.logout, tied to this activity's lifecycle.
     */
    private fun observeConnectionStatus() {
        logoutHelper.logoutAction.observe(this) { action ->
            vm.logout(action)
        }
    }

    /**
     * When a session exists and the current language code is not in the configured list, the
     * locale falls back to "en". A non-cancelable info dialog is then shown, and its callback
     * restarts this activity with its own intent so the new language applies. An empty supported
     * list always triggers the fallback while a session exists.
     */
    private fun verifyIfSelectedLanguageIsSupported() {
        val languages = configuration.configuration.supportedLanguages.map { it.code }
        if (!languages.contains(localeHelper.language) && userSessionReader.sessionState.value != null) {
            localeHelper.setLanguage(this, "en")
            DialogUtils.showInfoDialog(
                this,
                getString(R.string.language_not_supported),
                getString(R.string.language_not_supported_description),
                false
            ) {
                startActivity(intent)
                finish()
            }
        }
    }

    fun scheduleInactivityWorker() {
        val compressBuilder = OneTimeWorkRequest.Builder(InactivityWorker::class.java)
        compressBuilder.setInitialDelay(1, TimeUnit.HOURS)
        val compressRequest = compressBuilder.build()
        // The unique name keeps only one pending inactivity worker at a time, from both onCreate
        // and onUserInteraction.
        workManager.enqueueUniqueWork("work_manager_inactivity_tag", ExistingWorkPolicy.REPLACE, compressRequest)
    }

}
