package pl.velvenix.wfppit.ui.countries.jo.verification

import android.view.View
import android.widget.EditText
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.str

/** Job 21: the Jordan verification, a bank card (its last digits, the photo) and a SIM card (a one-time code sent to it). */
@RunWith(RobolectricTestRunner::class)
class JOVerificationTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun view(main: MainActivity, id: Int): View = main.screen().requireView().findViewById(id)

    private fun click(main: MainActivity, id: Int) = main.click(id)

    /** Types [digits] into the digit fields of the screen's [input]. */
    private fun type(main: MainActivity, input: Int, digits: String) {
        val field = view(main, input)
        listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).forEachIndexed { i, id ->
            field.findViewById<EditText>(id).setText(digits[i].toString())
        }
        app.idle { true }
    }

    /** Taps the document area, and the camera reads the ID [document]. */
    private fun scanDocument(main: MainActivity, document: String) {
        click(main, R.id.documentLayout)
        app.idle { main.screen() is JOScannerScreen }
        ScannerDevice.scanBarcode(document)
    }

    /** The result is sent: the confirmation shows it as successful, and OK leaves it. */
    private fun confirm(main: MainActivity) {
        app.idle { main.screen() is JOVerificationConfirmationScreen }
        assertTrue(main.getString(R.string.successful_verification) in texts(main.screen().requireView()))
        click(main, R.id.okBtn)
    }

    private fun results() = server.read {
        verificationResults.map { (it as JsonObject).let { r -> listOf(r.str("idNumber"), r.str("type"), r.str("status")) } }
    }

    @Test
    fun verifiesABankCardAndASimCardWithItsCode() {
        // The user's one type (verification) is taken without the type choice: the home's verification tile, then the site.
        val main = app.openMain("jordan@example.org")
        app.openTile(main, R.id.verificationBtn, "site-1")
        app.idle { main.screen() is JOVerificationScreen }

        scanDocument(main, "ID1001")
        app.idle { main.screen() is JOBankCardVerificationScreen }
        type(main, R.id.cardDigitalInputView, "0001")
        click(main, R.id.chipOne)
        click(main, R.id.sendResultBtn)
        confirm(main)
        // Back from the card's step starts the next verification.
        main.onBackPressedDispatcher.onBackPressed()
        app.idle { main.screen() is JOVerificationScreen }

        scanDocument(main, "ID1003")
        app.idle { main.screen() is JOSimCardVerificationScreen }
        click(main, R.id.sendCodeBtn)
        app.idle { server.read { otpCodes["jo-ver-2"] } != null }
        // A wrong code is refused; the code the SIM card received is taken.
        type(main, R.id.digitsInput, "0000")
        click(main, R.id.verifyBtn)
        app.idle { view(main, R.id.codeErrorMessage).isShown }
        assertTrue(view(main, R.id.verifyErrorIcon).isShown)
        type(main, R.id.digitsInput, server.read { otpCodes["jo-ver-2"] }!!)
        click(main, R.id.verifyBtn)
        app.idle { view(main, R.id.verifySuccessIcon).isShown }
        click(main, R.id.chipOne)
        click(main, R.id.mainVerifyBtn)
        confirm(main)

        assertEquals(listOf(listOf("ID1001", "BANK_CARD", "SUCCESSFUL"), listOf("ID1003", "SIMCARD", "SUCCESSFUL")), results())
        assertEquals(listOf("SUCCESSFUL", "SUCCESSFUL"), server.read { verifications.filter { it.str("program") == "jo" }.map { it.str("status") } })
    }
}
