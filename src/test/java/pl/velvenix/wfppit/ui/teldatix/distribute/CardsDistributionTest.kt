package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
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
import pl.velvenix.app.shows
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.str

/** Job 7: cards handed to two households' collectors in the generic distribution flow (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    /** On the distribute screen, the collector's personal ID [idNumber] is typed on the scanner: the card screen opens. */
    private fun MainActivity.identify(idNumber: String) {
        identifyByPersonalId(idNumber)
        at(R.id.distributeCardsBeneficiaryScreen)
    }

    private fun distributed(barcode: String) = server.read { pis.values.first { it.barcode == barcode }.status } == "distributed"

    @Test
    fun distributesTheirCardsToTwoHouseholdsAndRefusesAnotherHouseholdsCard() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        val userId = server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        // The cards are assigned to their households beforehand (the configuration verifies pre-assigned cards).
        server.read {
            pis.values.first { it.barcode == "B100010001" }.householdId = "hh-1"
            pis.values.first { it.barcode == "B100020002" }.householdId = "hh-3"
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-1", "lb@example.org")

        // The first household's collector: the second household's card is refused, its own card is handed out.
        main.identify("ID1001")
        assertTrue(texts(main.screen().requireView()).toString(), "Amina Mensah" in texts(main.screen().requireView()))
        main.click(R.id.scanCardLayout)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B100020002")
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        ScannerDevice.scanBarcode("B100010001")
        main.at(R.id.distributeCardsBeneficiaryScreen)
        app.idle { main.screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        main.click(R.id.distributeBtn)
        main.at(R.id.confirmationScreen)
        app.idle { distributed("B100010001") }
        assertTrue(distributed("B100010001"))
        assertTrue(!distributed("B100020002"))
        main.click(R.id.okBtn)

        // The third household's collector gets that card.
        main.identify("P2001")
        main.click(R.id.scanCardLayout)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B100020002")
        main.at(R.id.distributeCardsBeneficiaryScreen)
        app.idle { main.screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        main.click(R.id.distributeBtn)
        main.at(R.id.confirmationScreen)
        app.idle { distributed("B100020002") }
        assertEquals(listOf("ben-1" to "B100010001", "ben-4" to "B100020002"),
            server.read { pis.values.filter { it.barcode in setOf("B100010001", "B100020002") }.map { it.beneficiaryId to it.barcode } })
        // Each distribution carries the user's id.
        assertEquals(List(2) { userId }, server.read { distributions.map { it.str("userId") } })
    }
}
