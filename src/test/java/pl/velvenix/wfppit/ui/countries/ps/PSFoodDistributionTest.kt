package pl.velvenix.wfppit.ui.countries.ps

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppInjectorFactory
import injection.AppComponent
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
import pl.velvenix.app.App
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixBaseFragment
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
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

    private val component by lazy { AppInjectorFactory().create(app.context as App) as AppComponent }

    private fun MainActivity.at(destination: Int) = app.idle { navController.currentDestination?.id == destination && screen().view != null }

    private fun distributions(): List<String> =
        component.pitDatabaseProvider.get().openHelper.readableDatabase
            .query("SELECT transactionId FROM disbursement_distribution").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }

    private fun transactionTokens(): List<String> =
        component.pitDatabaseProvider.get().openHelper.readableDatabase
            .query("SELECT tokenId FROM disbursement_transaction").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }

    /** The personal id typed on the flow's first screen and sent with its OK button, once the flow's view model is idle. */
    private fun MainActivity.enterPersonalId(id: String, until: () -> Boolean = { navController.currentDestination?.id != R.id.psFoodDistributionByPersonalIdScreen }) {
        // The view model drops a code entered while another of its loads runs: the entry is tried again, three times at most.
        repeat(3) {
            app.idle { !(screen() as PSFoodTeldaTixBaseFragment).disbursementTeldaTixVM.currentState().isLoading }
            findViewById<EditText>(R.id.enterFieldValueEditText).setText(id)
            findViewById<View>(R.id.okBtn).performClick()
            app.idle(until)
            if (until()) return
        }
    }

    /** The first basket item ticked and the basket distributed; the confirmation's OK goes back to the personal id. */
    private fun MainActivity.distributeFirstBasketItem() {
        at(R.id.psFoodDistributionBasketScreen)
        val basket = findViewById<ViewGroup>(R.id.basketView)
        val rows = (0 until basket.childCount).map { basket.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkboxImageView).performClick()
        app.idle { findViewById<View>(R.id.distributeBtn).isEnabled }
        findViewById<View>(R.id.distributeBtn).performClick()
        at(R.id.psFoodDistributionConfirmationScreen)
        findViewById<View>(R.id.okBtn).performClick()
        at(R.id.psFoodDistributionByPersonalIdScreen)
    }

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
        main.findViewById<View>(R.id.disbursementDistributionBtn).performClick()
        app.idle { main.screen() is ChooseSiteDialog }
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.findViewById<View>(R.id.foodTileView).performClick()
        main.at(R.id.psFoodDistributionByPersonalIdScreen)
        app.idle { transactionTokens().contains("400000001") }

        main.enterPersonalId("400000001")
        main.distributeFirstBasketItem()

        // An id that is not on the list: the collector is added, the form's Add waits for the required fields.
        main.enterPersonalId("400000002")
        main.at(R.id.psFoodDistributionNewBeneficiaryScreen)
        assertFalse(main.findViewById<View>(R.id.addBtn).isEnabled)
        main.findViewById<EditText>(R.id.nameEditText).setText("Layla Haddad")
        main.findViewById<View>(R.id.femaleBtn).performClick()
        main.findViewById<EditText>(R.id.householdSizeEditText).setText("3")
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText("0599123456")
        app.idle { main.findViewById<View>(R.id.addBtn).isEnabled }
        main.findViewById<View>(R.id.addBtn).performClick()
        main.distributeFirstBasketItem()

        // Both have had their basket: neither id opens a basket again.
        val refused = main.getString(R.string.food_already_distributed_error_message)
        main.enterPersonalId("400000002", until = { refused in texts(main.window.decorView) })
        assertTrue(refused in texts(main.window.decorView))
        main.enterPersonalId("400000001")
        assertEquals(R.id.psFoodDistributionByPersonalIdScreen, main.navController.currentDestination!!.id)

        assertEquals(2, distributions().size)
        app.idle { server.read { disbursements.size == 2 } }
        server.read {
            assertEquals("DISTRIBUTED", transactions.single { it.str("transactionId") == "tx-ps-1" }.str("state"))
            val added = transactions.single { it.str("tokenId") == "400000002" }
            assertEquals(listOf("DISTRIBUTED", "Layla Haddad"), listOf(added.str("state"), added.list("beneficiaries").single().str("name")))
        }
    }
}
