package pl.velvenix.wfppit.ui.teldatix.cards

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.AutoCompleteTextView
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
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
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import app.payment.DistributionSite
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import server.Box
import server.Custodianship
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen
import server.Pi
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

    /** The rows of [list], each scrolled into view in turn. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).mapNotNull { position ->
        list.scrollToPosition(position)
        app.idle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).isNotEmpty() }
    }

    /** Job 12: the for-distribution tab lists the site's boxes of the country's cards; a box's details list its cards. */
    @Test
    fun showsTheSiteBoxesAndTheCardsOfABox() {
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        val rows = rows(main.tab<ForDistributionScreen>().findViewById(R.id.itemsRecyclerView))
        val shown = rows.map { texts(it) }
        // The country's cards are scopecards (box 6); box 3 is at the office, not at the site.
        assertEquals(shown.toString(), 1, shown.size)
        assertTrue(shown.toString(), "B0006" in shown[0] && "3" in shown[0])
        rows.first { "B0006" in texts(it) }.findViewById<View>(R.id.goToDetailsButton).performClick()
        app.idle { main.screen() is ForDistributionBoxDetailsScreen && texts(main.screen().requireView()).any { "60003" in it } }
        assertEquals(R.id.forDistributionBoxDetailsScreen, main.navController.currentDestination!!.id)
        val cards = texts(main.screen().requireView())
        assertTrue(cards.toString(), listOf("B0006", "SC60001", "SC60002", "SC60003").all { it in cards })
    }

    /** Job 15: a box the office holds, scanned on the add scanner, is added for distribution at the site. */
    @Test
    fun addsAHeldBoxToTheSite() {
        server.read {
            boxes["box-9"] = Box("box-9", "B0009", null)
            for (i in 1..2) pis["pi-b9-$i"] = Pi("pi-b9-$i", "B90000000$i", "SC9000$i", "card", "SCOPECARD", "box-9", "$i",
                "held", "office-1", null, "CURRENT", null)
        }
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.tab<ForDistributionScreen>().findViewById<View>(R.id.addCardsBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        // A code that names no box or card of the office: the server's refusal shows, and nothing is taken.
        ScannerDevice.scanBarcode("B0404")
        app.idle { texts(main.window.decorView).any { "404" in it } }
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).any { "404" in it })
        assertFalse(main.screen().requireView().findViewById<View>(R.id.finishScanBtn).isShown)
        ScannerDevice.scanBarcode("B0009")
        app.idle { main.screen().requireView().findViewById<View>(R.id.finishScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is AddCardsScreen }
        assertTrue(texts(main.screen().requireView()).containsAll(listOf("SC90001", "SC90002")))
        click(main, R.id.receiveHandoverBtn)
        app.idle { server.read { pis.getValue("pi-b9-2").status } == "for-distribution" }
        assertEquals(listOf("site-1", "site-1"), server.read { listOf("pi-b9-1", "pi-b9-2").map { pis.getValue(it).siteId } })
        assertEquals("add-for-distribution", server.read { custodianshipChanges.last().str("action") })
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

    /** Job 14: the site's box, scanned on the site change scanner, moves to another site. */
    @Test
    fun movesABoxToAnotherSite() {
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.tab<ForDistributionScreen>().findViewById<View>(R.id.changeSiteBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        ScannerDevice.scanBarcode("B0006")
        app.idle { main.screen().requireView().findViewById<View>(R.id.finishScanBtn).isShown }
        click(main, R.id.finishScanBtn)
        app.idle { main.screen() is ChangeSiteScreen }
        val screen = main.screen() as ChangeSiteScreen
        app.idle { screen.siteAdapter!!.count > 1 }
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).containsAll(listOf("SC60001", "SC60002", "SC60003")))
        // No site chosen yet: the screen asks for one and nothing moves.
        click(main, R.id.changeSiteBtn)
        app.idle { main.getString(R.string.select_distribution_site) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.select_distribution_site) in texts(main.window.decorView))
        assertEquals("site-1", server.read { pis.getValue("pi-b6-1").siteId })
        // The site picked from the sites' dropdown.
        val sites = screen.requireView().findViewById<AutoCompleteTextView>(R.id.distributionSitesSpinner)
        val position = (0 until sites.adapter.count).first { (sites.adapter.getItem(it) as DistributionSite).id == "site-2" }
        sites.onItemClickListener.onItemClick(null, null, position, position.toLong())
        main.screen().requireView().findViewById<View>(R.id.changeSiteBtn).performClick()
        app.idle { server.read { pis.getValue("pi-b6-1").siteId } == "site-2" }
        assertEquals(listOf("site-2", "site-2", "site-2"), server.read { listOf("pi-b6-1", "pi-b6-2", "pi-b6-3").map { pis.getValue(it).siteId } })
    }

    /** Job 13: a card distributed today at the site, scanned on the undo scanner, goes back to distribution. */
    @Test
    fun undoesADistribution() {
        server.read {
            pis.getValue("pi-b6-3").apply {
                status = "distributed"; beneficiaryId = "ben-1"; distributedOn = StubServer.now(); touch()
                custodianship = Custodianship("DISTRIBUTION", "CREATE", "office-1", null, "user-1", "field@example.org", StubServer.now())
            }
        }
        val main = openCards()
        app.idle { "B0006" in texts(main.tab<ForDistributionScreen>()) }
        main.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.idle { "SC60003" in texts(main.tab<DistributedScreen>()) }
        main.tab<DistributedScreen>().findViewById<View>(R.id.undoDistributeBtn).performClick()
        app.idle { main.screen() is AddReturnScannerScreen }
        ScannerDevice.scanBarcode("SC60003")
        // The screen shows the card as distributed once it has read it from the device's stock.
        app.idle { main.screen() is UndoDistributionScreen && main.screen().requireView().findViewById<View>(R.id.distributedText).isShown }
        click(main, R.id.undoDistributionBtn)
        app.idle { server.read { cancelledDistributions.isNotEmpty() } }
        assertEquals("for-distribution", server.read { pis.getValue("pi-b6-3").status })
        assertEquals("pi-b6-3", server.read { cancelledDistributions.single().str("paymentInstrumentId") })
    }
}
