/*
 * Drives the Ethiopian food final check from the app's start. A user with the final-check right
 * opens its screen, scans two household tokens and confirms each one, then scans an unknown token
 * and checks for the invalid-code text. The sync runs last, and the test reads the stub server's
 * final checks, expecting one for each confirmed token, in scan order.
 */
package pl.velvenix.wfppit.ui.countries.et

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.openEthiopiaFood
import pl.velvenix.app.scanOn
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer

/** Job 39: the food final check in Ethiopia by the household's token, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ETFoodFinalCheckTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this install
     * happens before the server and the app driver below are built.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    /** The scan button opens the scanner, which reads [token]. */
    private fun MainActivity.scan(token: String) {
        findViewById<View>(R.id.scanCardLayout).performClick()
        scanOn(R.id.etFoodFinalCheckScannerScreen, token)
    }

    @Test
    fun finalChecksTwoHouseholdsAndRefusesAnUnknownToken() {
        app.backCamera()
        val main = app.openEthiopiaFood("etcheck@example.org", "FoodDistribution.FinalCheck", R.id.disbursementFinalCheckBtn, R.id.etFoodFinalCheckScreen)

        // Each token goes through the same round: scan, confirm, then acknowledge. That brings the
        // screen back to the final-check screen for the next token.
        for (token in listOf("TOKEN-DEFAULT-001", "TOKEN-DEFAULT-002")) {
            main.scan(token)
            main.at(R.id.etFoodFinalCheckScreen)
            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.etFoodFinalCheckConfirmationScreen)
            main.findViewById<View>(R.id.okButton).performClick()
            main.at(R.id.etFoodFinalCheckScreen)
        }

        // An unknown token gets no confirmation. Only the invalid-code text is checked, and it
        // must show somewhere in the window.
        main.scan("TOKEN-NONE-404")
        assertTrue(main.getString(R.string.code_is_invalid) in texts(main.window.decorView))

        // The sync is started before the wait for two final checks on the server.
        main.vm.performSync()
        app.idle { server.read { disbursementFinalChecks.size == 2 } }
        assertEquals(listOf("tx-default-1", "tx-default-2"), server.read { disbursementFinalChecks.map { it["transactionId"].toString().trim('"') } })
    }
}
