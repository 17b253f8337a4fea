package pl.velvenix.wfppit.sync

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen
import org.joda.time.DateTime
import server.StubServer

/** Job 4: the main screen's manual sync (MainActivityViewModel.performSync) from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ManualSyncTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = server.stop()

    /** Logs in through the login screen, opens MainActivity and picks the card distribution flow at [siteId]. */
    private fun openMainAt(siteId: String): MainActivity {
        val main = app.openMain()
        main.vm.userSession.apply {
            flow = FlowType.CARDS_DISTRIBUTION
            idToken = siteId
            selectedSubType = PaymentInstrumentSubType.BANK_CARD
        }
        return main
    }

    /** The texts of the snackbars the activity shows. */
    private fun shownMessages(main: MainActivity): List<String> {
        fun texts(v: View): List<String> = when {
            v.id == R.id.snackbar_text -> listOf((v as TextView).text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(main.window.decorView)
    }

    private fun sync(main: MainActivity, until: () -> Boolean = { shownMessages(main).isNotEmpty() }) {
        main.vm.performSync()
        app.idle(until)
    }

    private fun column(table: String): List<String> = app.query("SELECT id FROM $table")

    /** A distribution made on the device (card B100010001 to ben-1), stored as the distribute flow stores it. */
    private fun distributeOnTheDevice() = runBlocking {
        app.component.distributionsRepositoryProvider.get().add("B100010001", "hh-1", "ID1001", "ben-1", "NATIONAL_ID",
            PaymentInstrumentType.CARD, null, null, null)
    }

    @Test
    fun downloadsTheUsersBoxesCardsAndBeneficiaries() {
        val main = openMainAt("site-1")
        sync(main)
        assertEquals(listOf(main.getString(R.string.synchronization_successful)), shownMessages(main))
        assertTrue(column("box").contains("box-1"))
        assertTrue(column("payment_instrument").contains("pi-b1-1"))
        assertTrue(column("beneficiary").contains("ben-1"))
    }

    /** A beneficiary the server no longer lists at the site leaves the device on the next sync. */
    @Test
    fun removesABeneficiaryTheServerNoLongerListsOnTheNextSync() {
        val main = openMainAt("site-1")
        sync(main)
        server.read { beneficiaries.remove("ben-4") }
        sync(main) { "ben-4" !in column("beneficiary") }
        assertEquals(listOf("ben-1", "ben-2", "ben-3"), column("beneficiary").sorted())
    }

    @Test
    fun uploadsADistributionMadeOnTheDeviceOnTheNextSync() {
        val main = openMainAt("site-1")
        sync(main)
        distributeOnTheDevice()
        sync(main) { server.read { distributions.isNotEmpty() } }
        assertEquals(listOf("pi-b1-1"), server.read { distributions.map { it["paymentInstrumentId"].toString().trim('"') } })
    }

    /** Job 45: a distribution the server refuses is kept as a sync error log, and a sync sends that log to the server. */
    @Test
    fun uploadsTheErrorLogOfADistributionTheServerRefused() {
        val main = openMainAt("site-1")
        sync(main)
        distributeOnTheDevice()
        server.read { piByCode("B100010001")!!.status = "distributed" }
        sync(main) { runBlocking { app.database.syncErrorLogDao().getAll().isNotEmpty() } }
        sync(main) { server.read { errorReports.isNotEmpty() } }
        assertEquals(listOf("distribution"), server.read { errorReports.map { it["syncAction"].toString().trim('"') } })
        assertTrue(server.read { distributions.isEmpty() })
    }

    /** The type choice's drawer Synchronize syncs, as the home screen's does (no log-out dialog). */
    @Test
    fun synchronizesFromTheTypeChoiceDrawer() {
        val main = app.openMain()
        main.findViewById<View>(R.id.drawerSyncBtn).performClick()
        app.idle { shownMessages(main).isNotEmpty() }
        assertEquals(listOf(main.getString(R.string.synchronization_successful)), shownMessages(main))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun showsTheServersErrorAnswerOnce() {
        val main = openMainAt("site-gone")
        sync(main)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val shown = shownMessages(main)
        assertEquals(1, shown.size)
        assertTrue(shown[0], shown[0].endsWith("Backend message: Unknown distribution site"))
    }

    /** The home drawer's Synchronize with the server down shows the failed sync's time. */
    @Test
    fun showsTheTimeOfAFailedSyncInTheDrawer() {
        val main = app.openHome(PaymentInstrumentSubType.BANK_CARD)
        server.stop()
        main.findViewById<View>(R.id.drawerSyncBtn).performClick()
        val failed = main.findViewById<TextView>(R.id.drawerLastFailedSyncTextView)
        app.idle { failed.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.last_failed_sync, DateTime().toString("dd.MM.yyyy")), failed.text.toString().substringBefore(" @"))
    }

    /** After site-2, picking site-1 downloads all of site-1's beneficiaries. */
    @Test
    fun downloadsAllBeneficiariesOfTheNewSite() {
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-2")
        assertTrue(column("beneficiary").isEmpty())
        main.findViewById<View>(R.id.menu_home).performClick()
        app.idle { main.screen() is HomeScreen }
        app.openTile(main, R.id.cardsDistributionBtn, "site-1")
        assertEquals(listOf("ben-1", "ben-2", "ben-3", "ben-4"), column("beneficiary").sorted())
    }
}
