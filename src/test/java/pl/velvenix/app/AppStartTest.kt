package pl.velvenix.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import server.StubServer
import java.time.Duration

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

    private fun logIn(password: String, email: String = "field@example.org"): LoginActivity {
        pointAppAtServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        idle { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** The texts shown in [view]'s tree (a snackbar joins the activity's content view). */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The screen MainActivity's nav host shows now. */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /** Job 2: the user picks a type on the type choice, which opens the home grid. */
    private fun openHome(type: PaymentInstrumentSubType): MainActivity {
        val main = openMain()
        val types = (main.screen() as ChooseTypeScreen).configuration.paymentSubTypes
        main.findViewById<RecyclerView>(R.id.typesRecyclerView)
            .findViewHolderForAdapterPosition(types.indexOf(type))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The dropdown's pick (its Compose list has no view to click here) confirmed by the dialog's own button. */
    private fun pickSite(main: MainActivity, dialog: ChooseSiteDialog, siteId: String) {
        idle { dialog.uiState?.isLoading == false }
        dialog.selectedSite = siteId
        dialog.dialog!!.findViewById<View>(R.id.chooseSiteConfirmBtn).performClick()
        idle { main.navController.currentDestination!!.id != R.id.chooseSiteDialog }
    }

    private fun openMain(email: String = "field@example.org"): MainActivity {
        val intent: Intent? = shadowOf(logIn("test1234", email)).nextStartedActivity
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

    /** Job 1: a wrong password shows the server's refusal on the login screen, and the main screen does not open. */
    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val login = logIn("wrong-password")
        assertTrue(context.getString(R.string.login_or_password_is_incorrect) in texts(login.window.decorView))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Job 6: after the idle limit without a touch the lock screen shows; the biometric prompt's success leaves it. */
    @Test
    fun locksAfterTheIdleLimitAndUnlocksWithBiometrics() {
        val main = openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertEquals(R.id.lockedScreen, main.navController.currentDestination!!.id)
        main.findViewById<View>(R.id.authenticateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseTypeScreen, main.navController.currentDestination!!.id)
        assertFalse(main.userSessionReader.isLoggedIn)
    }

    /** Job 6: the lock outlasts the main screen: opened again while locked, it shows the lock screen at once. */
    @Test
    fun reopensAtTheLockScreenWhileLocked() {
        val main = openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lockedScreen, again.navController.currentDestination!!.id)
    }

    /** Job 6: a device without a secure lock gets the security-requirement screen instead of the main screen. */
    @Test
    fun asksForADeviceLockWhenTheDeviceHasNone() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val main = openMain()
        assertEquals(R.id.securityRequirementScreen, main.navController.currentDestination!!.id)
    }

    /** Job 2: the home grid shows the tiles of the type's permissions the user holds (bank cards: no phone number update). */
    @Test
    fun choosesTheTypeAndShowsItsHomeGrid() {
        val main = openHome(PaymentInstrumentSubType.BANK_CARD)
        assertEquals(R.id.homeScreen, main.navController.currentDestination!!.id)
        assertTrue(main.findViewById<View>(R.id.cardsDistributionBtn).isShown)
        assertTrue(main.findViewById<View>(R.id.finalCheckBtn).isShown)
        assertFalse(main.findViewById<View>(R.id.phoneModificationBtn).isShown)
    }

    /** Job 3: the verification tile asks for the site among the server's sites of the user's office; the pick is saved and the flow opens. */
    @Test
    fun choosesTheSiteFromTheServersList() {
        val main = openHome(PaymentInstrumentSubType.VERIFICATION)
        main.findViewById<View>(R.id.verificationBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.screen() as ChooseSiteDialog
        idle { dialog.uiState?.isLoading == false }
        assertEquals(listOf("North School", "North Clinic"), dialog.uiState!!.distributionSites.map { it.name })
        pickSite(main, dialog, "site-2")
        assertEquals(R.id.verificationScreen, main.navController.currentDestination!!.id)
        assertEquals("site-2", main.userSessionReader.idToken)
        assertEquals(FlowType.VERIFICATION, main.userSessionReader.flow)
    }

    /** Issue 8: the bottom navigation of a flow's screen switches to the food count, back to the flow picked on home, and home. */
    @Test
    fun bottomNavigationSwitchesDestinations() {
        val main = openHome(PaymentInstrumentSubType.VERIFICATION)
        main.findViewById<View>(R.id.verificationBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickSite(main, main.screen() as ChooseSiteDialog, "site-2")
        main.findViewById<View>(R.id.menu_food).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.foodDistributionManageScreen, main.navController.currentDestination!!.id)
        main.findViewById<View>(R.id.menu_distribute).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.verificationScreen, main.navController.currentDestination!!.id)
        main.findViewById<View>(R.id.menu_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeScreen, main.navController.currentDestination!!.id)
    }

    /** Issue 8: a user without rights logs in to the no-access screen. */
    @Test
    fun userWithoutRightsSeesTheNoAccessScreen() {
        assertEquals(R.id.noAccessScreen, openMain("noaccess@example.org").navController.currentDestination!!.id)
    }

    /** Job 44: a newer minimum version published through the remote config shows the forced-update dialog on the next resume. */
    @Test
    fun newerRequiredVersionShowsTheForcedUpdateDialog() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(logIn("test1234")).nextStartedActivity).setup()
        val config = FirebaseRemoteConfig.getInstance()
        try {
            config.publish(mapOf("minimumVersion" to "925"))
            controller.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<View>(R.id.downloadNewVersionBtn).isShown)
        } finally {
            config.publish(mapOf("minimumVersion" to "0"))
            config.activate()
        }
    }
}
