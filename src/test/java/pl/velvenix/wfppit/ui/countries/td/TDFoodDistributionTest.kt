package pl.velvenix.wfppit.ui.countries.td

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.refusesOn
import pl.velvenix.app.scanOn
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import server.StubServer
import java.time.Instant

/** Job 36: food distribution in Chad by the household's token, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TDFoodDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    /** The scan button opens the scanner, which reads [token]. */
    private fun MainActivity.scan(token: String) {
        findViewById<View>(R.id.scanCardLayout).performClick()
        scanOn(R.id.tdFoodDistributionScannerScreen, token)
    }

    @Test
    fun distributesTheBasketsOfTwoHouseholdsOnceAndRefusesAServedOrUnknownToken() {
        app.backCamera()
        server.addUser("td@example.org", "test1234", "office-1", "TD", listOf("FoodDistribution.Distribution", "BankCards.Distribute"))
        val main = app.openHome(PaymentInstrumentSubType.DISBURSEMENT, "td@example.org")
        // The households' transactions are published after the user logged in.
        server.read { listOf("tx-td-1", "tx-td-2").forEach { transactionUpdates[it] = Instant.now() } }
        main.findViewById<View>(R.id.disbursementDistributionBtn).performClick()
        app.idle { main.screen() is ChooseSiteDialog }
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.tdFoodDistributionScreen)

        for (token in listOf("TOKEN-TD-001", "TOKEN-TD-002")) {
            main.scan(token)
            main.at(R.id.tdFoodDistributionBasketScreen)
            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.tdFoodDistributionConfirmationScreen)
            main.findViewById<View>(R.id.okBtn).performClick()
            main.at(R.id.tdFoodDistributionScreen)
        }

        // A served token and a token of no household are refused; nothing more is distributed.
        // The scanner stays open after a refusal and is resumed for the next code.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        main.refusesOn(R.id.tdFoodDistributionScannerScreen, "TOKEN-TD-001" to R.string.food_already_distributed_error_message, "TOKEN-NONE-404" to R.string.not_part_of_the_household_error)

        // Each distribution was uploaded as it was given; the sync after them sends nothing again.
        app.idle { server.read { disbursements.size == 2 } }
        main.vm.performSync()
        app.idle { main.getString(R.string.synchronization_successful) in texts(main.window.decorView) }
        assertEquals(listOf("tx-td-1", "tx-td-2"), server.read { disbursements.map { it["transactionId"].toString().trim('"') } })
    }
}
