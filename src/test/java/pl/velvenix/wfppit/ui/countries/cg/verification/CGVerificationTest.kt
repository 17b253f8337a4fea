package pl.velvenix.wfppit.ui.countries.cg.verification

import android.widget.RadioButton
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
import pl.velvenix.app.screen
import pl.velvenix.app.typeDigits
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.list
import server.str

/** Job 22: the Republic of Congo verification (document scan, the card's digits, the family member), each result sent as it is recorded. */
@RunWith(RobolectricTestRunner::class)
class CGVerificationTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** Types [digits] into the card-digit field. */
    private fun type(main: MainActivity, digits: String) = main.screen().requireView().typeDigits(digits)

    /** Scans [document], types [digits] (after [wrongDigits], when given), picks [member] and sends the result. */
    private fun verify(main: MainActivity, document: String, digits: String, member: Int, wrongDigits: String? = null) {
        main.view(R.id.documentLayout).performClick()
        app.idle { main.screen() is CGScannerScreen }
        ScannerDevice.scanBarcode(document)
        app.idle { main.screen() is CGVerificationScreen }
        // The document is matched, and only that shows.
        assertTrue(main.view(R.id.documentMatched).isShown && !main.view(R.id.identityNotFound).isShown)
        wrongDigits?.let {
            // Digits that are not the card's are refused: the comment and send buttons offer an unsuccessful result.
            type(main, it)
            assertTrue(main.view(R.id.addCommentBtn).isShown)
        }
        type(main, digits)
        (main.view(member) as RadioButton).performClick()
        main.view(R.id.sendResultBtn).performClick()
        app.idle { main.screen() is CGVerificationConfirmationScreen }
        main.view(R.id.okBtn).performClick()
        app.idle { main.screen() is CGVerificationScreen }
    }

    /** The user's one type (verification) is taken without the type choice: the home's verification tile, then the site. */
    private fun openVerification(): MainActivity = app.openMain("congo@example.org").also { app.openTile(it, R.id.verificationBtn, "site-1") }

    private fun sentResults() = server.read {
        verificationResults.flatMap { (it as JsonObject).list("verificationResults") }.map { it.str("document") to it.str("status") }
    }

    private fun storedResults(): Int = app.query("SELECT COUNT(*) FROM verification_result").single().toInt()

    @Test
    fun verifiesTwoBeneficiariesAndSendsEachResultAsItIsRecorded() {
        val main = openVerification()
        verify(main, "ID1001", "0001", R.id.rbPrincipalHousehold, wrongDigits = "9999")
        verify(main, "ID1003", "0002", R.id.rbAdultFamilyMember)
        // Each result is sent as it is recorded; none is left for the sync.
        app.idle { sentResults().size == 2 }
        assertEquals(0, storedResults())
        assertEquals(listOf("ID1001" to "SUCCESSFUL", "ID1003" to "SUCCESSFUL"), sentResults())
        assertEquals(listOf("SUCCESSFUL", "SUCCESSFUL"), server.read { verifications.filter { it.str("program") == "cg" }.map { it.str("verificationStatus") } })
    }
}
