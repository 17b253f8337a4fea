package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.identifyByPersonalId
import pl.velvenix.app.shows
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer

/** Job 11: a household's distributed cards reported as lost in the generic distribution flow (Syria, bank cards), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ReportAsLostTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    /** On the distribute screen, the personal ID [idNumber] is typed on the scanner. */
    private fun MainActivity.enter(idNumber: String) {
        identifyByPersonalId(idNumber)
    }

    @Test
    fun reportsTheHouseholdsTwoCardsAsLostAndRefusesAnUnknownId() {
        app.backCamera()
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("sy@example.org", "test1234", "office-1", "SY", permissions)
        // The second household holds two distributed cards: the seed's B100050005 and B100010001.
        server.read {
            pis["pi-b1-1"]!!.apply { status = "distributed"; householdId = "hh-2"; beneficiaryId = "ben-3"; distributedOn = "2026-12-02T10:00:00.000Z" }
        }
        val main = app.openHome(PaymentInstrumentSubType.BANK_CARD, "sy@example.org")
        main.findViewById<View>(R.id.reportAsLostBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // An ID the server does not know is refused.
        main.enter("ID9999")
        app.idle { main.getString(R.string.id_not_found) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.id_not_found) in texts(main.window.decorView))

        // The collector's ID lists the household's two distributed cards; both are reported.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.enter("ID1003")
        main.at(R.id.reportAsLostBeneficiaryScreen)
        val list = main.screen().requireView().findViewById<RecyclerView>(R.id.lostItemsRecyclerView)
        app.idle { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.click(R.id.reportBtn)
        main.at(R.id.distributeScreen)
        app.idle { server.read { lostReports.size } == 2 }
        assertEquals(setOf("B100010001", "B100050005"), server.read { lostReports.toSet() })
        assertEquals(listOf("lost", "lost"), server.read { listOf(pis["pi-b1-1"]!!.status, pis["pi-b1-5"]!!.status) })
    }
}
