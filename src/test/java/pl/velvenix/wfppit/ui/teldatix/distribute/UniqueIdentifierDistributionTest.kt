/*
 * An end-to-end Robolectric test drives the bank-card distribution flow for a user created with
 * the SY code. After the personal ID is entered, each collector must clear the unique-identifier
 * screen by entering a family booklet, and only then receives a card. The helper distribute runs
 * this whole path, and can first try another household's booklet and check that it is refused. The
 * test edits the stub server's data before it calls openFlow, so the app starts with those
 * card-to-household links.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.identifyByPersonalId
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.type
import pl.velvenix.app.view
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/**
 * The unique-identifier step (a Syria user on bank cards, whose configuration asks for the family booklet
 * after the personal ID): the booklet of another household is refused, the collector's own one lets the card go to
 * its household.
 */
@RunWith(RobolectricTestRunner::class)
class UniqueIdentifierDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The collector [idNumber] shows its family booklet [booklet] on the unique-identifier screen, then gets the card [barcode]. */
    private fun MainActivity.distribute(idNumber: String, booklet: String, barcode: String, wrongBooklet: String? = null) {
        identifyByPersonalId(idNumber)
        shows(R.id.uniqueIdentifierScreen)
        // Proceed stays hidden until a booklet has been accepted.
        assertTrue(!view(R.id.proceedBtn).isShown)
        fun scanBooklet(code: String) {
            val rows = view(R.id.uniqueIdentifiersRecyclerView) as RecyclerView
            // The row may not be laid out yet, so the test waits for its view holder before
            // clicking it.
            app.idle { rows.findViewHolderForAdapterPosition(0) != null }
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shows(R.id.distributeScannerScreen)
            type(code)
        }
        wrongBooklet?.let {
            scanBooklet(it)
            val refusal = getString(R.string.document_is_not_associated, getString(R.string.family_booklet))
            app.idle { refusal in texts(window.decorView) }
            assertTrue(texts(window.decorView).toString(), refusal in texts(window.decorView))
            // A refused booklet leaves the scanner open, so back is pressed to return to the
            // identifier screen.
            shows(R.id.distributeScannerScreen)
            onBackPressedDispatcher.onBackPressed()
            shows(R.id.uniqueIdentifierScreen)
        }
        scanBooklet(booklet)
        shows(R.id.uniqueIdentifierScreen)
        // An accepted booklet returns to the identifier screen, where proceed then appears.
        app.idle { view(R.id.proceedBtn).isShown }
        click(R.id.proceedBtn)
        shows(R.id.distributeCardsBeneficiaryScreen)
        click(R.id.scanCardLayout)
        shows(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode(barcode)
        shows(R.id.distributeCardsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.confirmationScreen)
        // The test waits until the server stores the card, so the next collector starts only after
        // this distribution is saved.
        app.idle { server.read { pis.values.first { it.barcode == barcode }.status } == "distributed" }
        click(R.id.okBtn)
    }

    @Test
    fun asksEachCollectorForTheFamilyBookletOfItsHousehold() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("sy@example.org", "test1234", "office-1", "SY", permissions)
        server.read {
            // Each card is linked to the household of the collector who will get it: B100030003 to
            // hh-2 for ID1003, and B100040004 to hh-1 for ID1001.
            pis.values.first { it.barcode == "B100030003" }.householdId = "hh-2"
            pis.values.first { it.barcode == "B100040004" }.householdId = "hh-1"
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-1", "sy@example.org")

        // HH-0001 is the first household's booklet, so it must be refused for this collector.
        main.distribute("ID1003", "HH-0002", "B100030003", wrongBooklet = "HH-0001")
        main.distribute("ID1001", "HH-0001", "B100040004")
        assertEquals(listOf("B100030003" to "ben-3", "B100040004" to "ben-1"), server.read {
            listOf("B100030003", "B100040004").map { b -> b to pis.values.first { it.barcode == b }.beneficiaryId }
        })
    }
}
