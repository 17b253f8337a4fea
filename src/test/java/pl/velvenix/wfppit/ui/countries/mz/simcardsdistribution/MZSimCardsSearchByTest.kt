/*
 * Drives the Mozambique SIM-card distribution from the app's start through its search-by path,
 * under Robolectric and against a stub server. searchCollector finds a beneficiary by name, and
 * the beneficiary is then identified in one of three ways: an ID scan checked against the
 * beneficiary, an ID changed on the modify-ID screen, or witnesses added on a form. distribute
 * then scans the card and hands it out. The click and press helpers act on the current screen and
 * then give the app about a second to settle. Each test ends by reading the server's
 * distributions, with their beneficiaries, documents and witnesses.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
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
 * Job 33 by search: the beneficiary found by name, the collector's ID verified by its scan (another beneficiary's ID
 * refused) or changed on the modify-ID screen, the SIM card scanned and distributed, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class MZSimCardsSearchByTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = showsLoaded(destination)

    /**
     * The id is looked up in the current screen's view only, not in the activity's whole window.
     */
    private fun MainActivity.click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        repeat(20) { app.idle { true }; Thread.sleep(50) } // a second for what the click starts
    }

    /** The beneficiary [name] is searched and picked, and the collector screen shows. */
    private fun MainActivity.searchCollector(name: String) {
        // Index 1 of the document grid opens the search-by screen. The search is given the
        // condition of a single suggestion, which position 0 then picks through the listener
        // called directly.
        findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
        at(R.id.mzSimCardsSearchByScreen)
        val field = screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        field.search(name) { field.adapter.count == 1 }
        field.onItemClickListener.onItemClick(null, field, 0, 0)
        at(R.id.mzSimCardsSearchByCollectorScreen)
    }

    /** On the beneficiary screen, the SIM card [card] is scanned and distributed. */
    private fun MainActivity.distribute(card: String) {
        // Starts on the beneficiary screen and ends on the flow's first screen, so one pass can
        // follow another with no extra waits.
        at(R.id.mzSimCardsBeneficiaryScreen)
        click(R.id.scanCardLayout)
        at(R.id.mzSimCardsScannerScreen)
        ScannerDevice.scanBarcode(card)
        at(R.id.mzSimCardsBeneficiaryScreen)
        click(R.id.distributeBtn)
        at(R.id.mzSimCardsConfirmationScreen)
        click(R.id.okBtn)
        at(R.id.mzSimCardsDistributeScreen)
    }

    @Test
    fun distributesToABeneficiaryWhoseIdIsVerifiedAndToOneWhoseIdIsChanged() {
        val main = app.openFlow(PaymentInstrumentSubType.SIMCARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        main.at(R.id.mzSimCardsDistributeScreen)

        main.searchCollector("Amina")
        // Amina's ID is verified by scan: ID1003 is refused with the no-match text, and after
        // resume scanning ID1001 lets the flow go on to the beneficiary screen.
        main.click(R.id.verifyIdLayout)
        main.at(R.id.mzSimCardsScannerScreen)
        ScannerDevice.scanBarcode("ID1003")
        val refused = main.getString(R.string.id_does_not_match_or_cannot_be_found)
        app.idle { refused in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), refused in texts(main.window.decorView))
        main.click(R.id.resumeScanBtn)
        ScannerDevice.scanBarcode("ID1001")
        main.distribute("B500010001")

        // Esi's ID is changed to ID7003 instead, and proceed leads to the beneficiary screen that
        // distribute expects.
        main.searchCollector("Esi")
        main.click(R.id.idLayout)
        main.at(R.id.mzSimCardsModifyIdScreen)
        main.screen().requireView().findViewById<EditText>(R.id.documentNumberEditText).setText("ID7003")
        main.click(R.id.saveBtn)
        main.at(R.id.mzSimCardsSearchByCollectorScreen)
        main.click(R.id.proceedBtn)
        main.distribute("B500020002")

        app.idle { server.read { distributions.size == 2 } }
        // Distributions are expected in the order they were made: Amina's to ben-1, then Esi's to
        // ben-3.
        assertEquals(listOf("ben-1", "ben-3"), server.read { distributions.map { it.str("beneficiaryId") } })
        assertEquals(listOf("distributed" to "ben-1", "distributed" to "ben-3"),
            server.read { listOf("B500010001", "B500020002").map { piByCode(it)!!.run { status to beneficiaryId } } })
        // The second distribution carries the ID the modify-ID screen changed.
        assertEquals("ID7003", server.read { (distributions[1]["beneficiaryDocument"] as JsonObject).str("idNumber") })
    }

    /**
     * Finds the view by the word it shows and clicks it, then settles the app for the same second
     * that click does.
     */
    private fun MainActivity.press(word: String) {
        worded(word).performClick()
        repeat(20) { app.idle { true }; Thread.sleep(50) }
    }

    /** On the add-witness form, the witness [first] [last] with the document [number] is typed into the inputs their hints name, and added. */
    private fun MainActivity.addWitness(number: String, first: String, last: String) {
        // Each field is found by its hint word; when a name is left empty, the form stays open and
        // shows the all-fields-required text.
        at(R.id.mzSimCardsAddWitnessScreen)
        (worded(getString(R.string.document_number)) as EditText).setText(number)
        (worded(getString(R.string.name)) as EditText).setText(first)
        (worded(getString(R.string.last_name)) as EditText).setText(last)
        press(getString(R.string.add))
    }

    @Test
    fun distributesToTwoBeneficiariesWithoutAnIdOnceTwoWitnessesAreAdded() {
        server.read {
            // withIndex numbers the two seeds. n = 0 gives ben-w0, Luis Machava, hh-1 and birth
            // date 1987-04-01; n = 1 gives ben-w1, Rosa Cossa, hh-2 and 1987-04-02. First and last
            // names are split at the first space.
            for ((n, name) in listOf("Luis Machava", "Rosa Cossa").withIndex()) beneficiaries["ben-w$n"] = Beneficiary(buildJsonObject {
                put("id", "ben-w$n"); put("name", name); put("firstName", name.substringBefore(' '))
                put("lastName", name.substringAfter(' ')); put("birthDate", "1987-04-0${n + 1}T00:00:00.000Z")
            }, "site-1", listOf("hh-${n + 1}"), null)
        }
        val main = app.openFlow(PaymentInstrumentSubType.SIMCARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        main.at(R.id.mzSimCardsDistributeScreen)

        // Each pass searches for one seeded collector by first name and, after two witnesses are
        // added, hands that collector the paired card.
        for ((name, card) in listOf("Luis" to "B500010001", "Rosa" to "B500020002")) {
            main.searchCollector(name)
            // Without an ID number, the collector is identified by witnesses: two, as Mozambique's configuration asks.
            main.press(main.getString(R.string.add_witness))
            if (name == "Luis") {
                // The form offers its own views only; Cancel goes back to the collector.
                main.at(R.id.mzSimCardsAddWitnessScreen)
                // The filter keeps the parenthesised hints and the four button words: this form
                // adds a phone-number hint and has Cancel and Add, with no Save and no Scan.
                assertEquals(listOf("(Document number)", "(Name)", "(Last name)", "(Phone number)", "Cancel", "Add"),
                    texts(main.screen().requireView()).filter { it.startsWith("(") || it in listOf("Cancel", "Add", "Save", "Scan") })
                main.press(main.getString(R.string.cancel))
                main.at(R.id.mzSimCardsSearchByCollectorScreen)
                main.press(main.getString(R.string.add_witness))
                // The last name is left empty, so the required-fields text must appear and the
                // form stays open for the complete witness added next.
                main.addWitness("W100", "Ana", "")
                val required = main.getString(R.string.all_fields_are_required)
                app.idle { required in texts(main.window.decorView) }
                assertTrue(texts(main.window.decorView).toString(), required in texts(main.window.decorView))
            }
            // The witness number is built from the name's first letter: Luis gives WL1 and WL2,
            // and Rosa gives WR1 and WR2.
            main.addWitness("W${name[0]}1", "Ana", "Sitoe")
            main.at(R.id.mzSimCardsWitnessesListScreen)
            // The request to add witnesses is gone once one is listed.
            val request = main.resources.getQuantityString(R.plurals.please_add_a_witness, 2)
            // Checked against the plural for a quantity of two, once after the first witness and
            // again after the second.
            assertFalse(request in texts(main.screen().requireView()))
            main.press(main.getString(R.string.add_witness))
            main.addWitness("W${name[0]}2", "Jose", "Mondlane")
            main.at(R.id.mzSimCardsWitnessesListScreen)
            assertFalse(request in texts(main.screen().requireView()))
            // Proceed is pressed only after the second witness is listed.
            main.press(main.getString(R.string.proceed))
            main.distribute(card)
        }

        // The app is idled until both distributions are on the server, and only then are they
        // read.
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("ben-w0", "ben-w1"), server.read { distributions.map { it.str("beneficiaryId") } })
        // Each distribution's witness numbers are listed in order, one list per collector: WL1 and
        // WL2 for ben-w0, and WR1 and WR2 for ben-w1.
        assertEquals(listOf(listOf("WL1", "WL2"), listOf("WR1", "WR2")), server.read {
            distributions.map { d -> (d["witnesses"] as JsonArray).map { (it as JsonObject).str("idNumber") } }
        })
    }
}
