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
import server.Pi
import server.StubServer

/** Job 8: PINs handed to two households' collectors, each against the household's card mailer (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PinsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    /** The collector's personal ID [idNumber] typed on the scanner, then the household's card mailer [mailer] scanned. */
    private fun MainActivity.identify(idNumber: String) {
        identifyByPersonalId(idNumber)
        at(R.id.distributePinsBeneficiaryScreen)
    }

    private fun MainActivity.distributePin(pin: String) {
        app.idle { screen().requireView().findViewById<View>(R.id.scanPinLayout).isShown }
        click(R.id.scanPinLayout)
        at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode(pin)
        at(R.id.distributePinsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        at(R.id.confirmationScreen)
        app.idle { distributed(pin) }
    }

    private fun distributed(barcode: String) = server.read { pis.values.first { it.barcode == barcode }.status } == "distributed"

    @Test
    fun distributesThePinsOfTwoHouseholdsAndRefusesAnotherHouseholdsMailer() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        // Both households hold their card (the second household's from the seed); their PINs are printed for them.
        // The PINs are the bank card's (the user's BankCards permissions cover the BANK_CARD subtype only).
        server.read {
            pis["pi-b1-1"]!!.apply { status = "distributed"; householdId = "hh-1"; beneficiaryId = "ben-1"; distributedOn = "2026-12-02T10:00:00.000Z" }
            for ((id, household) in listOf("pi-b2-1" to "hh-2", "pi-b2-2" to "hh-1")) {
                val pin = pis[id]!!
                pis[id] = Pi(pin.id, pin.barcode, pin.scopecardNumber, pin.type, "BANK_CARD", pin.boxId, pin.sequence, pin.status,
                    pin.officeId, pin.siteId, pin.currentStatus, pin.validityEnd).apply { householdId = household }
            }
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.pinsDistributionBtn, "site-1", "lb@example.org")

        // The second household's collector: another household's mailer is refused, its own is taken, then its PIN.
        main.identify("ID1003")
        assertTrue(texts(main.screen().requireView()).toString(), "Esi Owusu" in texts(main.screen().requireView()))
        main.click(R.id.scanBarcodeButton)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B100010001")
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        ScannerDevice.scanBarcode("B100050005")
        main.at(R.id.distributePinsBeneficiaryScreen)
        // The mailer's scan shows the PIN screen again, not a second copy on top of it.
        assertEquals(1, main.navController.currentBackStack.value.count { it.destination.id == R.id.distributePinsBeneficiaryScreen })
        main.distributePin("B200010001")
        assertTrue(!distributed("B200020002"))
        main.click(R.id.okBtn)

        // The first household's collector.
        main.identify("ID1001")
        main.click(R.id.scanBarcodeButton)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B100010001")
        main.at(R.id.distributePinsBeneficiaryScreen)
        main.distributePin("B200020002")
        assertEquals(listOf("ben-3" to "B200010001", "ben-1" to "B200020002"),
            server.read { listOf("pi-b2-1", "pi-b2-2").map { pis[it]!!.beneficiaryId to pis[it]!!.barcode } })
    }
}
