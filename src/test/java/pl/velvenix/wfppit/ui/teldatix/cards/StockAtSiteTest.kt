package pl.velvenix.wfppit.ui.teldatix.cards

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import server.StubServer

/** The stock at the chosen site (jobs 12-16), from the cards tab of the bank cards flow. */
@RunWith(RobolectricTestRunner::class)
class StockAtSiteTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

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
}
