package pl.velvenix.wfppit.ui.teldatix.distribute

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.GridView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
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

/** Job 10: the final check of a household's card and PIN in the generic distribution flow (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FinalCheckTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    @Test
    fun checksTheCardAndPinOfAHouseholdAndRefusesAnotherHouseholdsCard() {
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
        app.backCamera()
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        // The second household has received its card and its PIN. The PIN is the bank card's (the user's BankCards
        // permissions cover the BANK_CARD subtype only).
        server.read {
            val pin = pis["pi-b2-1"]!!
            pis[pin.id] = Pi(pin.id, pin.barcode, pin.scopecardNumber, pin.type, "BANK_CARD", pin.boxId, pin.sequence, "distributed",
                pin.officeId, pin.siteId, pin.currentStatus, pin.validityEnd).apply { householdId = "hh-2" }
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.finalCheckBtn, "site-1", "lb@example.org")
        main.at(R.id.distributeScreen)

        // The collector is identified by the personal ID typed on the scanner.
        val grid = main.screen().requireView().findViewById<GridView>(R.id.gridView)
        val personalId = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Document).type == "PERSONAL_ID" }
        grid.adapter.getView(personalId, null, grid).performClick()
        main.at(R.id.distributeScannerScreen)
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("ID1003")
        main.click(R.id.okBtn)
        main.at(R.id.finalCheckBeneficiaryScreen)
        assertTrue("Esi Owusu" in texts(main.screen().requireView()))

        // Another household's card is refused; the household's own card is taken.
        main.click(R.id.cardLayout)
        main.at(R.id.distributeScannerScreen)
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("B100010001")
        main.click(R.id.okBtn)
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        ScannerDevice.scanBarcode("B100050005")
        main.at(R.id.finalCheckBeneficiaryScreen)

        // Then its PIN.
        main.click(R.id.pinLayout)
        main.at(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode("B200010001")
        main.at(R.id.finalCheckBeneficiaryScreen)
        app.idle { main.screen().requireView().findViewById<View>(R.id.finishBtn).isShown }
        val flow = (main.screen() as BaseDistributeScreen).distributeSharedVm
        main.click(R.id.finishBtn)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.okBtn).performClick()
        main.at(R.id.distributeScreen)
        // The check is stored, then synchronized.
        app.idle { !flow.value.isLoading }

        main.vm.performSync()
        app.idle { server.read { finalChecks.size } == 1 }
        assertEquals(texts(main.window.decorView).toString(), listOf("B100050005" to "B200010001"), server.read { finalChecks.map { it.str("cardNumber") to it.str("pinNumber") } })
    }
}
