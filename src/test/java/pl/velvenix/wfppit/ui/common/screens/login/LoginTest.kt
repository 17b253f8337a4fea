/*
 * Tests login against the stub server. The password tests build LoginViewModel by hand from the
 * same session, HTTP client, Retrofit API and interactors the app uses, and record every label its
 * error sink gets. The OpenID test runs under App with undeclared activities refused. It drives
 * AppAuth's activities through a browser package it registers, and it signs in by requesting the
 * page's URL directly, without following redirects. The redirect's Location is then fed back
 * through the activity the manifest declares for it.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.AuthManager
import android.net.Uri
import net.openid.appauth.AuthorizationService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.App
import pl.velvenix.app.AppDriver
import pl.velvenix.app.waitFor
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.data.NetworkDataSource
import pl.velvenix.wfppit.data.network.AuthApi
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.di.modules.http.HttpModule
import pl.velvenix.wfppit.di.modules.http.HttpModuleProvider
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.login.GetAndSavePermissions
import pl.velvenix.wfppit.domain.interactors.login.Login
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.PersistentUserSession
import pl.velvenix.wfppit.session.isLoggedIn
import pl.velvenix.wfppit.utils.SyncHelper
import server.StubServer
import usersession.currentUser

/** Job 1: password login against the stub server, through the login screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTest {
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Session backed by its own preferences file; the view model, the HTTP client and Login all
     * share it, so the assertions read what login saved.
     */
    private val session = PersistentUserSession(context.getSharedPreferences("login-test", Context.MODE_PRIVATE))
    /**
     * Both kinds of sink output go into this one list. An empty list means no error was shown, and
     * the wrong-password test expects exactly one entry.
     */
    private val labels = ArrayList<LabelSink.LabelProvider>()

    private fun viewModel(): LoginViewModel {
        // The session is pointed at the stub server before the client and Retrofit are built from
        // it.
        session.customUrl = server.url
        val logoutHelper = LogoutHelper()
        val client = HttpModuleProvider.httpClient(session, logoutHelper)
        val api = HttpModule().apiRetrofitClient(client, session).create(AuthApi::class.java)
        val source = NetworkDataSource(api)
        val letters = SessionInitialLetterHolder(session)
        // Login and GetAndSavePermissions get the same source and session, so the permissions
        // saved during login show up in session.permissions.
        val login = Login(source, GetAndSavePermissions(source, session), letters, session)
        return LoginViewModel(session, letters, logoutHelper, SyncHelper(session), AuthManager(session), AuthorizationService(context), login).apply {
            errorSink = object : LabelSink {
                // The isError flag and id are dropped; only the label itself is recorded.
                override fun showLabel(label: LabelSink.LabelProvider, isError: Boolean, id: Int?) { labels += label }
                override fun showResource(message: LabelSink.ErrorMessage) { labels += message }
            }
        }
    }

    private fun logIn(vm: LoginViewModel, email: String, password: String) =
        await(vm) { vm.launchLoadingSingular { vm.performLogin(email, password) } }

    /**
     * Polls at most 200 rounds with 25 ms sleeps and returns quietly if loading never ends; the
     * assertions that follow then report the state.
     */
    private fun await(vm: LoginViewModel, start: () -> Unit) {
        start()
        // The calls run on OkHttp's threads and resume on the main looper.
        repeat(200) {
            // Idling runs the continuations that the OkHttp threads queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (!vm.value.isLoading) return
            Thread.sleep(25)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun logsInWithTheServersUserAndPermissions() {
        val vm = viewModel()
        logIn(vm, "field@example.org", "test1234")
        assertTrue(vm.value.isLoggedIn)
        assertTrue(session.isLoggedIn())
        assertEquals("user-1", session.currentUser()?.id)
        assertTrue(session.permissions.isNotEmpty())
        // Login itself picks no flow.
        assertEquals(FlowType.NOT_SELECTED, session.flow)
        assertTrue(labels.isEmpty())
    }

    @Test
    fun wrongPasswordShowsTheRefusalAndStaysLoggedOut() {
        val vm = viewModel()
        logIn(vm, "field@example.org", "wrong")
        assertFalse(vm.value.isLoggedIn)
        assertFalse(session.isLoggedIn())
        // The refusal arrives as exactly one resource message, the incorrect-login string.
        assertEquals(listOf(LabelSink.ErrorMessage(R.string.login_or_password_is_incorrect)), labels)
    }

    /**
     * Job 1 by the organisation account, from the launcher on a host that starts only declared activities: AppAuth's
     * activities take the browser to the stand-in's sign-in page and bring its redirect back to the login screen.
     */
    @Test
    @Config(application = App::class)
    fun signsInThroughTheOpenIdStandIn() {
        // Unlike the class's plain Application, App needs the key store and the server URL set
        // before any activity starts.
        AndroidKeyStoreStandIn.install()
        AppDriver(server).pointAppAtServer()
        // With this set, starting an intent that resolves to no declared activity throws.
        shadowOf(context as Application).checkActivities(true)
        // Without a browsable http/https handler, AppAuth has no browser to open the page in.
        installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.oauthLoginButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent the login screen started for AppAuth; hostStarts runs the activity declared
        // for it.
        val request = shadowOf(login).nextStartedActivity
        val authorization = hostStarts(request)
        // The browser's part: the user signs in on the stand-in's page, which redirects back to the app.
        val page = shadowOf(authorization.get()).nextStartedActivity
        assertEquals(BROWSER.packageName, page.`package`)
        // The credentials go on the page URL as query parameters. Redirects are not followed, so
        // the Location header holds the app's redirect URI.
        val signIn = URL(page.data!!.buildUpon().appendQueryParameter("login_hint", "field@example.org")
            .appendQueryParameter("password", "test1234").build().toString()).openConnection() as HttpURLConnection
        signIn.instanceFollowRedirects = false
        // The redirect is wrapped the way a browser would send it, and it must resolve to an
        // activity declared in the app.
        val receiver = hostStarts(Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE))
        // The receiver forwards the redirect as its next started activity. Delivering that as a
        // new intent to the paused authorization activity and resuming it sets that activity's
        // result.
        authorization.pause().newIntent(shadowOf(receiver.get()).nextStartedActivity).resume()
        val result = shadowOf(authorization.get())
        // That result is returned to the login screen as the answer to the original request. The
        // login screen then finishes signing in and starts MainActivity.
        shadowOf(login).receiveResult(request, result.resultCode, result.resultIntent)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("user-1", login.userSessionReader.currentUser()?.id)
    }

    /** The device's browser: a full browser (http and https) that the sign-in page opens in. */
    private fun installBrowser() = shadowOf(context.packageManager).apply {
        installPackage(PackageInfo().apply { packageName = BROWSER.packageName; signatures = arrayOf(Signature("0b")) })
        addActivityIfNotPresent(BROWSER)
        addIntentFilterForActivity(BROWSER, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** Starts [intent] as the host does: the activity the manifest declares for it, or none. */
    private fun hostStarts(intent: Intent): ActivityController<Activity> {
        // The !! and the package check require the intent to resolve to one of the app's own
        // activities, which is then loaded by class name.
        val declared = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(context.packageName, declared.packageName)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(declared.name) as Class<Activity>, intent).setup()
    }

    private companion object {
        /**
         * Outside the app's package, so hostStarts never runs it; the test only reads the intents
         * sent to it.
         */
        val BROWSER = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
    }
}
