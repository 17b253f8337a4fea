package pl.velvenix.wfppit.ui.teldatix.cards

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.AutoCompleteTextView
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.search
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import server.Box
import server.Custodianship
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen
import server.Pi
import server.Site
import server.StubServer
import server.str

/** The stock at the chosen site (jobs 12-16), from the cards tab of the bank cards flow. */
@RunWith(RobolectricTestRunner::class)
class StockAtSiteTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun click(main: MainActivity, id: Int) = main.click(id)

    /** The bank cards flow at [siteId], then the bottom bar's cards tab. */
    private fun openCards(siteId: String = "site-1"): MainActivity {
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, siteId)
        main.findViewById<View>(R.id.menu_cards).performClick()
        app.idle { main.screen() is CardsScreen }
        return main
    }

    private inline fun <reified T : Fragment> MainActivity.tab(): View =
        (screen() as CardsScreen).childFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    /** The row of [list] at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        app.idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of each row of [list], read while that row is in view. */
    private fun rowTexts(list: RecyclerView): List<List<String>> =
        (0 until list.adapter!!.itemCount).map { texts(row(list, it)) }.filter { it.isNotEmpty() }

    /** A second box of the country's scopecards, B0008 with two cards, for distribution at site-1. */
    private fun secondBoxAtTheSite() = server.read {
        boxes["box-8"] = Box("box-8", "B0008", null)
        for (i in 1..2) pis["pi-b8-$i"] = Pi("pi-b8-$i", "B80000000$i", "SC8000$i", "card", "SCOPECARD", "box-8", "$i",
            "for-distribution", "office-1", "site-1", "CURRENT", null)
    }

    /** Job 12: the for-distribution tab lists the site's boxes of the country's cards; a box's details list its cards. */
    @Test
    fun showsTheSiteBoxesAndTheCardsOfABox() {
        secondBoxAtTheSite()
        val main = openCards()
        app.idle { listOf("B0006", "B0008").all { it in texts(main.tab<ForDistributionScreen>()) } }
        val list = main.tab<ForDistributionScreen>().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        val shown = rowTexts(list)
        // The country's cards are scopecards (boxes 6 and 8); box 3 is at the office, not at the site.
        assertEquals(shown.toString(), 2, shown.size)
        assertTrue(shown.toString(), shown.any { "B0006" in it && "3" in it } && shown.any { "B0008" in it && "2" in it })
        // A box row here offers none of the send-and-receive actions.
        val actions = listOf(R.string.accept, R.string.deny, R.string.hand_over, R.string.undo, R.string.scan, R.string.receive).map { main.getString(it) }
        assertTrue(shown.toString(), shown.flatten().none { it in actions })
        val box8 = (0 until list.adapter!!.itemCount).first { "B0008" in texts(row(list, it)) }
        row(list, box8).findViewById<View>(R.id.goToDetailsButton).performClick()
        app.idle { main.screen() is ForDistributionBoxDetailsScreen && texts(main.screen().requireView()).any { "80002" in it } }
        assertEquals(R.id.forDistributionBoxDetailsScreen, main.navController.currentDestination!!.id)
        val cards = texts(main.screen().requireView())
        assertTrue(cards.toString(), listOf("B0008", "SC80001", "SC80002").all { it in cards })
        assertFalse(cards.toString(), cards.any { "SC6000" in it })
    }

    /** Job 12: a box of one card is listed as that card; its row opens the card's details. */
    @Test
    fun showsTheDetailsOfACardOfTheSite() {
        server.read {
            boxes["box-12"] = Box("box-12", "B0012", null)
            pis["pi-b12-1"] = Pi("pi-b12-1", "B120000001", "SC12001", "card", "SCOPECARD", "box-12", "1",
                "for-distribution", "office-1", "site-1", "CURRENT", null)
        }
        val main = openCards()
        app.idle { "SC12001" in texts(main.tab<ForDistributionScreen>()) }
        val list = main.tab<ForDistributionScreen>().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        val card = (0 until list.adapter!!.itemCount).first { "SC12001" in texts(row(list, it)) }
        row(list, card).findViewById<StandaloneCardItemView>(R.id.cardView).binding.root.performClick()
        app.idle { main.screen() is CardDetailsScreen }
        assertEquals(R.id.cardDetailsScreen, main.navController.currentDestination!!.id)
        val details = texts(main.screen().requireView())
        assertTrue(details.toString(), "SC12001" in details && "B0012" in details)
    }

    /** Job 12: a card of the distributed tab opens that card's details. */
    @Test
    fun showsTheDetailsOfADistributedCard() {
        server.read { pis.getValue("pi-b6-2").apply {
            status = "distributed"; beneficiaryId = "ben-1"; distributedOn = StubServer.now(); touch()
            custodianship = Custodianship("DISTRIBUTION", "CREATE", "office-1", null, "user-1", "field@example.org", StubServer.now())
        } }
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.idle { "SC60002" in texts(main.tab<DistributedScreen>()) }
        val list = main.tab<DistributedScreen>().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        row(list, (0 until list.adapter!!.itemCount).first { "SC60002" in texts(row(list, it)) }).performClick()
        app.idle { main.screen() is CardDetailsScreen }
        assertEquals(R.id.cardDetailsScreen, main.navController.currentDestination!!.id)
        assertTrue(texts(main.screen().requireView()).toString(), "SC60002" in texts(main.screen().requireView()))
    }

    /** Job 15: two boxes the office holds, scanned on the add scanner, are added for distribution at the site. */
    @Test
    fun addsTwoHeldBoxesToTheSite() {
        holdBoxes(10)
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.tab<ForDistributionScreen>().findViewById<View>(R.id.addCardsBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        // A code that names no box or card of the office: the server's refusal shows, and nothing is taken.
        ScannerDevice.scanBarcode("B0404")
        app.idle { texts(main.window.decorView).any { "404" in it } }
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).any { "404" in it })
        assertFalse(main.screen().requireView().findViewById<View>(R.id.finishScanBtn).isShown)
        scan(main, "B0009")
        ScannerDevice.scanBarcode("B0010")
        app.idle { main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is AddCardsScreen }
        val cards = rowTexts(main.screen().requireView().findViewById(R.id.itemsRecyclerView)).flatten()
        assertTrue(cards.toString(), cards.containsAll(listOf("SC90001", "SC90002", "SC10001")))
        click(main, R.id.receiveHandoverBtn)
        val added = listOf("pi-b9-1", "pi-b9-2", "pi-b10-1")
        app.idle { server.read { added.all { pis.getValue(it).status == "for-distribution" } } }
        assertEquals(List(3) { "site-1" }, server.read { added.map { pis.getValue(it).siteId } })
        assertEquals("add-for-distribution", server.read { custodianshipChanges.last().str("action") })
        // The office's other box (B0003) stays held there.
        assertEquals("held", server.read { pis.getValue("pi-b3-1").status })
    }

    /**
     * Job 15: a box scanned before the device is locked and unlocked is still added with the next one, and the
     * add-cards screen's Add scans one more box into the same selection: all three boxes' cards go to the site.
     */
    @Test
    fun addsBoxesScannedAcrossALockAndFromTheAddCardsScreen() {
        holdBoxes(10, 11)
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.tab<ForDistributionScreen>().findViewById<View>(R.id.addCardsBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        scan(main, "B0009")
        main.pauseAndResume()
        ScannerDevice.scanBarcode("B0010")
        app.idle { main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is AddCardsScreen }
        val cards = rowTexts(main.screen().requireView().findViewById(R.id.itemsRecyclerView)).flatten()
        assertTrue(cards.toString(), cards.containsAll(listOf("SC90001", "SC90002", "SC10001")))
        // The add-cards screen's Add opens the scanner again for one more box.
        click(main, R.id.addBtn)
        app.idle { main.screen() is AddReturnScannerScreen }
        ScannerDevice.scanBarcode("B0011")
        app.idle { main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is AddCardsScreen }
        val all = rowTexts(main.screen().requireView().findViewById(R.id.itemsRecyclerView)).flatten()
        assertTrue(all.toString(), all.containsAll(listOf("SC90001", "SC90002", "SC10001", "SC11001")))
        click(main, R.id.receiveHandoverBtn)
        val added = listOf("pi-b9-1", "pi-b9-2", "pi-b10-1", "pi-b11-1")
        app.idle { server.read { added.all { pis.getValue(it).status == "for-distribution" } } }
        assertEquals(List(4) { "site-1" }, server.read { added.map { pis.getValue(it).siteId } })
    }

    /** The office holds box B0009 (cards SC90001, SC90002) and, for each n of [more], box B00n with its one card SCn001. */
    private fun holdBoxes(vararg more: Int) = server.read {
        boxes["box-9"] = Box("box-9", "B0009", null)
        for (i in 1..2) pis["pi-b9-$i"] = Pi("pi-b9-$i", "B90000000$i", "SC9000$i", "card", "SCOPECARD", "box-9", "$i",
            "held", "office-1", null, "CURRENT", null)
        for (n in more) {
            boxes["box-$n"] = Box("box-$n", "B00$n", null)
            pis["pi-b$n-1"] = Pi("pi-b$n-1", "B${n}0000001", "SC${n}001", "card", "SCOPECARD", "box-$n", "1",
                "held", "office-1", null, "CURRENT", null)
        }
    }

    /** The shown screen paused and resumed, as when the device is locked and unlocked. */
    private fun MainActivity.pauseAndResume() {
        val host = supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        supportFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        supportFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The scanner takes [code]; once it shows the code, scanning is resumed for the next one. */
    private fun scan(main: MainActivity, code: String) {
        ScannerDevice.scanBarcode(code)
        app.idle { main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).isShown }
        click(main, R.id.resumeScanBtn)
    }

    /** Job 16: two cards of the site, scanned on the return scanner, are returned to the office. */
    @Test
    fun returnsTwoCardsToTheOffice() {
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        app.idle { (main.screen() as CardsScreen).childFragmentManager.fragments.any { it is ReturnedScreen && it.isResumed } }
        main.tab<ReturnedScreen>().findViewById<View>(R.id.returnBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        // A card that is not at the site is refused.
        ScannerDevice.scanBarcode("SC99999")
        app.idle { main.getString(R.string.pi_already_in_db_or_not_available) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.pi_already_in_db_or_not_available) in texts(main.window.decorView))
        scan(main, "SC60001")
        scan(main, "SC60002")
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is ReturnCardsScreen }
        val screen = main.screen() as ReturnCardsScreen
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).containsAll(listOf("SC60001", "SC60002")))
        // The office picked from the offices' dropdown.
        val offices = screen.requireView().findViewById<AutoCompleteTextView>(R.id.officesSpinner)
        val position = (0 until offices.adapter.count).first { (offices.adapter.getItem(it) as Office).id == "office-1" }
        offices.onItemClickListener.onItemClick(null, null, position, position.toLong())
        click(main, R.id.returnBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        app.idle { main.screen() is CardsScreen }
        // The return is kept on the device until the next synchronization sends it.
        main.vm.performSync()
        app.idle { server.read { returns.isNotEmpty() } }
        assertEquals(listOf("returned", "returned", "for-distribution"),
            server.read { listOf("pi-b6-1", "pi-b6-2", "pi-b6-3").map { pis.getValue(it).status } })
        assertEquals("office-1", server.read { returns.single().str("toOfficeId") })
    }

    /** Job 14: the site's two boxes, scanned on the site change scanner, move to another site. */
    @Test
    fun movesTwoBoxesToAnotherSite() {
        secondBoxAtTheSite()
        // A third site of the office, so that typed text narrows the dropdown.
        server.read { sites["site-4"] = sites.getValue("site-2").run { Site("site-4", "East Market", address, officeId, true, point, createdAt) } }
        val main = openCards()
        app.idle { listOf("B0006", "B0008").all { it in texts(main.tab<ForDistributionScreen>()) } }
        main.tab<ForDistributionScreen>().findViewById<View>(R.id.changeSiteBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        scan(main, "B0006")
        ScannerDevice.scanBarcode("B0008")
        app.idle { main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is ChangeSiteScreen }
        val screen = main.screen() as ChangeSiteScreen
        app.idle { screen.siteAdapter!!.count > 1 }
        val cards = rowTexts(screen.requireView().findViewById(R.id.itemsRecyclerView)).flatten()
        assertTrue(cards.toString(), cards.containsAll(listOf("SC60001", "SC60002", "SC60003", "SC80001", "SC80002")))
        // No site chosen yet: the screen asks for one and nothing moves.
        click(main, R.id.changeSiteBtn)
        app.idle { main.getString(R.string.select_distribution_site) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.select_distribution_site) in texts(main.window.decorView))
        assertEquals("site-1", server.read { pis.getValue("pi-b6-1").siteId })
        // The site picked from the sites' dropdown, narrowed by typed text: the suggestion picked is the site chosen.
        val sites = screen.requireView().findViewById<AutoCompleteTextView>(R.id.distributionSitesSpinner)
        for ((text, site) in listOf("Market" to "site-4", "Clinic" to "site-2")) {
            sites.search(text) { sites.adapter.count == 1 }
            sites.onItemClickListener.onItemClick(null, null, 0, 0L)
            assertEquals(site, screen.vm.value.selectedDistributionSite?.id)
        }
        main.screen().requireView().findViewById<View>(R.id.changeSiteBtn).performClick()
        val moved = listOf("pi-b6-1", "pi-b6-2", "pi-b6-3", "pi-b8-1", "pi-b8-2")
        app.idle { server.read { moved.all { pis.getValue(it).siteId == "site-2" } } }
        assertEquals(List(5) { "site-2" }, server.read { moved.map { pis.getValue(it).siteId } })
        // The site's other cards (box 5's SIM cards) stay.
        assertEquals("site-1", server.read { pis.getValue("pi-b5-1").siteId })
    }

    /** Job 13: two cards distributed today at the site, scanned on the undo scanner, go back to distribution and leave this device's daily count. */
    @Test
    fun undoesADistribution() {
        server.read {
            for (id in listOf("pi-b6-2", "pi-b6-3")) pis.getValue(id).apply {
                status = "distributed"; beneficiaryId = "ben-1"; distributedOn = StubServer.now(); touch()
                custodianship = Custodianship("DISTRIBUTION", "CREATE", "office-1", null, "user-1", "field@example.org", StubServer.now())
            }
        }
        val main = openCards()
        // The daily counter this device saved when it handed out SC60003, under its barcode, as the distribution does.
        runBlocking {
            SaveDeviceDailyCounter(DeviceDailyCountersRepository(app.database.beneficiaryDao2()))("B600030003",
                DateFormats.formatIsoDateTime(DateTime()), PaymentInstrumentSubType.SCOPECARD.code, "user-1", "site-1", DailyCountersType.DISTRIBUTION)
        }
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.idle { listOf("SC60002", "SC60003").all { it in texts(main.tab<DistributedScreen>()) } }
        main.tab<DistributedScreen>().findViewById<View>(R.id.undoDistributeBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        // A card the device does not hold: the scanner says so and stays.
        ScannerDevice.scanBarcode("SC99999")
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        assertTrue(main.screen() is AddReturnScannerScreen)
        for ((done, card) in listOf("SC60003" to "B600030003", "SC60002" to "B600020002").withIndex()) {
            val (code, barcode) = card
            ScannerDevice.scanBarcode(code)
            // The screen shows the card as distributed once it has read it from the device's stock.
            app.idle { main.screen() is UndoDistributionScreen && main.screen().requireView().findViewById<View>(R.id.distributedText).isShown }
            // Its title names the card by its barcode.
            assertTrue(texts(main.screen().requireView()).toString(), texts(main.screen().requireView()).any { barcode in it })
            click(main, R.id.undoDistributionBtn)
            // After the undo the app goes back to the scanner for the next card.
            app.idle { main.screen() is AddReturnScannerScreen && server.read { cancelledDistributions.size } == done + 1 }
        }
        assertEquals(listOf("for-distribution", "for-distribution", "for-distribution"),
            server.read { listOf("pi-b6-1", "pi-b6-2", "pi-b6-3").map { pis.getValue(it).status } })
        assertEquals(listOf("pi-b6-3", "pi-b6-2"), server.read { cancelledDistributions.map { it.str("paymentInstrumentId") } })
        // The cancellations and the device's cancelled counters carry the user's id.
        assertEquals(List(2) { "user-1" }, server.read { cancelledDistributions.map { it.str("userId") } })
        assertEquals(setOf("user-1"), app.query("SELECT user FROM device_daily_counter WHERE status = 'distribution-canceled'").toSet())
        // The device no longer counts the undone card as handed out today.
        assertEquals(emptyList<String>(), app.query("SELECT barcode FROM device_daily_counter WHERE status = 'distributed'"))
        // Back on the cards, before any synchronization: the distributed tab no longer lists them.
        main.onBackPressedDispatcher.onBackPressed()
        app.idle { main.screen() is CardsScreen }
        main.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.idle { (main.screen() as CardsScreen).childFragmentManager.fragments.any { it is DistributedScreen && it.isResumed } }
        app.idle { listOf("SC60002", "SC60003").none { it in texts(main.tab<DistributedScreen>()) } }
        assertTrue(texts(main.tab<DistributedScreen>()).toString(), listOf("SC60002", "SC60003").none { it in texts(main.tab<DistributedScreen>()) })
    }
}
