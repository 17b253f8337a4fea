package pl.velvenix.wfppit.ui.countries.cd

import android.view.View
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.click
import pl.velvenix.app.shows
import pl.velvenix.app.type
import pl.velvenix.app.view
import pl.velvenix.wfppit.cbt.R
import server.StubServer
import server.str

/**
 * Job 25 through witnesses: in DR Congo a collector found by name who has no ID on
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
        val main = openSiteWithTwoBeneficiaries(server, app, idNumbers = listOf(null, null))

        listOf(Triple("Jean", "W-1001", "SC60001"), Triple("Marie", "W-1002", "SC60003")).forEachIndexed { i, (query, witnessId, card) ->
            if (i > 0) {
                main.click(R.id.okBtn)
                main.at(R.id.cdDistributeScreen)
            }
            openSearch(main)
            pick(main, query)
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
            handOut(app, main, card)
        }

        app.idle { server.read { distributions.size == 2 } }
        // A collector on the list is recorded by the beneficiary's id, with the witness who vouched.
        assertEquals(listOf(listOf("pi-b6-1", "hh-4", "ben-9", "W-1001"), listOf("pi-b6-3", "hh-5", "ben-10", "W-1002")),
            server.read { distributions.map { d -> listOf(d.str("paymentInstrumentId"), d.str("householdId"), d.str("beneficiaryId"),
                ((d["witnesses"] as JsonArray).single() as JsonObject).str("idNumber")) } })
    }
}
