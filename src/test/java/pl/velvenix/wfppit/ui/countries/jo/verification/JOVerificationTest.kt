package pl.velvenix.wfppit.ui.countries.jo.verification

import android.widget.TextView
import androidx.camera.core.TorchState
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.view
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.app.type
import pl.velvenix.app.typeDigits
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.SimCardVerificationClickListener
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

    /** Types [digits] into the digit fields of the screen's [input]. */
    private fun type(main: MainActivity, input: Int, digits: String) {
        main.view(input).typeDigits(digits)
        app.idle { true }
    }

    /** Taps the document area, and the camera reads the ID [document]. */
    private fun scanDocument(main: MainActivity, document: String) {
        main.click(R.id.documentLayout)
        app.idle { main.screen() is JOScannerScreen }
        ScannerDevice.scanBarcode(document)
    }

    /** The result is sent: the confirmation shows it as successful, and OK leaves it. */
    private fun confirm(main: MainActivity) {
        app.idle { main.screen() is JOVerificationConfirmationScreen }
        assertTrue(main.getString(R.string.successful_verification) in texts(main.screen().requireView()))
        main.click(R.id.okBtn)
    }

    /** The user's one type (verification) is taken without the type choice: the home's verification tile, then the site. */
    private fun openVerification(): MainActivity {
        val main = app.openMain("jordan@example.org")
        app.openTile(main, R.id.verificationBtn, "site-1")
        app.idle { main.screen() is JOVerificationScreen }
        return main
    }

    private fun results() = server.read {
        verificationResults.map { (it as JsonObject).let { r -> listOf(r.str("idNumber"), r.str("type"), r.str("status"), r.str("phoneNumber")) } }
    }

    @Test
    fun verifiesABankCardAndASimCardWithItsCode() {
        val main = openVerification()

        scanDocument(main, "ID1001")
        app.idle { main.screen() is JOBankCardVerificationScreen }
        type(main, R.id.cardDigitalInputView, "0001")
        main.click(R.id.chipOne)
        main.click(R.id.sendResultBtn)
        confirm(main)
        // Back from the card's step starts the next verification.
        main.onBackPressedDispatcher.onBackPressed()
        app.idle { main.screen() is JOVerificationScreen }

        scanDocument(main, "ID1003")
        app.idle { main.screen() is JOSimCardVerificationScreen }
        main.click(R.id.sendCodeBtn)
        app.idle { server.read { otpCodes["jo-ver-2"] } != null }
        app.idle { (main.view(R.id.description) as TextView).text.startsWith("Enter") }
        assertEquals("Enter the 4-digit code sent by SMS to ********0003", (main.view(R.id.description) as TextView).text.toString())
        // A wrong code is refused; the code the SIM card received is taken.
        type(main, R.id.digitsInput, "0000")
        main.click(R.id.verifyBtn)
        app.idle { main.view(R.id.codeErrorMessage).isShown }
        assertTrue(main.view(R.id.verifyErrorIcon).isShown)
        type(main, R.id.digitsInput, server.read { otpCodes["jo-ver-2"] }!!)
        main.click(R.id.verifyBtn)
        app.idle { main.view(R.id.verifySuccessIcon).isShown }
        main.click(R.id.chipOne)
        main.click(R.id.mainVerifyBtn)
        confirm(main)

        assertEquals(listOf(listOf("ID1001", "BANK_CARD", "SUCCESSFUL", null), listOf("ID1003", "SIMCARD", "SUCCESSFUL", "+233200000003")), results())
        assertEquals(listOf("SUCCESSFUL", "SUCCESSFUL"), server.read { verifications.filter { it.str("program") == "jo" }.map { it.str("status") } })
    }

    @Test
    fun verifiesAnIdTypedOnTheScanner() {
        val main = openVerification()
        main.click(R.id.documentLayout)
        app.idle { main.screen() is JOScannerScreen }
        // The flash buttons switch the camera's torch, and the scanner stays open.
        val scanner = main.screen() as JOScannerScreen
        app.idle { scanner.cameraUtils?.camera != null }
        val torch = scanner.cameraUtils!!.camera!!.cameraInfo.torchState
        main.click(R.id.flashOnBtn)
        app.idle { torch.value == TorchState.ON }
        assertEquals(TorchState.ON, torch.value)
        main.click(R.id.flashOffBtn)
        app.idle { torch.value == TorchState.OFF }
        assertTrue(torch.value == TorchState.OFF && main.screen() === scanner)
        // An ID typed on the scanner and taken by OK is looked up as a scanned one.
        main.type("ID1001")
        app.idle { main.screen() is JOBankCardVerificationScreen }
        assertTrue(main.screen() is JOBankCardVerificationScreen)
    }

    @Test
    fun sendsTheNewPhoneNumberTypedInTheAddCommentDialog() {
        val main = openVerification()
        scanDocument(main, "ID1003")
        app.idle { main.screen() is JOSimCardVerificationScreen }
        // The SIM screen's add-comment action; the number confirmed there is sent as the result's comment.
        SimCardVerificationClickListener(main.screen() as JOSimCardVerificationScreen, 0).onClick(null)
        app.idle { main.screen() is JOSimCardVerificationAddCommentDialog }
        val binding = (main.screen() as JOSimCardVerificationAddCommentDialog).binding!!
        binding.commentView.setCommentText("+962790000009")
        binding.confirmBtn.performClick()
        app.idle { main.screen() is JOVerificationConfirmationScreen }
        assertEquals(listOf(listOf("ID1003", "UNSUCCESSFUL", "UPDATE_NUMBER", "+962790000009")),
            server.read { verificationResults.map { (it as JsonObject).let { r -> listOf(r.str("idNumber"), r.str("status"), r.str("reason"), r.str("comment")) } } })
    }
}
