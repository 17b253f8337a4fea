package pl.velvenix.wfppit.ui.countries.ps

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.screen
import pl.velvenix.app.sendPersonalId
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.ps.lns.BasePSLNSDistributionScreen
import server.StubServer
import server.list
import server.str
import java.time.Instant

/** Job 41: LNS (nutrition) distribution in Palestine, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PSLNSDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    /** The personal id sent on the flow's first screen (by default, until another screen shows). */
    private fun MainActivity.enterPersonalId(id: String, until: () -> Boolean = { navController.currentDestination?.id != R.id.psLnsDistributionByPersonalIdScreen }) =
        sendPersonalId(id, { (screen() as BasePSLNSDistributionScreen).flowViewModel.currentData().isLoading }, until)

    /** The basket as it is shown (every item selected) is distributed; the confirmation's OK goes back to the personal id. */
    private fun MainActivity.distributeBasket() {
        findViewById<View>(R.id.distributeBtn).performClick()
        at(R.id.psLNSDistributionConfirmationScreen)
        findViewById<View>(R.id.okBtn).performClick()
        at(R.id.psLnsDistributionByPersonalIdScreen)
    }

    @Test
    fun distributesToAListedAndANewBeneficiaryAndRefusesASecondBasket() {
        server.addUser("ps@example.org", "test1234", "office-1", "PS",
            listOf("FoodDistribution.Distribution", "FoodDistribution.LnsDistribution", "BankCards.Distribute"))
        val main = app.openHome(PaymentInstrumentSubType.DISBURSEMENT, "ps@example.org")
        // The household's LNS transaction (its token is the personal id) is published after the user logged in.
        server.read {
            val i = transactions.indexOfFirst { it["transactionId"] == JsonPrimitive("tx-ps-2") }
            transactions[i] = JsonObject(transactions[i] + ("tokenId" to JsonPrimitive("400000003")))
            transactionUpdates["tx-ps-2"] = Instant.now()
        }
        app.openTile(main, R.id.disbursementDistributionBtn, "site-1")
        main.findViewById<View>(R.id.lnsTileView).performClick()
        main.at(R.id.psLnsDistributionByPersonalIdScreen)
        app.idle { "400000003" in app.query("SELECT tokenId FROM disbursement_transaction") }

        main.enterPersonalId("400000003")
        main.at(R.id.psLNSDistributionBasketScreen)
        main.distributeBasket()

        // An id that is not on the list: the collector is added, Add waits for the required fields.
        main.enterPersonalId("400000004")
        main.at(R.id.psLNSDistributionAddCollectorScreen)
        main.findViewById<EditText>(R.id.nameEditText).setText("Mariam Saleh")
        main.findViewById<EditText>(R.id.childrenUnder5EditText).setText("2")
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText("0599765432")
        app.idle { true }
        assertFalse(main.findViewById<View>(R.id.addBtn).isEnabled)
        main.findViewById<Spinner>(R.id.statusSpinner).setSelection(1)
        app.idle { main.findViewById<View>(R.id.addBtn).isEnabled }
        main.findViewById<View>(R.id.addBtn).performClick()
        main.at(R.id.psLNSDistributionEditBasketScreen)
        main.distributeBasket()

        // Both have had their basket: neither id opens a basket again.
        val refused = main.getString(R.string.food_already_distributed_error_message)
        main.enterPersonalId("400000004", until = { refused in texts(main.window.decorView) })
        assertTrue(refused in texts(main.window.decorView))
        main.enterPersonalId("400000003")
        assertEquals(R.id.psLnsDistributionByPersonalIdScreen, main.navController.currentDestination!!.id)

        app.idle { server.read { disbursements.size == 2 } }
        server.read {
            assertEquals("DISTRIBUTED", transactions.single { it.str("transactionId") == "tx-ps-2" }.str("state"))
            val added = transactions.single { it.str("tokenId") == "400000004" }
            assertEquals(listOf("DISTRIBUTED", "LNS", "Mariam Saleh"),
                listOf(added.str("state"), added.str("variant"), added.list("beneficiaries").single().str("name")))
        }
    }
}
