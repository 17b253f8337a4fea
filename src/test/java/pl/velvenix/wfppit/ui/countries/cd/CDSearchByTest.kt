package pl.velvenix.wfppit.ui.countries.cd

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.shows
import pl.velvenix.app.click
import pl.velvenix.app.screen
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
 * Job 25 by search: in DR Congo the beneficiary is found by name and the collector is
 * identified (the personal ID checked, or added when none is on record), then the household's card
 * is distributed.
 */
@RunWith(RobolectricTestRunner::class)
class CDSearchByTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesTheCardsOfTwoBeneficiariesFoundByNameAfterTheirCollectorsIds() {
        val main = openSiteWithTwoBeneficiaries(server, app, idNumbers = listOf("CD5001", "CD5002"))

        // A blank search suggests no one, so no beneficiary can be picked.
        openSearch(main)
        // DR Congo's configuration turns on name search alone: the screen offers the name field, and no phone or household ID.
        assertEquals(listOf(main.getString(R.string.beneficiary), main.getString(R.string.search_by_name), "(${main.getString(R.string.name)})"),
            texts(main.screen().requireView()))
        val blank = nameField(main)
        blank.search("   ")
        assertEquals(0, blank.adapter.count)
        main.at(R.id.cdSearchByScreen)

        distributeByName(main, "Jean", "Jean Kabila", "CD5001", "SC60001")
        main.click(R.id.okBtn)
        main.at(R.id.cdDistributeScreen)
        openSearch(main)
        // Marie's ID on record is edited: the type spinner shows her National ID, and the edit keeps it.
        pick(main, "tshala")
        main.click(R.id.idLayout)
        main.shows(R.id.cdModifyIdScreen)
        assertEquals(main.getString(R.string.national_id), (main.view(R.id.documentTypeSpinner) as Spinner).selectedItem)
        main.type(R.id.documentNumberEditText, "CD5099")
        main.click(R.id.saveBtn)
        main.shows(R.id.cdSearchByCollectorScreen)
        main.click(R.id.proceedBtn)
        handOut(app, main, "SC60003")

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf(Triple("pi-b6-1", "hh-4", "ben-9"), Triple("pi-b6-3", "hh-5", "ben-10")),
            server.read { distributions.map { Triple(it.str("paymentInstrumentId"), it.str("householdId"), it.str("beneficiaryId")) } })
        assertEquals(listOf("CD5099", "NATIONAL_ID", "EDIT"), server.read { document(distributions[1]) })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf(pis["pi-b6-1"]!!.status, pis["pi-b6-3"]!!.status) })
    }

    @Test
    fun distributesTheCardsOfTwoBeneficiariesWithoutIdsOnceTheirCollectorsIdsAreAdded() {
        val main = openSiteWithTwoBeneficiaries(server, app, idNumbers = listOf(null, null))

        listOf(Triple("Jean", "CD7001", "SC60001"), Triple("Marie", "CD7002", "SC60003")).forEachIndexed { i, (query, idNumber, card) ->
            if (i > 0) {
                main.click(R.id.okBtn)
                main.at(R.id.cdDistributeScreen)
            }
            openSearch(main)
            pick(main, query)
            // The collector has no ID on record: it is added on the modify-id screen.
            assertEquals(View.GONE, main.view(R.id.verifyIdLayout).visibility)
            assertEquals(View.GONE, main.view(R.id.proceedBtn).visibility)
            main.click(R.id.addIdBtn)
            main.shows(R.id.cdModifyIdScreen)
            if (i == 0) {
                // A blank number is refused, and the screen stays.
                main.click(R.id.saveBtn)
                app.idle { main.getString(R.string.document_number_cannot_be_blank) in texts(main.window.decorView) }
                assertTrue(main.getString(R.string.document_number_cannot_be_blank) in texts(main.window.decorView))
                main.shows(R.id.cdModifyIdScreen)
            }
            main.type(R.id.documentNumberEditText, idNumber)
            main.click(R.id.saveBtn)
            main.shows(R.id.cdSearchByCollectorScreen)
            main.click(R.id.proceedBtn)
            handOut(app, main, card)
        }

        app.idle { server.read { distributions.size == 2 } }
        // The added ID goes with the distribution as the collector's new document, its type by its code.
        assertEquals(listOf(Triple("pi-b6-1", "hh-4", listOf("CD7001", "BIRTH_CERTIFICATE", "CREATE")),
            Triple("pi-b6-3", "hh-5", listOf("CD7002", "BIRTH_CERTIFICATE", "CREATE"))),
            server.read { distributions.map { Triple(it.str("paymentInstrumentId"), it.str("householdId"), document(it)) } })
    }

    /** Finds the beneficiary by name, checks the collector's personal ID and hands out the card. */
    private fun distributeByName(main: MainActivity, query: String, name: String, idNumber: String, card: String) {
        pick(main, query)
        assertTrue(name in texts(main.screen().requireView()))
        main.click(R.id.verifyIdLayout)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode(idNumber)
        handOut(app, main, card)
    }
}

/** A CD user and two beneficiaries with the given ID numbers, each in a household with a card at site-1; the user opens that site's card distribution. */
internal fun openSiteWithTwoBeneficiaries(server: StubServer, app: AppDriver, idNumbers: List<String?>): MainActivity {
    server.addUser("cd@example.org", "test1234", "office-1", "CD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
    server.read {
        listOf(Triple("ben-9", "Jean Kabila", "pi-b6-1"), Triple("ben-10", "Marie Tshala", "pi-b6-3")).forEachIndexed { i, (id, name, pi) ->
            val household = "hh-${4 + i}"
            pis[pi]!!.householdId = household
            households[household] = "HH-000${4 + i}"
            beneficiaries[id] = Beneficiary(buildJsonObject {
                put("id", id); put("name", name); put("firstName", name.substringBefore(' ')); put("lastName", name.substringAfter(' '))
                idNumbers[i]?.let { put("idType", "NATIONAL_ID"); put("idNumber", it) }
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
    return main
}

/** Types part of a name and picks the one suggestion: the collector screen opens. */
internal fun pick(main: MainActivity, query: String) {
    val field = nameField(main)
    field.search(query) { field.adapter.count == 1 }
    // The suggestion list the field drops down shows its adapter's rows.
    val suggestions = ListView(main).apply { adapter = field.adapter }
    field.onItemClickListener.onItemClick(suggestions, null, 0, 0)
    main.shows(R.id.cdSearchByCollectorScreen)
}

/** Scans the household's card on the beneficiary screen and distributes it. */
internal fun handOut(app: AppDriver, main: MainActivity, card: String) {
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

/** The distribute screen's search tile opens the search screen. */
internal fun openSearch(main: MainActivity) {
    main.screen().requireView().findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
    main.at(R.id.cdSearchByScreen)
}

/** The collector's document a distribution carries: its number, type and action. */
private fun document(distribution: JsonObject) = (distribution["beneficiaryDocument"] as JsonObject).let { listOf(it.str("idNumber"), it.str("idType"), it.str("activityLogAction")) }

/** The search screen's name field, which a user sees and types into. */
private fun nameField(main: MainActivity) = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
    .also { assertTrue(it.isShown) }
