/*
 * Robolectric tests of the verification flow, run against a local StubServer: each test opens the
 * flow through verificationBtn for "site-1", scans a beneficiary's document and card, then checks
 * the outcome text on screen and what the server stored. JUnit makes a new instance for each test,
 * so each test starts its own server and a camera-enabled AppDriver, and stop() stops the driver
 * after it. A scan opens the scanner screen, feeds the code through ScannerDevice and waits for
 * the verification screen to come back. results() turns the server's stored verification results
 * into (idNumber, result) pairs in stored order.
 */
package pl.velvenix.wfppit.ui.verificationflow

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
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
import pl.velvenix.wfppit.ui.verificationflow.scanner.VerificationScannerScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.str

/** Job 20: the generic verification from the home's verification tile, against the stub server's pending verifications. */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun click(main: MainActivity, id: Int) {
        main.screen().requireView().findViewById<View>(id).performClick()
        // Idling after the tap lets the work it posts run before the caller inspects the screen.
        app.idle()
    }

    /** Taps the verification screen's scan area [id], and the camera reads [code]; the screen shows again. */
    private fun scan(main: MainActivity, id: Int, code: String) {
        click(main, id)
        app.idle { main.screen() is VerificationScannerScreen }
        ScannerDevice.scanBarcode(code)
        app.idle { main.screen() is VerificationScreen }
    }

    /**
     * Each stored result must be a JSON object, or the cast throws.
     */
    private fun results() = server.read { verificationResults.map { (it as kotlinx.serialization.json.JsonObject).let { r -> r.str("idNumber") to r.str("result") } } }

    @Test
    fun verifiesTwoBeneficiariesAndSendsTheResults() {
        val main = app.openFlow(PaymentInstrumentSubType.VERIFICATION, R.id.verificationBtn, "site-1")
        scan(main, R.id.scanDocumentView, "ID1001")
        scan(main, R.id.cardScanView, "B100010001")
        click(main, R.id.chipOne)
        assertTrue(main.getString(R.string.successful_verification) in texts(main.screen().requireView()))
        click(main, R.id.okBtn)
        // Waiting for exactly one result shows that the first OK sent its result before the second
        // beneficiary starts.
        app.idle { results().size == 1 }
        // OK clears the outcome for the next beneficiary.
        assertTrue(main.getString(R.string.successful_verification) !in texts(main.screen().requireView()))
        scan(main, R.id.scanDocumentView, "ID1003")
        scan(main, R.id.cardScanView, "+233200000003")
        click(main, R.id.chipTwo)
        click(main, R.id.okBtn)
        main.vm.performSync()
        app.idle { results().size == 2 }
        // Order matters: the first beneficiary's result must be stored ahead of the second's.
        assertEquals(listOf("ID1001" to "SUCCESSFUL", "ID1003" to "UNSUCCESSFUL"), results())
        assertEquals(listOf("SUCCESSFUL", "UNSUCCESSFUL"), server.read { verifications.take(2).map { it.str("status") } })
    }

    /** A card that is not the beneficiary's ends the verification as unsuccessful: OK sends that result. */
    @Test
    fun aWrongCardIsAnUnsuccessfulVerification() {
        val main = app.openFlow(PaymentInstrumentSubType.VERIFICATION, R.id.verificationBtn, "site-1")
        scan(main, R.id.scanDocumentView, "ID1001")
        scan(main, R.id.cardScanView, "B999999999")
        assertTrue(main.getString(R.string.unsuccessful_verification) in texts(main.screen().requireView()))
        click(main, R.id.okBtn)
        app.idle { results().isNotEmpty() }
        assertEquals(listOf("ID1001" to "UNSUCCESSFUL"), results())
    }
}
