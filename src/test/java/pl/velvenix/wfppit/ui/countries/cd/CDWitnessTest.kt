package pl.velvenix.wfppit.ui.countries.cd

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.ListView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.type
import pl.velvenix.app.view
import pl.velvenix.app.search
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/**
 * Job 25 through witnesses (issue 35): in DR Congo a collector found by name who has no ID on
 * record is vouched for by a witness, and the household's card is distributed.
 */
@RunWith(RobolectricTestRunner::class)
class CDWitnessTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesTheCardsOfTwoBeneficiariesWhoseCollectorsAWitnessVouchesFor() {
        server.addUser("cd@example.org", "test1234", "office-1", "CD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        server.read {
            listOf(Triple("ben-9", "Jean Kabila", "pi-b6-1"), Triple("ben-10", "Marie Tshala", "pi-b6-3")).forEachIndexed { i, (id, name, pi) ->
                val household = "hh-${4 + i}"
                pis[pi]!!.householdId = household
                households[household] = "HH-000${4 + i}"
                beneficiaries[id] = Beneficiary(buildJsonObject {
                    put("id", id); put("name", name); put("firstName", name.substringBefore(' ')); put("lastName", name.substringAfter(' '))
                    put("birthDate", "1990-11-30T00:00:00.000Z")
                }, "site-1", listOf(household), null)
            }
        }
        val main = app.openMain("cd@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.cdDistributeScreen)
        app.idle { "ben-10" in app.query("SELECT id FROM beneficiary") }

        listOf(Triple("Jean", "W-1001", "SC60001"), Triple("Marie", "W-1002", "SC60003")).forEachIndexed { i, (query, witnessId, card) ->
            if (i > 0) {
                main.click(R.id.okBtn)
                main.at(R.id.cdDistributeScreen)
            }
            main.screen().requireView().findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
            main.at(R.id.cdSearchByScreen)
            val field = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
            field.search(query) { field.adapter.count == 1 }
            field.onItemClickListener.onItemClick(ListView(main).apply { adapter = field.adapter }, null, 0, 0)
            main.shows(R.id.cdSearchByCollectorScreen)
            main.click(R.id.addWitnessBtn)
            main.shows(R.id.cdWitnessesListScreen)
            if (i == 0) {
                // The form left by its cancel adds no one, and without a witness the list offers no way on.
                main.click(R.id.addWitnessBtn)
                main.shows(R.id.cdAddWitnessScreen)
                main.type(R.id.witnessLastName, witnessId)
                main.click(R.id.registerButton)
                main.shows(R.id.cdWitnessesListScreen)
                assertEquals(View.GONE, main.view(R.id.proceedBtn).visibility)
            }
            main.click(R.id.addWitnessBtn)
            main.shows(R.id.cdAddWitnessScreen)
            main.type(R.id.witnessLastName, witnessId)
            main.type(R.id.beneficiaryFullName, "Witness ${i + 1}")
            main.click(R.id.addWitnessButton)
            main.shows(R.id.cdWitnessesListScreen)
            assertEquals(View.VISIBLE, main.view(R.id.proceedBtn).visibility)
            main.click(R.id.proceedBtn)
            main.at(R.id.cdDistributeCardsBeneficiaryScreen)
            main.click(R.id.cameraScanButton)
            main.at(R.id.cdDistributeScannerScreen)
            ScannerDevice.scanBarcode(card)
            app.idle { main.getString(R.string.scanned_item_number, card) in texts(main.window.decorView) }
            main.click(R.id.scannerCloseButton)
            main.at(R.id.cdDistributeCardsBeneficiaryScreen)
            main.click(R.id.distributeBtn)
            main.shows(R.id.cdDistributeDoneScreen)
        }

        app.idle { server.read { distributions.size == 2 } }
        // A collector on the list is recorded by the beneficiary's id, with the witness who vouched.
        assertEquals(listOf(listOf("pi-b6-1", "hh-4", "ben-9", "W-1001"), listOf("pi-b6-3", "hh-5", "ben-10", "W-1002")),
            server.read { distributions.map { d -> listOf(d.str("paymentInstrumentId"), d.str("householdId"), d.str("beneficiaryId"),
                ((d["witnesses"] as JsonArray).single() as JsonObject).str("idNumber")) } })
    }
}
