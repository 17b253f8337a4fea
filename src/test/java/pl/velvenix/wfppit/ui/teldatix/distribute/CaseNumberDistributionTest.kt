/*
 * Drives card distribution by case number through the app, in Robolectric, against a StubServer
 * whose data the test edits with server.read before the flow opens. collectors() reads the
 * select-collector spinner, and handOver() picks an entry, scans a barcode, taps distribute and
 * waits until the server marks that card distributed. The test body runs its steps in order
 * against one server, so the distributions list grows to three entries. The final asserts depend
 * on that order.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.identifyByCaseNumber
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.showsLoaded
import pl.velvenix.app.texts
import pl.velvenix.app.type
import pl.velvenix.app.view
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.Beneficiary
import server.StubServer
import server.str

/**
 * By case number (a Lebanon user): the household's collectors show, one is chosen and the household's card
 * goes to it; an unknown case number is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CaseNumberDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The collectors the select-collector screen offers for the case number typed. */
    private fun MainActivity.collectors(): List<String> {
        // Waits for the loaded screen, then reads the adapter afresh on every call, so a collector
        // added later is included.
        showsLoaded(R.id.selectCollectorScreen)
        val spinner = view(R.id.selectCollectorSpinner) as Spinner
        return (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
    }

    /** [collector] is picked on the select-collector screen, and the household's card [barcode] handed to it. */
    private fun MainActivity.handOver(collector: String, barcode: String) {
        // Matches by substring, because entries carry more than the name, such as "Rana Haddad
        // (04.05.1990)".
        val position = collectors().indexOfFirst { collector in it }
        (view(R.id.selectCollectorSpinner) as Spinner).setSelection(position)
        click(R.id.proceedBtn)
        shows(R.id.distributeCardsBeneficiaryScreen)
        click(R.id.scanCardLayout)
        shows(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode(barcode)
        shows(R.id.distributeCardsBeneficiaryScreen)
        // The distribute button is clicked only once it is shown.
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.confirmationScreen)
        // Blocks until the server records the card as distributed, so asserts that follow see the
        // new state.
        app.idle { distributedTo(barcode) != null }
    }

    /**
     * Returns the card's householdId only when its status is "distributed", otherwise null; first
     * throws if no card has that barcode.
     */
    private fun distributedTo(barcode: String) =
        server.read { pis.values.first { it.barcode == barcode }.let { if (it.status == "distributed") it.householdId else null } }

    @Test
    fun handsTheCardOfEachOfTwoHouseholdsToACollectorChosenByCaseNumber() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        // Assigns cards to households and adds beneficiary ben-25 in household HH-25, whose card
        // is B100030003.
        server.read {
            pis.values.first { it.barcode == "B100010001" }.householdId = "hh-1"
            pis.values.first { it.barcode == "B100020002" }.householdId = "hh-3"
            households["HH-25"] = "HH-0025"
            beneficiaries["ben-25"] = Beneficiary(buildJsonObject { put("id", "ben-25"); put("name", "Ziad Fares") }, "site-1", listOf("HH-25"), null)
            pis.values.first { it.barcode == "B100030003" }.householdId = "HH-25"
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-1", "lb@example.org")

        // An unknown case number is refused on the scanner.
        main.identifyByCaseNumber("hh-9")
        // Waits for the not-found text, then asserts it and reports every text on failure.
        app.idle { main.getString(R.string.id_not_found) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.id_not_found) in texts(main.window.decorView))
        main.shows(R.id.distributeScannerScreen)
        // Back returns to the previous screen, so the next identifyByCaseNumber starts from there.
        main.onBackPressedDispatcher.onBackPressed()

        // The first household: its two members are offered, the second one collects.
        main.identifyByCaseNumber("hh-1")
        assertEquals(2, main.collectors().size)
        assertTrue(main.collectors().toString(), main.collectors().any { "Kofi Mensah" in it } && main.collectors().any { "Amina Mensah" in it })
        main.handOver("Kofi Mensah", "B100010001")
        // The household id is compared in lower case.
        assertEquals("hh-1", distributedTo("B100010001")?.lowercase())
        main.click(R.id.okBtn)

        // A household's own collector (the server knows its case number as the app sends it) collects under his beneficiary id.
        main.identifyByCaseNumber("HH-25")
        main.handOver("Ziad Fares", "B100030003")
        main.click(R.id.okBtn)

        // The third household's card goes to a collector added on the spot; a form without a first name or a year of birth is refused.
        main.identifyByCaseNumber("hh-3")
        assertTrue(main.collectors().toString(), main.collectors().single().contains("Yaw Boateng"))
        main.click(R.id.addCollectorBtn)
        main.shows(R.id.addCollectorScreen)
        val documentTypes = main.view(R.id.selectBeneficiarySpinner) as Spinner
        // The spinner's items are AddCollectorDocument ordinals, so the passport entry is found by
        // its ordinal.
        documentTypes.setSelection((0 until documentTypes.count).first { documentTypes.getItemAtPosition(it) == AddCollectorDocument.PASSPORT.ordinal })
        main.type(R.id.collectorsIdEditText, "LP70001")
        main.type(R.id.lastNameEditText, "Haddad")
        main.type(R.id.phoneNumberEditText, "+96170000001")
        main.type(R.id.dayOfBirth, "4")
        (main.view(R.id.monthOfBirth) as Spinner).setSelection(4)
        main.click(R.id.femaleButton)
        // First and year of birth are left empty: the form stays open and both fields show their
        // error texts.
        main.click(R.id.addBtn)
        main.shows(R.id.addCollectorScreen)
        assertEquals(main.getString(R.string.collector_first_name), (main.view(R.id.firstNameEditText) as TextView).error?.toString())
        assertEquals(main.getString(R.string.invalid_date_of_birth), (main.view(R.id.dateOfBirthLabel) as TextView).error?.toString())
        main.type(R.id.firstNameEditText, "Rana")
        main.type(R.id.yearOfBirth, "1990")
        main.click(R.id.addBtn)
        assertTrue(main.collectors().toString(), main.collectors().any { "Rana Haddad (04.05.1990)" in it })
        main.handOver("Rana Haddad", "B100020002")
        assertEquals("hh-3", distributedTo("B100020002")?.lowercase())
        // The three distributions come in order. Beneficiaries already known carry a beneficiaryId
        // and no name. The collector added on the spot carries no beneficiaryId, which orEmpty
        // turns into "", and carries its name instead.
        assertEquals(listOf("ben-2" to null, "ben-25" to null, "" to "Rana Haddad"), server.read {
            distributions.map { it.str("beneficiaryId").orEmpty() to it.str("name") }
        })
        // Empty idNumbers become null through takeIf, so only the added collector's document
        // number LP70001 remains.
        assertEquals(listOf(null, null, "LP70001"), server.read { distributions.map { it.str("idNumber")?.takeIf { n -> n.isNotEmpty() } } })
    }
}
