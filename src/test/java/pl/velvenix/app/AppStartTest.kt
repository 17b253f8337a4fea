package pl.velvenix.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import server.StubServer

/** The app's start (App from the manifest, its object graph, LoginActivity, MainActivity) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = server.stop()

    /** The login screen's server setting, as saved before the app builds its HTTP clients. */
    private fun pointAppAtServer() {
        EncryptedSharedPreferences.create("pit_encrypted_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putString("custom_url_key", server.url).commit()
    }

    private fun idle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    private fun logIn(password: String): LoginActivity {
        pointAppAtServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login).setText("field@example.org")
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        idle { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    private fun openMain(): MainActivity {
        val intent: Intent? = shadowOf(logIn("test1234")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Jobs 1 and 2: from the launcher, a password login against the server opens MainActivity at the PI type choice. */
    @Test
    fun logsInFromTheStartAndOpensTheMainScreen() {
        assertTrue(context is App)
        val main = openMain()
        assertEquals(R.id.chooseTypeScreen, main.navController.currentDestination!!.id)
    }

    /** Job 5: the main screen's log-out button ends the session and goes back to the login screen. */
    @Test
    fun logsOutBackToTheLoginScreen() {
        val main = openMain()
        main.findViewById<View>(R.id.logoutBtn).performClick()
        idle { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
