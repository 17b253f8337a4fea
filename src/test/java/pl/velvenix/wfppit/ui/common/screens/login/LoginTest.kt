package pl.velvenix.wfppit.ui.common.screens.login

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.AuthManager
import android.net.Uri
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvenix.wfppit.cbt.R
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
    private val session = PersistentUserSession(context.getSharedPreferences("login-test", Context.MODE_PRIVATE))
    private val labels = ArrayList<LabelSink.LabelProvider>()

    private fun viewModel(): LoginViewModel {
        session.customUrl = server.url
        val logoutHelper = LogoutHelper()
        val client = HttpModuleProvider.httpClient(session, logoutHelper)
        val api = HttpModule().apiRetrofitClient(client, session).create(AuthApi::class.java)
        val source = NetworkDataSource(api)
        val letters = SessionInitialLetterHolder(session)
        val login = Login(source, GetAndSavePermissions(source, session), letters, session)
        return LoginViewModel(session, letters, logoutHelper, SyncHelper(), AuthManager(session), AuthorizationService(context), login).apply {
            errorSink = object : LabelSink {
                override fun showLabel(label: LabelSink.LabelProvider, isError: Boolean, id: Int?) { labels += label }
                override fun showResource(message: LabelSink.ErrorMessage) { labels += message }
            }
        }
    }

    private fun logIn(vm: LoginViewModel, email: String, password: String) =
        await(vm) { vm.launchLoadingSingular { vm.performLogin(email, password) } }

    private fun await(vm: LoginViewModel, start: () -> Unit) {
        start()
        // The calls run on OkHttp's threads and resume on the main looper.
        repeat(200) {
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
        assertEquals(FlowType.NOT_SELECTED, session.flow)
        assertTrue(labels.isEmpty())
    }

    @Test
    fun wrongPasswordShowsTheRefusalAndStaysLoggedOut() {
        val vm = viewModel()
        logIn(vm, "field@example.org", "wrong")
        assertFalse(vm.value.isLoggedIn)
        assertFalse(session.isLoggedIn())
        assertEquals(listOf(LabelSink.ErrorMessage(R.string.login_or_password_is_incorrect)), labels)
    }

    @Test
    fun signsInThroughTheOpenIdStandIn() {
        val vm = viewModel()
        vm.loginWithOAuth()
        val request = vm.authRequestEvent.value!!
        // The browser's part: the user signs in on the stand-in's page, which redirects back.
        val page = URL(request.toUri().buildUpon().appendQueryParameter("login_hint", "field@example.org")
            .appendQueryParameter("password", "test1234").build().toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = Uri.parse(page.getHeaderField("Location"))
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        await(vm) { vm.launchLoadingSingular { vm.performActionWithTokens(response.accessToken) } }
        assertTrue(vm.value.isLoggedIn)
        assertEquals("user-1", session.currentUser()?.id)
    }
}
