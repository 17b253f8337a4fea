package pl.velvenix.wfppit.ui.common.screens.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.injection.ViewModelFactory
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.main.BaseActivity
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.session.isLoggedIn
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.SyncHelper

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var userSessionReader: UserSessionReader
    @Inject
    lateinit var vmFactory: ViewModelFactory<LoginViewModel>
    lateinit var vm: LoginViewModel
    @Inject
    lateinit var localeHelper: LocaleHelper
    @Inject
    lateinit var authService: javax.inject.Provider<AuthorizationService>
    @Inject
    lateinit var logoutHelper: LogoutHelper
    @Inject
    lateinit var syncHelper: SyncHelper

    private val log: Logger = LoggerFactory.getLogger(LoginActivity::class.java)

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result that carries no Intent is dropped without any message or log.
            val data = it.data ?: return@registerForActivityResult
            val resp = AuthorizationResponse.fromIntent(data)
            val ex = AuthorizationException.fromIntent(data)
            // A readable response wins; the exception is only logged when no response could be
            // read from the Intent.
            if (resp != null) {
                log.info("logged in")
                vm.launchLoadingSingular { vm.performActionWithTokens(resp.accessToken) }
            } else {
                log.error("login error: {}", ex)
                vm.errorSink.showLabel(LabelSink.ErrorMessage(R.string.something_went_wrong), isError = true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate.
        NetworkUtils.init(this)
        super.onCreate(savedInstanceState)
        // localeHelper is read right after super.onCreate, so the injected fields must already be
        // set by then.
        localeHelper.setLanguage(this, localeHelper.language)
        setContentView(R.layout.activity_login)

        // activity_login must contain a NavHostFragment with id login_nav_host, or this cast
        // throws.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        vm = createViewModel(ViewModelProvider(this, vmFactory), LoginViewModel::class.java, navController, findViewById(android.R.id.content))

        observe(vm.liveData) {
            val data = it as LoginActivityData
            if (data.isLoggedIn) {
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes this activity and anything below it, so Back
                // cannot return to login.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
                finish()
            }
        }

        observe(vm.authRequestEvent) {
            val request = it as AuthorizationRequest
            try {
                val intent = authService.get().getAuthorizationRequestIntent(request)
                activityResultLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                DialogUtils.showInfoDialog(this, getString(R.string.browser_not_supported), getString(R.string.browser_not_supported_description), true) {}
            } catch (e: Exception) {
                vm.errorSink.showLabel(LabelSink.ErrorMessage(R.string.something_went_wrong), isError = true)
                CrashReporter.recordError(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This redirect keeps the current task, unlike the state observer above.
        if (userSessionReader.isLoggedIn()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        logoutHelper.logger.info("refreshed logged out state")
        // Both publishers are reset on every resume, even when redirecting, so observers start
        // from NO_ACTION and INACTIVE.
        logoutHelper.logoutAction.value = LogoutHelper.Action.NO_ACTION
        syncHelper.logger.info("refreshed sync state")
        syncHelper.syncStatus.value = SyncHelper.SyncStatus.INACTIVE

    }

    companion object
}
