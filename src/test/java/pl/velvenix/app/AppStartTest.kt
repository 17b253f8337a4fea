package pl.velvenix.app

import android.os.Looper
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Config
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
    private val app = AppDriver(server)
    private val context = app.context

    @After
    fun stop() = server.stop()

    /** Jobs 1 and 2: from the launcher, a password login against the server opens MainActivity at the PI type choice. */
    @Test
    fun logsInFromTheStartAndOpensTheMainScreen() {
        assertTrue(context is App)
        val main = app.openMain()
        assertEquals(R.id.chooseTypeScreen, main.navController.currentDestination!!.id)
    }

    /** Job 5: the main screen's log-out button ends the session and goes back to the login screen. */
    @Test
    fun logsOutBackToTheLoginScreen() {
        val main = app.openMain()
        main.findViewById<View>(R.id.logoutBtn).performClick()
        app.idle { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    /** Job 1: a wrong password shows the server's refusal on the login screen, and the main screen does not open. */
    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val login = app.logIn("wrong-password")
        assertTrue(context.getString(R.string.login_or_password_is_incorrect) in texts(login.window.decorView))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Job 6: after the idle limit without a touch the lock screen shows; the biometric prompt's success leaves it. */
    @Test
    fun locksAfterTheIdleLimitAndUnlocksWithBiometrics() {
        val main = app.openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertEquals(R.id.lockedScreen, main.navController.currentDestination!!.id)
        main.findViewById<View>(R.id.authenticateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseTypeScreen, main.navController.currentDestination!!.id)
        assertFalse(main.userSessionReader.isLoggedIn)
    }

    /**
     * A user who leaves the app open an hour without a touch is logged out (InactivityWorker, while the
     * app is in the foreground). Android starts the manifest's content providers (androidx.startup's, which starts
     * ProcessLifecycleOwner) before the app's first activity; Robolectric leaves that to the test. WorkManager's classes
     * are instrumented so that its clock follows the device's, which the hour moves on.
     */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun logsOutAUserWhoLeftTheAppForAnHour() {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val main = app.openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        app.idle { main.isFinishing }
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(R.string.you_have_been_logged_out_due_to_inactivity, login.getIntExtra("logout_message_arg", 0))
    }

    /** Job 6: the lock outlasts the main screen: opened again while locked, it shows the lock screen at once. */
    @Test
    fun reopensAtTheLockScreenWhileLocked() {
        val main = app.openMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lockedScreen, again.navController.currentDestination!!.id)
    }

    /** Job 6: a device without a secure lock gets the security-requirement screen instead of the main screen. */
    @Test
    fun asksForADeviceLockWhenTheDeviceHasNone() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val main = app.openMain()
        assertEquals(R.id.securityRequirementScreen, main.navController.currentDestination!!.id)
    }

    /** Job 2: the home grid shows the tiles of the type's permissions the user holds (bank cards: no phone number update), each with its label. */
    @Test
    fun choosesTheTypeAndShowsItsHomeGrid() {
        val main = app.openHome(PaymentInstrumentSubType.BANK_CARD)
        assertEquals(R.id.homeScreen, main.navController.currentDestination!!.id)
        assertTrue(main.findViewById<View>(R.id.cardsDistributionBtn).isShown)
        assertTrue(main.findViewById<View>(R.id.finalCheckBtn).isShown)
        assertFalse(main.findViewById<View>(R.id.phoneModificationBtn).isShown)
        assertEquals(listOf(main.getString(R.string.send_and_receive)), texts(main.findViewById(R.id.srfBtn)))
    }

    /** Job 2: a type other than the first, once picked, is the one the home grid opens with when the app is opened again. */
    @Test
    fun keepsThePickedTypeWhenTheAppOpensAgain() {
        val first = app.openMain()
        val types = (first.screen() as ChooseTypeScreen).configuration.paymentSubTypes
        assertTrue(types.toString(), types.size > 1)
        first.findViewById<RecyclerView>(R.id.typesRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeScreen, first.navController.currentDestination!!.id)
        // The app opened again: the login screen, logged in, hands straight on to the main screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeScreen, again.navController.currentDestination!!.id)
        assertEquals(types[1], again.userSessionReader.selectedSubType)
    }

    /** Job 3: the verification tile asks for the site among the server's sites of the user's office; the pick is saved and the flow opens. */
    @Test
    fun choosesTheSiteFromTheServersList() {
        val main = app.openHome(PaymentInstrumentSubType.VERIFICATION)
        main.findViewById<View>(R.id.verificationBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.screen() as ChooseSiteDialog
        app.idle { dialog.uiState?.isLoading == false }
        assertEquals(listOf("North School", "North Clinic"), dialog.uiState!!.distributionSites.map { it.name })
        app.pickSite(main, dialog, "site-2")
        assertEquals(R.id.verificationScreen, main.navController.currentDestination!!.id)
        assertEquals("site-2", main.userSessionReader.idToken)
        assertEquals(FlowType.VERIFICATION, main.userSessionReader.flow)
    }

    /**
     * Job 3: the site dialog's Confirm with no site picked does nothing; a flow the user's country lacks (phone number
     * update outside Mozambique) closes the dialog and says so on the home screen.
     */
    @Test
    fun siteDialogWantsASiteAndAFlowThatFailsShowsItsMessage() {
        val main = app.openHome(PaymentInstrumentSubType.SIMCARD)
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle { (main.screen() as? ChooseSiteDialog)?.uiState?.isLoading == false }
        val dialog = (main.screen() as ChooseSiteDialog).dialog!!
        dialog.findViewById<View>(R.id.chooseSiteConfirmBtn).performClick()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(R.id.chooseSiteDialog, main.navController.currentDestination!!.id)
        assertEquals(FlowType.NOT_SELECTED, main.userSessionReader.flow)
        dialog.findViewById<View>(R.id.chooseSiteCancelBtn).performClick()
        app.idle { main.navController.currentDestination!!.id == R.id.homeScreen }
        app.openTile(main, R.id.phoneModificationBtn, "site-1")
        val message = "Phone Modification is not available in this country"
        app.idle { message in texts(main.window.decorView) }
        assertEquals(R.id.homeScreen, main.navController.currentDestination!!.id)
        assertTrue(texts(main.window.decorView).toString(), message in texts(main.window.decorView))
    }

    /** The bottom navigation of a flow's screen switches to the food count, back to the flow picked on home, and home. */
    @Test
    fun bottomNavigationSwitchesDestinations() {
        val main = app.openFlow(PaymentInstrumentSubType.VERIFICATION, R.id.verificationBtn, "site-2")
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

    /** A user without rights logs in to the no-access screen. */
    @Test
    fun userWithoutRightsSeesTheNoAccessScreen() {
        assertEquals(R.id.noAccessScreen, app.openMain("noaccess@example.org").navController.currentDestination!!.id)
    }

    /** Job 44: a newer minimum version published through the remote config shows the forced-update dialog on the next resume. */
    @Test
    fun newerRequiredVersionShowsTheForcedUpdateDialog() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app.logIn("test1234")).nextStartedActivity).setup()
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
