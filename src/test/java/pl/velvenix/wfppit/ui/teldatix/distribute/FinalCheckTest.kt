package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.identifyByPersonalId
import pl.velvenix.app.click
import pl.velvenix.app.shows
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Pi
import server.StubServer
import server.str

/** Job 10: the final check of two households' cards and PINs in the generic distribution flow (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FinalCheckTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    @Test
    fun checksTheCardsAndPinsOfTwoHouseholdsAndRefusesAnotherHouseholdsCard() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        // The second household has received its card (the seed's) and its PIN, the first household its card and PIN
        // too. The PINs are the bank card's (the user's BankCards permissions cover the BANK_CARD subtype only).
        server.read {
            pis["pi-b1-1"]!!.apply { status = "distributed"; householdId = "hh-1"; beneficiaryId = "ben-1"; distributedOn = "2026-12-02T10:00:00.000Z" }
            for ((id, household) in listOf("pi-b2-1" to "hh-2", "pi-b2-2" to "hh-1")) {
                val pin = pis[id]!!
                pis[id] = Pi(pin.id, pin.barcode, pin.scopecardNumber, pin.type, "BANK_CARD", pin.boxId, pin.sequence, "distributed",
                    pin.officeId, pin.siteId, pin.currentStatus, pin.validityEnd).apply { householdId = household }
            }
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.finalCheckBtn, "site-1", "lb@example.org")
        val flow = { (main.screen() as BaseDistributeScreen).distributeSharedVm }

        /** The collector is identified by the personal ID typed on the scanner: the household's final check opens. */
        fun identify(idNumber: String, name: String) {
            main.identifyByPersonalId(idNumber)
            main.at(R.id.finalCheckBeneficiaryScreen)
            assertTrue(name in texts(main.screen().requireView()))
        }

        /** The household's PIN [pin] scanned after its card, then the check finished and confirmed. */
        fun checkPinAndFinish(pin: String) {
            main.click(R.id.pinLayout)
            main.at(R.id.distributeScannerScreen)
            ScannerDevice.scanBarcode(pin)
            main.at(R.id.finalCheckBeneficiaryScreen)
            app.idle { main.screen().requireView().findViewById<View>(R.id.finishBtn).isShown }
            val vm = flow()
            main.click(R.id.finishBtn)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
            main.at(R.id.distributeScreen)
            // The check is stored.
            app.idle { !vm.value.isLoading }
        }

        // The second household: another household's card is refused; the household's own card is taken.
        identify("ID1003", "Esi Owusu")
        main.click(R.id.cardLayout)
        main.at(R.id.distributeScannerScreen)
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("B100010001")
        main.click(R.id.okBtn)
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        ScannerDevice.scanBarcode("B100050005")
        main.at(R.id.finalCheckBeneficiaryScreen)
        checkPinAndFinish("B200010001")

        // The first household.
        identify("ID1001", "Amina Mensah")
        main.click(R.id.cardLayout)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B100010001")
        main.at(R.id.finalCheckBeneficiaryScreen)
        checkPinAndFinish("B200020002")

        // Both checks are synchronized.
        main.vm.performSync()
        app.idle { server.read { finalChecks.size } == 2 }
        assertEquals(texts(main.window.decorView).toString(), listOf("B100050005" to "B200010001", "B100010001" to "B200020002"),
            server.read { finalChecks.map { it.str("cardNumber") to it.str("pinNumber") } })
    }
}
