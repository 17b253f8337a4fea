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
import pl.velvenix.app.scanOn
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import server.StubServer
import java.time.Instant

/** Job 39: the food final check in Ethiopia by the household's token, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ETFoodFinalCheckTest {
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
        server.addUser("etcheck@example.org", "test1234", "office-1", "ET", listOf("FoodDistribution.FinalCheck", "BankCards.Distribute"))
        val main = app.openHome(PaymentInstrumentSubType.DISBURSEMENT, "etcheck@example.org")
        // The households' transactions are published after the user logged in.
        server.read { listOf("tx-default-1", "tx-default-2").forEach { transactionUpdates[it] = Instant.now() } }
        main.findViewById<View>(R.id.disbursementFinalCheckBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.etFoodFinalCheckScreen)

        for (token in listOf("TOKEN-DEFAULT-001", "TOKEN-DEFAULT-002")) {
            main.scan(token)
            main.at(R.id.etFoodFinalCheckScreen)
            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.etFoodFinalCheckConfirmationScreen)
            main.findViewById<View>(R.id.okButton).performClick()
            main.at(R.id.etFoodFinalCheckScreen)
        }

        main.scan("TOKEN-NONE-404")
        assertTrue(main.getString(R.string.code_is_invalid) in texts(main.window.decorView))

        main.vm.performSync()
        app.idle { server.read { disbursementFinalChecks.size == 2 } }
        assertEquals(listOf("tx-default-1", "tx-default-2"), server.read { disbursementFinalChecks.map { it["transactionId"].toString().trim('"') } })
    }
}
