/*
 * Drives the Mozambique SIM-card phone-number change from the app's start under Robolectric,
 * against a stub server whose seed data is edited inside server.read blocks. The test opens the
 * flow from the home tile, tries an unknown card and a malformed number, and then saves numbers
 * for two cards; the second goes through the changeNumber helper after the flow is reopened.
 * Navigation is checked through the nav controller's current destination id, which the at
 * extension reads. Results are checked in two places: the updates the stub server received, and
 * the local sim_card_update table, which must end empty.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/** Job 34: a Mozambique user changes the phone number of beneficiaries' SIM cards, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MZModifyPhoneNumberTest {
    init { AndroidKeyStoreStandIn.install() }
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own started
     * server and its own driver.
     */
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    /**
     * Throws a NullPointerException when the nav controller has no current destination yet.
     */
    private fun MainActivity.at() = navController.currentDestination!!.id

    /** From the flow's first screen: scans [code], types [number] on the edit screen and saves it. */
    private fun changeNumber(main: MainActivity, code: String, number: String) {
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        app.idle { main.at() == R.id.mzModifyPhoneNumberScannerScreen }
        ScannerDevice.scanBarcode(code)
        app.idle { main.at() == R.id.mzEditPhoneNumberScreen }
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText(number)
        main.findViewById<View>(R.id.saveBtn).performClick()
        // OK is clicked only once the confirmation is the current destination, so the click is
        // made on that screen and not on the edit screen.
        app.idle { main.at() == R.id.mzModifyPhoneNumberConfirmationScreen }
        main.findViewById<View>(R.id.okBtn).performClick()
        app.idle()
    }

    @Test
    fun changesThePhoneNumbersOfTwoSimCardsAfterAnUnknownCardAndAnInvalidNumber() {
        server.read {
            // Both cards whose numbers are changed are marked distributed, to ben-1 and ben-2;
            // B999999999 is not touched here.
            piByCode("B500010001")!!.apply { status = "distributed"; beneficiaryId = "ben-1" }
            piByCode("B500020002")!!.apply { status = "distributed"; beneficiaryId = "ben-2" }
        }
        app.backCamera()
        val main = app.openFlow(PaymentInstrumentSubType.SIMCARD, R.id.phoneModificationBtn, "site-1", "mz@example.org")
        assertEquals(R.id.mzModifyPhoneNumberScreen, main.at())

        main.findViewById<View>(R.id.scanCardLayout).performClick()
        app.idle { main.at() == R.id.mzModifyPhoneNumberScannerScreen }
        ScannerDevice.scanBarcode("B999999999")
        // The error text is searched for in the whole window's view tree, and the scanner must
        // still be the current destination afterwards.
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertEquals(R.id.mzModifyPhoneNumberScannerScreen, main.at())
        main.findViewById<View>(R.id.scannerCloseBtn).performClick()
        app.idle { main.at() == R.id.mzModifyPhoneNumberScreen }

        // A number that is no Mozambican phone number is refused, and nothing is sent; then the right one is saved.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        app.idle { main.at() == R.id.mzModifyPhoneNumberScannerScreen }
        ScannerDevice.scanBarcode("B500010001")
        app.idle { main.at() == R.id.mzEditPhoneNumberScreen }
        // The five digits "12345" bring up the format-error toast; the edit screen stays current
        // and the server holds no update.
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText("12345")
        main.findViewById<View>(R.id.saveBtn).performClick()
        app.idle { ShadowToast.getTextOfLatestToast() == main.getString(R.string.phone_number_format_is_incorrect) }
        assertEquals(main.getString(R.string.phone_number_format_is_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mzEditPhoneNumberScreen, main.at())
        assertEquals(0, server.read { simCardUpdates.size })
        // The assertion below expects "+258841234567", which is these nine typed digits with +258
        // in front of them.
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText("841234567")
        main.findViewById<View>(R.id.saveBtn).performClick()
        app.idle { main.at() == R.id.mzModifyPhoneNumberConfirmationScreen }
        main.findViewById<View>(R.id.okBtn).performClick()
        app.idle()
        // The confirmation's OK leaves the flow; the home tile and the site open it again.
        main.findViewById<View>(R.id.phoneModificationBtn).performClick()
        app.idle()
        // The cast fails if the tile's click leaves any screen other than the site dialog on top.
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        assertEquals(R.id.mzModifyPhoneNumberScreen, main.at())
        changeNumber(main, "B500020002", "851234567")

        app.idle { server.read { simCardUpdates.size == 2 } }
        // Each field is a JSON string whose toString keeps its quotes, for example
        // "\"B500010001\"", and trim('"') strips them to B500010001. The second pair likewise
        // expects "851234567" stored as "+258851234567".
        assertEquals(listOf("B500010001" to "+258841234567", "B500020002" to "+258851234567"),
            server.read { simCardUpdates.map { it["serialNumber"].toString().trim('"') to it["phoneNumber"].toString().trim('"') } })
        // Updates that reached the server are no longer kept as pending for the sync.
        app.idle { app.query("SELECT serialNumber FROM sim_card_update").isEmpty() }
        // The query runs again after the idle, so a failing run reports the rows still left in the
        // table.
        assertEquals(emptyList<String>(), app.query("SELECT serialNumber FROM sim_card_update"))
    }
}
