package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import android.widget.EditText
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
import pl.velvenix.app.screen
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.list
import server.str

/** Job 22: the Republic of Congo verification (document scan, the card's digits, the family member), results sent by sync. */
@RunWith(RobolectricTestRunner::class)
class CGVerificationTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun view(main: MainActivity, id: Int): View = main.screen().requireView().findViewById(id)

    /** Types [digits] into the card-digit field. */
    private fun type(main: MainActivity, digits: String) {
        listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).forEachIndexed { i, id ->
            view(main, id).let { it as EditText }.setText(digits[i].toString())
        }
    }

    /** Scans [document], types [digits] (after [wrongDigits], when given), picks [member] and sends the result. */
    private fun verify(main: MainActivity, document: String, digits: String, member: Int, wrongDigits: String? = null) {
        view(main, R.id.documentLayout).performClick()
        app.idle { main.screen() is CGScannerScreen }
        ScannerDevice.scanBarcode(document)
        app.idle { main.screen() is CGVerificationScreen }
        wrongDigits?.let {
            // Digits that are not the card's are refused: the comment and send buttons offer an unsuccessful result.
            type(main, it)
            assertTrue(view(main, R.id.addCommentBtn).isShown)
        }
        type(main, digits)
        (view(main, member) as RadioButton).performClick()
        view(main, R.id.sendResultBtn).performClick()
        app.idle { main.screen() is CGVerificationConfirmationScreen }
        view(main, R.id.okBtn).performClick()
        app.idle { main.screen() is CGVerificationScreen }
    }

    /** The user's one type (verification) is taken without the type choice: the home's verification tile, then the site. */
    private fun openVerification(): MainActivity = app.openMain("congo@example.org").also { app.openTile(it, R.id.verificationBtn, "site-1") }

    private fun sentResults() = server.read {
        verificationResults.flatMap { (it as JsonObject).list("verificationResults") }.map { it.str("document") to it.str("status") }
    }

    private fun storedResults(): Int = app.query("SELECT COUNT(*) FROM verification_result").single().toInt()

    @Test
    fun verifiesTwoBeneficiariesAndSyncSendsTheResults() {
        val main = openVerification()
        verify(main, "ID1001", "0001", R.id.rbPrincipalHousehold, wrongDigits = "9999")
        verify(main, "ID1003", "0002", R.id.rbAdultFamilyMember)
        assertEquals(2, storedResults())
        main.vm.performSync()
        app.idle { sentResults().size == 2 }
        assertEquals(listOf("ID1001" to "SUCCESSFUL", "ID1003" to "SUCCESSFUL"), sentResults())
        assertEquals(listOf("SUCCESSFUL", "SUCCESSFUL"), server.read { verifications.filter { it.str("program") == "cg" }.map { it.str("verificationStatus") } })
    }
}
