package pl.velvenix.wfppit.ui.countries.ps

import android.view.View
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
import pl.velvenix.app.addHousehold
import pl.velvenix.app.at
import pl.velvenix.app.distributeBasketItems
import pl.velvenix.app.distributeFirstBasketItem
import pl.velvenix.app.enterPersonalId
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import server.StubServer
import server.list
import server.str
import java.time.Instant

/** Job 40: food distribution in Palestine, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PSFoodDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesToAKnownAndANewBeneficiaryAndRefusesASecondBasket() {
        server.addUser("ps@example.org", "test1234", "office-1", "PS", listOf("FoodDistribution.Distribution", "BankCards.Distribute"))
        val main = app.openHome(PaymentInstrumentSubType.DISBURSEMENT, "ps@example.org")
        // The household's transaction (its token is the personal id) is published after the user logged in.
        server.read {
            val i = transactions.indexOfFirst { it["transactionId"] == JsonPrimitive("tx-ps-1") }
            transactions[i] = JsonObject(transactions[i] + ("tokenId" to JsonPrimitive("400000001")))
            transactionUpdates["tx-ps-1"] = Instant.now()
        }
        app.openTile(main, R.id.disbursementDistributionBtn, "site-1")
        main.findViewById<View>(R.id.foodTileView).performClick()
        main.at(R.id.psFoodDistributionByPersonalIdScreen)
        app.idle { "400000001" in app.query("SELECT tokenId FROM disbursement_transaction") }

        // Each ticked row shows its whole allowance and enables Distribute; the confirmation lists every item and the distributor.
        main.enterPersonalId("400000001")
        val (ticked, confirmation) = main.distributeBasketItems(2)
        assertEquals(listOf("Rice 25 kg", "Oil 3 l"), ticked)
        assertTrue(confirmation.toString(), confirmation.containsAll(ticked + "${main.getString(R.string.distributor)}:"))

        // An id that is not on the list: the collector is added, the form's Add waits for the required fields.
        main.enterPersonalId("400000002")
        main.at(R.id.psFoodDistributionNewBeneficiaryScreen)
        assertFalse(main.findViewById<View>(R.id.addBtn).isEnabled)
        main.addHousehold("Layla Haddad", "0599123456")
        main.distributeFirstBasketItem()

        // Both have had their basket: neither id opens a basket again.
        val refused = main.getString(R.string.food_already_distributed_error_message)
        main.enterPersonalId("400000002", until = { refused in texts(main.window.decorView) })
        assertTrue(refused in texts(main.window.decorView))
        main.enterPersonalId("400000001")
        assertEquals(R.id.psFoodDistributionByPersonalIdScreen, main.navController.currentDestination!!.id)

        // Both were uploaded once, as they were given, and the app keeps no uploaded row to send again.
        app.idle { server.read { disbursements.size == 2 } && app.query("SELECT transactionId FROM disbursement_distribution").isEmpty() }
        assertEquals(emptyList<String>(), app.query("SELECT transactionId FROM disbursement_distribution"))
        server.read {
            val items = disbursements.first { it.str("transactionId") == "tx-ps-1" }.list("distributedItems")
            assertEquals(ticked, items.map { DisbursementAllowance(it.str("name")!!, it.str("amount")!!.toDouble(), it.str("unit")!!).format() })
            assertEquals("DISTRIBUTED", transactions.single { it.str("transactionId") == "tx-ps-1" }.str("state"))
            val added = transactions.single { it.str("tokenId") == "400000002" }
            assertEquals(listOf("DISTRIBUTED", "Layla Haddad"), listOf(added.str("state"), added.list("beneficiaries").single().str("name")))
        }

        // Another site after the distributions: its sync passes and the flow opens there.
        main.findViewById<View>(R.id.menu_home).performClick()
        main.at(R.id.homeScreen)
        app.openTile(main, R.id.disbursementDistributionBtn, "site-2")
        main.at(R.id.psChooseSubFlowScreen)
        assertEquals(R.id.psChooseSubFlowScreen, main.navController.currentDestination!!.id)
        // From the food count tab, the Distribute tab opens the food flow again.
        main.findViewById<View>(R.id.foodTileView).performClick()
        main.at(R.id.psFoodDistributionByPersonalIdScreen)
        main.findViewById<View>(R.id.menu_food).performClick()
        main.at(R.id.foodDistributionManageScreen)
        main.findViewById<View>(R.id.menu_distribute).performClick()
        main.at(R.id.psFoodDistributionByPersonalIdScreen)
        assertEquals(R.id.psFoodDistributionByPersonalIdScreen, main.navController.currentDestination!!.id)
    }
}
