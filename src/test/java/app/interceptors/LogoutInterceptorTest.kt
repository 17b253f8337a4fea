/*
 * Drives the real HTTP client against the stub server, with a session and a LogoutHelper built by
 * hand. The test logs in for a token, checks that a failed login does not trigger a logout, then
 * ends the session on the server. The next call comes back with 401, and the helper must then show
 * AUTH_ERROR.
 */
package app.interceptors

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvenix.wfppit.data.network.AuthApi
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.di.modules.http.HttpModule
import pl.velvenix.wfppit.di.modules.http.HttpModuleProvider
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.session.AuthenticatedPrincipal
import pl.velvenix.wfppit.session.PersistentUserSession
import server.StubServer

/** Job 5: once the server no longer knows the session's token, the next call logs the user out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutInterceptorTest {
    /**
     * Started when the test class is built, and stopped after each test.
     */
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aRefusedTokenLogsOutButAWrongPasswordDoesNot() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = PersistentUserSession(context.getSharedPreferences("logout-test", Context.MODE_PRIVATE))
        session.customUrl = server.url
        val logoutHelper = LogoutHelper()
        // The same session and helper go to both the client and the interceptor, so a refused call
        // reaches this helper.
        val api = HttpModule().apiRetrofitClient(HttpModuleProvider.httpClient(session, logoutHelper), session)
            .create(AuthApi::class.java)

        val token = api.login(LoginRequest("field@example.org", "test1234")).token
        session.setFlowState(AuthenticatedPrincipal(token, "field@example.org"))
        // Runs the main looper so that posted LiveData updates arrive before the asserts read
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, api.getCurrentUser().code())
        // Whether the login throws or not, the helper's action must stay NO_ACTION.
        runCatching { api.login(LoginRequest("field@example.org", "wrong")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LogoutHelper.Action.NO_ACTION, logoutHelper.logoutAction.value)

        // After this logout the server refuses the old token, which the 401 below confirms.
        api.logout()
        assertEquals(401, api.getCurrentUser().code())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LogoutHelper.Action.AUTH_ERROR, logoutHelper.logoutAction.value)
    }
}
