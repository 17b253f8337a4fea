package pl.velvenix.wfppit.ui.countries.td

import android.view.View
import android.widget.AutoCompleteTextView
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
import pl.velvenix.app.pickMethod
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.type
import pl.velvenix.app.search
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/**
 * Job 35 by search: in Chad the beneficiary is found by name, the collector's ID is
 * entered on the modify-id screen, and the household's card is distributed; two beneficiaries, a
 * blank ID number refused.
 */
@RunWith(RobolectricTestRunner::class)
class TDSearchByTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesTheCardsOfTwoBeneficiariesFoundByNameOnceTheirCollectorsIdsAreEntered() {
        val main = openSiteWithTwoBeneficiaries(server, app)

        main.distribute("Achta", "Achta Mahamat", "TD8001", "SC60001", blankFirst = true)
        main.distribute("Brahim", "Brahim Issa", "TD8002", "SC60002")

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("pi-b6-1" to "ben-7", "pi-b6-2" to "ben-8"),
            server.read { distributions.map { it.str("paymentInstrumentId") to it.str("beneficiaryId") } })
        // The entered ID goes as the collector's new document, its type by its code.
        assertEquals(listOf("TD8001" to "BIRTH_CERTIFICATE", "TD8002" to "BIRTH_CERTIFICATE"),
            server.read { distributions.map { (it["beneficiaryDocument"] as JsonObject).let { d -> d.str("idNumber") to d.str("idType") } } })
    }

    /** Searches [query] by name, enters the collector's [idNumber] (a blank one first if told) and hands out [card]. */
    private fun MainActivity.distribute(query: String, name: String, idNumber: String, card: String, blankFirst: Boolean = false) {
        pickByName(app, query)
        assertTrue(name in texts(screen().requireView()))
        // No ID on record: the collector's is added, and only then can the flow go on.
        assertEquals(View.GONE, screen().requireView().findViewById<View>(R.id.proceedBtn).visibility)
        click(R.id.addIdBtn)
        shows(R.id.tdModifyIdScreen)
        if (blankFirst) {
            click(R.id.saveBtn)
            app.idle { getString(R.string.document_number_cannot_be_blank) in texts(window.decorView) }
            assertTrue(getString(R.string.document_number_cannot_be_blank) in texts(window.decorView))
            shows(R.id.tdModifyIdScreen)
        }
        type(R.id.documentNumberEditText, idNumber)
        // With pending beneficiaries verified, the complete identification skips the collector search.
        click(R.id.saveBtn)
        shows(R.id.tdDistributeCardsBeneficiaryScreen)
        click(R.id.cameraScanButton)
        at(R.id.tdDistributeScannerScreen)
        ScannerDevice.scanBarcode(card)
        at(R.id.tdDistributeCardsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.tdConfirmationScreen)
        // The confirmation names the entered ID's type before its number.
        assertTrue(listOf(getString(R.string.birth_certificate) + ":", idNumber) in texts(screen().requireView()).windowed(2))
        click(R.id.doneButton)
    }
}

/** Opens the search tile and picks the one suggestion for [query] in the name field: the collector screen opens. */
internal fun MainActivity.pickByName(app: AppDriver, query: String) {
    at(R.id.tdDistributeScreen)
    pickMethod("SEARCH_BY_FIELDS")
    shows(R.id.tdSearchByScreen)
    // Chad's configuration turns on name search alone: the screen offers the name field, and no phone or household ID.
    assertEquals(listOf(getString(R.string.beneficiary), getString(R.string.search_by_name), "(${getString(R.string.name)})"),
        texts(screen().requireView()))
    val field = screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
    field.search(query) { field.adapter.count == 1 }
    field.onItemClickListener.onItemClick(null, field, 0, 0)
    shows(R.id.tdSearchByCollectorScreen)
}

/** A Chad user at site-1, whose beneficiaries Achta Mahamat (hh-7) and Brahim Issa (hh-8) hold cards SC60001 and SC60002. */
internal fun openSiteWithTwoBeneficiaries(server: StubServer, app: AppDriver): MainActivity {
    server.addUser("td@example.org", "test1234", "office-1", "TD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
    server.read {
        for ((n, name) in listOf("Achta Mahamat", "Brahim Issa").withIndex()) {
            pis["pi-b6-${n + 1}"]!!.householdId = "hh-${n + 7}"
            households["hh-${n + 7}"] = "HH-000${n + 7}"
            beneficiaries["ben-${n + 7}"] = Beneficiary(buildJsonObject {
                put("id", "ben-${n + 7}"); put("name", name); put("firstName", name.substringBefore(' '))
                put("lastName", name.substringAfter(' ')); put("birthDate", "1988-03-1${n}T00:00:00.000Z")
            }, "site-1", listOf("hh-${n + 7}"), null)
        }
    }
    val main = app.openMain("td@example.org")
    main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
    app.idle()
    app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
    app.idle { "ben-8" in app.query("SELECT id FROM beneficiary") }
    return main
}
