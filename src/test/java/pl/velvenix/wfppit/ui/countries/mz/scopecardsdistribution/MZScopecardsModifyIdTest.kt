/*
 * Drives the Mozambique scopecard distribution from the app's start through its search-by path,
 * under Robolectric and against a stub server whose seed data is edited inside server.read blocks.
 * The first test finds two beneficiaries by name and changes each ID on the modify-ID screen, with
 * a blank number refused for the first, and then distributes a scopecard to each. The second test
 * seeds a beneficiary, adds a witness for that beneficiary, and hands over the household's card.
 * The click and press helpers act on the current screen and then idle the app in short rounds with
 * pauses. The server's distributions are checked last.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.showsLoaded
import pl.velvenix.app.texts
import pl.velvenix.app.worded
import pl.velvenix.app.search
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/**
 * Job 32 with a changed ID: two beneficiaries found by name, their IDs changed on the modify-ID screen (an empty number
 * refused), their scopecards distributed; a beneficiary without an ID gets a witness on the add-witness form, and her household's scopecard.
 */
@RunWith(RobolectricTestRunner::class)
class MZScopecardsModifyIdTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = showsLoaded(destination)

    /**
     * Looks the id up in the current screen's view only, not in the whole activity, so the view
     * clicked is the one on that screen.
     */
    private fun MainActivity.click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        repeat(20) { app.idle { true }; Thread.sleep(50) } // a second for what the click starts
    }

    /**
     * Finds the view by the word it shows, as for the add-witness, cancel, save and proceed
     * buttons, and then settles the app for the same second that click does.
     */
    private fun MainActivity.press(word: String) {
        worded(word).performClick()
        repeat(20) { app.idle { true }; Thread.sleep(50) }
    }

    /**
     * Writes into the current screen's document-number field; the empty string is used to reach
     * the blank-number refusal.
     */
    private fun MainActivity.typeId(number: String) =
        screen().requireView().findViewById<EditText>(R.id.documentNumberEditText).setText(number)

    @Test
    fun distributesToTwoBeneficiariesWhoseIdsAreChanged() {
        server.read {
            // Gives each scopecard its household: B600010001 goes to hh-1 and B600020002 to hh-2.
            piByCode("B600010001")!!.householdId = "hh-1"
            piByCode("B600020002")!!.householdId = "hh-2"
        }
        val main = app.openFlow(PaymentInstrumentSubType.SCOPECARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        main.at(R.id.mzScopecardsDistributeScreen)

        // Each triple holds the name searched, the ID saved on the modify-ID screen and the card
        // scanned: Amina gets ID7001 and SC60001, and Esi gets ID7003 and SC60002.
        for ((name, newId, card) in listOf(Triple("Amina", "ID7001", "SC60001"), Triple("Esi", "ID7003", "SC60002"))) {
            // Index 1 of the document grid opens the search-by screen.
            main.findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
            main.at(R.id.mzScopecardsSearchByScreen)
            // The configuration turns on name search alone: the name field shows, the phone and household ID fields don't.
            assertEquals(listOf(true, false, false), listOf(R.id.enterNameEditText, R.id.enterPhoneNumberEditText, R.id.enterHouseholdIdEditText)
                .map { main.screen().requireView().findViewById<View>(it).isShown })
            val field = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
            // The condition given to the search is a single suggestion, so position 0 below is the
            // searched beneficiary.
            field.search(name) { field.adapter.count == 1 }
            // The item-click listener is called directly with position 0, which stands for a tap
            // on the first suggestion.
            field.onItemClickListener.onItemClick(null, field, 0, 0)
            main.at(R.id.mzScopecardsSearchByCollectorScreen)
            main.click(R.id.idLayout)
            main.at(R.id.mzScopecardsModifyIdScreen)
            // Only the first pass, Amina's, tries a blank number: the refusal text must appear,
            // and the modify-ID screen must stay the current destination.
            if (name == "Amina") {
                main.typeId("")
                main.click(R.id.saveBtn)
                val refused = main.getString(R.string.document_number_cannot_be_blank)
                app.idle { refused in texts(main.window.decorView) }
                assertTrue(texts(main.window.decorView).toString(), refused in texts(main.window.decorView))
                assertEquals(R.id.mzScopecardsModifyIdScreen, main.navController.currentDestination?.id)
            }
            // Saving a non-blank ID returns to the collector screen, and from there proceed leads
            // on to the card scan.
            main.typeId(newId)
            main.click(R.id.saveBtn)
            main.at(R.id.mzScopecardsSearchByCollectorScreen)
            main.click(R.id.proceedBtn)
            main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)
            main.click(R.id.scanCardLayout)
            main.at(R.id.mzScopecardsDistributeScannerScreen)
            ScannerDevice.scanBarcode(card)
            main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)
            main.click(R.id.distributeBtn)
            main.at(R.id.mzScopecardsConfirmationScreen)
            main.click(R.id.doneButton)
            main.at(R.id.mzScopecardsDistributeScreen)
        }

        // The app is idled until the server holds both distributions, and only then is anything
        // read.
        app.idle { server.read { distributions.size == 2 } }
        // The assertion expects Amina's card with ben-1 and Esi's card with ben-3.
        assertEquals(listOf("distributed" to "ben-1", "distributed" to "ben-3"),
            server.read { listOf("B600010001", "B600020002").map { piByCode(it)!!.run { status to beneficiaryId } } })
        // Each distribution's beneficiary document must carry the ID that was saved on the
        // modify-ID screen.
        assertEquals(listOf("ID7001", "ID7003"),
            server.read { distributions.map { (it["beneficiaryDocument"] as JsonObject).str("idNumber") } })
    }

    @Test
    fun addsAWitnessOfTheChosenDocumentTypeForABeneficiaryWithoutAnId() {
        server.read {
            // ben-w is added at site-1 in household hh-1, which is the household of card
            // B600010001.
            beneficiaries["ben-w"] = Beneficiary(buildJsonObject {
                put("id", "ben-w"); put("name", "Luis Machava"); put("firstName", "Luis"); put("lastName", "Machava")
                put("birthDate", "1987-04-01T00:00:00.000Z")
                piByCode("B600010001")!!.householdId = "hh-1"
        }, "site-1", listOf("hh-1"), null)
            piByCode("B600010001")!!.householdId = "hh-1"
        }
        val main = app.openFlow(PaymentInstrumentSubType.SCOPECARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        main.at(R.id.mzScopecardsDistributeScreen)
        main.findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
        main.at(R.id.mzScopecardsSearchByScreen)
        val field = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        field.search("Luis") { field.adapter.count == 1 }
        field.onItemClickListener.onItemClick(null, field, 0, 0)
        main.at(R.id.mzScopecardsSearchByCollectorScreen)

        // The collector without an ID gets a witness: the form offers its own views only, Cancel goes back.
        main.press(main.getString(R.string.add_witness))
        main.at(R.id.mzScopecardsAddWitnessScreen)
        // The filter keeps only the parenthesised hints and the four button words: the form must
        // show three hints plus Save and Cancel, with no Add and no Scan.
        assertEquals(listOf("(Document number)", "(Name)", "(Last name)", "Save", "Cancel"),
            texts(main.screen().requireView()).filter { it.startsWith("(") || it in listOf("Cancel", "Add", "Save", "Scan") })
        // Cancel returns to the collector screen, and the form is then opened again for the
        // witness that is actually saved.
        main.press(main.getString(R.string.cancel))
        main.at(R.id.mzScopecardsSearchByCollectorScreen)
        main.press(main.getString(R.string.add_witness))
        main.at(R.id.mzScopecardsAddWitnessScreen)
        val types = main.screen().requireView().findViewById<Spinner>(R.id.documentTypeSpinner)
        // Index 1 of the document types is chosen; its label followed by a colon must appear in
        // the list checked below.
        types.setSelection(1)
        (main.worded(main.getString(R.string.document_number)) as EditText).setText("W200")
        (main.worded(main.getString(R.string.name)) as EditText).setText("Ana")
        (main.worded(main.getString(R.string.last_name)) as EditText).setText("Sitoe")
        main.press(main.getString(R.string.save))

        // The witness is listed with the type chosen, and the request to add witnesses is gone.
        main.at(R.id.mzScopecardsWitnessesListScreen)
        // The list is idled until the witness number W200 shows, and only then are its texts read.
        app.idle { "W200" in texts(main.screen().requireView()) }
        val shown = texts(main.screen().requireView())
        assertTrue(shown.toString(), "${types.selectedItem}:" in shown && "W200" in shown)
        // Neither the one-witness nor the two-witness form of the add-witness request may be
        // shown.
        assertTrue(shown.toString(), listOf(1, 2).none { main.resources.getQuantityString(R.plurals.please_add_a_witness, it) in shown })

        // Proceed goes on to the distribution: the household's scopecard goes to the collector, vouched for by the witness.
        main.press(main.getString(R.string.proceed))
        main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)
        main.click(R.id.scanCardLayout)
        main.at(R.id.mzScopecardsDistributeScannerScreen)
        // SC60001 is scanned here; the assertion below expects record B600010001 to be distributed
        // to ben-w.
        ScannerDevice.scanBarcode("SC60001")
        main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.mzScopecardsConfirmationScreen)
        // The confirmation's done button is not clicked; the app is idled until the one
        // distribution reaches the server.
        app.idle { server.read { distributions.size == 1 } }
        assertEquals("distributed" to "ben-w", server.read { piByCode("B600010001")!!.run { status to beneficiaryId } })
        // single() fails unless there is exactly one distribution holding exactly one witness, and
        // that witness's idNumber must be W200.
        assertEquals("W200", server.read { ((distributions.single()["witnesses"] as JsonArray).single() as JsonObject).str("idNumber") })
    }
}
