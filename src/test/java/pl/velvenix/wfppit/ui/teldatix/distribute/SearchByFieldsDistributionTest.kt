package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.view
import pl.velvenix.app.search
import pl.velvenix.app.type
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer
import server.str
import server.Beneficiary as ServerBeneficiary
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Search by fields: a Lebanon user finds two households' collectors on the generic flow's search screen (by
 * case number, then by phone number), goes on from the collector screen to the card and hands it out, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByFieldsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The distribute screen's search-by-fields tile opens the search screen. */
    private fun MainActivity.searchByFields() {
        shows(R.id.distributeScreen)
        val grid = view(R.id.gridView) as GridView
        val search = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Document).type == "SEARCH_BY_FIELDS" }
        grid.adapter.getView(search, null, grid).performClick()
        shows(R.id.searchByScreen)
    }

    /** [text] typed into the search field [id]: the names of the beneficiaries it suggests. */
    private fun MainActivity.search(id: Int, text: String): List<String?> {
        val field = view(id) as AutoCompleteTextView
        field.requestFocus()
        field.search(text) { field.adapter.count > 0 }
        return (0 until field.adapter.count).map { (field.adapter.getItem(it) as Beneficiary).name }
    }

    /** The suggestion [name] of the field [id] is picked: the collector screen shows that beneficiary. */
    private fun MainActivity.pick(id: Int, name: String) {
        val field = view(id) as AutoCompleteTextView
        val position = (0 until field.adapter.count).first { (field.adapter.getItem(it) as Beneficiary).name == name }
        field.onItemClickListener.onItemClick(null, field, position, 0)
        shows(R.id.searchByCollectorScreen)
        app.idle { view(R.id.proceedBtn).isShown }
        assertTrue(texts(screen().requireView()).toString(), name in texts(screen().requireView()))
    }

    /** The suggestion [name] of the field [id] is picked and goes on to the card screen, where the card [barcode] is handed out. */
    private fun MainActivity.distributeTo(id: Int, name: String, barcode: String) {
        pick(id, name)
        handOut(name, barcode)
    }

    /** From the collector screen of [name], the card [barcode] is handed out. */
    private fun MainActivity.handOut(name: String, barcode: String) {
        click(R.id.proceedBtn)
        shows(R.id.distributeCardsBeneficiaryScreen)
        assertTrue(name in texts(screen().requireView()))
        click(R.id.scanCardLayout)
        shows(R.id.distributeScannerScreen)
        ScannerDevice.scanBarcode(barcode)
        shows(R.id.distributeCardsBeneficiaryScreen)
        app.idle { view(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.confirmationScreen)
        click(R.id.okBtn)
    }

    /** A Lebanon user (the field user's rights) on the generic cards flow, the site's beneficiaries stored. */
    private fun openAsLebanonUser(): MainActivity {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-1", "lb@example.org")
        app.idle { "ben-3" in app.query("SELECT id FROM beneficiary") }
        return main
    }

    private fun MainActivity.title() = (view(R.id.toolbarTitle) as TextView).text.toString()

    @Test
    fun findsTwoHouseholdsCollectorsByCaseNumberAndPhoneAndHandsOutTheirCards() {
        server.read {
            pis.values.first { it.barcode == "B100010001" }.householdId = "hh-1"
            pis.values.first { it.barcode == "B100020002" }.householdId = "hh-2"
            households["hh-31"] = "HH-0031"
            beneficiaries["ben-31"] = ServerBeneficiary(buildJsonObject { put("id", "ben-31"); put("name", "Fadi Saleh") }, "site-1", listOf("hh-31"), null)
        }
        val main = openAsLebanonUser()

        // A case number that no household has finds nobody: nothing to pick, the search screen stays.
        main.searchByFields()
        val caseNumber = main.view(R.id.enterHouseholdIdEditText) as AutoCompleteTextView
        caseNumber.requestFocus()
        caseNumber.search("hh-9")
        assertEquals(0, caseNumber.adapter.count)
        main.shows(R.id.searchByScreen)

        // A collector without an ID: the collector screen names no ID type (not the search's method).
        main.search(R.id.enterHouseholdIdEditText, "hh-31")
        main.pick(R.id.enterHouseholdIdEditText, "Fadi Saleh")
        assertEquals("", (main.view(R.id.idType) as TextView).text.toString())
        main.onBackPressedDispatcher.onBackPressed()
        main.shows(R.id.searchByScreen)

        // The first household's collectors by its case number; Amina Mensah gets its card.
        assertEquals(listOf("Amina Mensah", "Kofi Mensah"), main.search(R.id.enterHouseholdIdEditText, "hh-1").map { it.orEmpty() }.sorted())
        main.distributeTo(R.id.enterHouseholdIdEditText, "Amina Mensah", "B100010001")

        // The second household's collector by her phone number.
        main.searchByFields()
        assertEquals(listOf("Esi Owusu"), main.search(R.id.enterPhoneNumberEditText, "+233200000003"))
        main.distributeTo(R.id.enterPhoneNumberEditText, "Esi Owusu", "B100020002")

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("B100010001" to "ben-1", "B100020002" to "ben-3"),
            server.read { pis.values.filter { it.barcode in setOf("B100010001", "B100020002") }.map { it.barcode to it.beneficiaryId } })
        assertEquals(listOf("hh-1", "hh-2"), server.read { distributions.map { it.str("householdId") } })
    }

    /** Modify ID: the collector's ID opens the modify-ID screen, from the app's start. */
    @Test
    fun theCollectorsIdIsChangedOnTheModifyIdScreen() {
        server.read { pis.values.first { it.barcode == "B100010001" }.householdId = "hh-1" }
        val main = openAsLebanonUser()
        main.searchByFields()
        main.search(R.id.enterHouseholdIdEditText, "hh-1")
        main.pick(R.id.enterHouseholdIdEditText, "Amina Mensah")

        // Cancelled, the ID stays and the collector can go on.
        main.click(R.id.idLayout)
        main.shows(R.id.modifyIdScreen)
        assertEquals(main.getString(R.string.edit_id), main.title())
        main.click(R.id.cancelBtn)
        main.shows(R.id.searchByCollectorScreen)
        app.idle { main.view(R.id.proceedBtn).isShown }

        // Deleted, the ID and its document are taken from the collector: the collector screen says she has none and offers to add one.
        main.click(R.id.idLayout)
        main.shows(R.id.modifyIdScreen)
        main.click(R.id.removeIdBtn)
        main.shows(R.id.searchByCollectorScreen)
        app.idle { main.view(R.id.addIdBtn).isShown }
        assertTrue(main.getString(R.string.no_id_message) in texts(main.screen().requireView()))
        assertFalse(main.view(R.id.proceedBtn).isShown)
        main.click(R.id.addIdBtn)
        main.shows(R.id.modifyIdScreen)
        assertEquals(main.getString(R.string.add_id), main.title())

        // A blank number is refused; the typed one is saved, and the distribution takes it to the server.
        main.click(R.id.saveBtn)
        app.idle { main.getString(R.string.document_number_cannot_be_blank) in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.document_number_cannot_be_blank) in texts(main.window.decorView))
        main.shows(R.id.modifyIdScreen)
        main.type(R.id.documentNumberEditText, "LB3299")
        main.click(R.id.saveBtn)
        main.shows(R.id.searchByCollectorScreen)
        app.idle { main.view(R.id.proceedBtn).isShown }
        main.handOut("Amina Mensah", "B100010001")
        main.vm.performSync()
        app.idle { server.read { distributions.size == 1 } }
        assertEquals(listOf("ben-1", "LB3299", "NATIONAL_ID"), server.read {
            distributions.single().let { d -> listOf(d.str("beneficiaryId")) + (d["beneficiaryDocument"] as JsonObject).let { listOf(it.str("idNumber"), it.str("idType")) } }
        })
    }
}
