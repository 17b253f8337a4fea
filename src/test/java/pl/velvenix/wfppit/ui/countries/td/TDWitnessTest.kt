package pl.velvenix.wfppit.ui.countries.td

import android.view.View
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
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
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.str

/**
 * Job 35 through witnesses: in Chad a collector found by name who has no ID on record is
 * vouched for by a witness, saved on the add-witness form, and the household's card is distributed.
 */
@RunWith(RobolectricTestRunner::class)
class TDWitnessTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesTheCardsOfTwoBeneficiariesWhoseCollectorsAWitnessVouchesFor() {
        val main = openSiteWithTwoBeneficiaries(server, app)

        main.distribute("Achta", "W-2001", "SC60001", lastNameFirstLeftOut = true)
        main.distribute("Brahim", "W-2002", "SC60002")

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf(listOf("pi-b6-1", "ben-7", "W-2001", "Hawa"), listOf("pi-b6-2", "ben-8", "W-2002", "Hawa")),
            server.read { distributions.map { d -> ((d["witnesses"] as JsonArray).single() as JsonObject).let { w ->
                listOf(d.str("paymentInstrumentId"), d.str("beneficiaryId"), w.str("idNumber"), w.str("firstName")) } } })
    }

    /** Searches [query] by name, adds a witness with [witnessId] (once without a last name first, if told) and hands out [card]. */
    private fun MainActivity.distribute(query: String, witnessId: String, card: String, lastNameFirstLeftOut: Boolean = false) {
        pickByName(app, query)
        click(R.id.addWitnessBtn)
        shows(R.id.tdWitnessesListScreen)
        assertEquals(View.GONE, view(R.id.proceedBtn).visibility)
        click(R.id.addWitnessBtn)
        shows(R.id.tdAddWitnessScreen)
        // The form offers its own views only: one Add, and no Cancel that nothing binds.
        assertEquals(listOf("(Document number)", "(Name)", "(Last name)", "Add"),
            texts(screen().requireView()).filter { it.startsWith("(") || it in listOf("Cancel", "Add", "Save", "Scan") })
        type(R.id.idNumberInput, witnessId)
        type(R.id.nameInput, "Hawa")
        if (lastNameFirstLeftOut) {
            // Every field is needed: the form says so and stays.
            click(R.id.addButton)
            app.idle { getString(R.string.all_fields_are_required) in texts(window.decorView) }
            assertEquals(true, getString(R.string.all_fields_are_required) in texts(window.decorView))
            shows(R.id.tdAddWitnessScreen)
        }
        type(R.id.lastNameEditText, "Oumar")
        click(R.id.addButton)
        shows(R.id.tdWitnessesListScreen)
        click(R.id.proceedBtn)
        shows(R.id.tdDistributeCardsBeneficiaryScreen)
        click(R.id.cameraScanButton)
        at(R.id.tdDistributeScannerScreen)
        ScannerDevice.scanBarcode(card)
        at(R.id.tdDistributeCardsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.tdConfirmationScreen)
        click(R.id.doneButton)
    }
}
