package pl.velvenix.wfppit.ui.countries.cd

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.ListView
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
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/**
 * Job 25 by search: in DR Congo the beneficiary is found by name, the collector's personal ID is
 * checked against the one found, and the household's card is distributed; two beneficiaries, a
 * blank search finds no one.
 */
@RunWith(RobolectricTestRunner::class)
class CDSearchByNameTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun distributesTheCardsOfTwoBeneficiariesFoundByNameAfterTheirCollectorsIds() {
        server.addUser("cd@example.org", "test1234", "office-1", "CD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        server.read {
            pis["pi-b6-1"]!!.householdId = "hh-4"
            households["hh-4"] = "HH-0004"
            beneficiaries["ben-9"] = Beneficiary(buildJsonObject {
                put("id", "ben-9"); put("name", "Jean Kabila"); put("firstName", "Jean"); put("lastName", "Kabila")
                put("idType", "NATIONAL_ID"); put("idNumber", "CD5001"); put("birthDate", "1990-11-30T00:00:00.000Z")
            }, "site-1", listOf("hh-4"), null)
            pis["pi-b6-3"]!!.householdId = "hh-5"
            households["hh-5"] = "HH-0005"
            beneficiaries["ben-10"] = Beneficiary(buildJsonObject {
                put("id", "ben-10"); put("name", "Marie Tshala"); put("firstName", "Marie"); put("lastName", "Tshala")
                put("idType", "NATIONAL_ID"); put("idNumber", "CD5002"); put("birthDate", "1985-04-12T00:00:00.000Z")
            }, "site-1", listOf("hh-5"), null)
        }
        val main = app.openMain("cd@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.cdDistributeScreen)
        app.idle { "ben-10" in app.query("SELECT id FROM beneficiary") }

        // A blank search suggests no one, so no beneficiary can be picked.
        openSearch(main)
        val blank = nameField(main)
        blank.setText("   ")
        app.idle()
        assertEquals(0, blank.adapter.count)
        main.at(R.id.cdSearchByScreen)

        distributeByName(main, "Jean", "Jean Kabila", "CD5001", "SC60001")
        main.click(R.id.okBtn)
        main.at(R.id.cdDistributeScreen)
        openSearch(main)
        distributeByName(main, "tshala", "Marie Tshala", "CD5002", "SC60003")

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf(Triple("pi-b6-1", "hh-4", "CD5001"), Triple("pi-b6-3", "hh-5", "CD5002")),
            server.read { distributions.map { Triple(it.str("paymentInstrumentId"), it.str("householdId"), it.str("idNumber")) } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf(pis["pi-b6-1"]!!.status, pis["pi-b6-3"]!!.status) })
    }

    private fun openSearch(main: MainActivity) {
        main.screen().requireView().findViewById<GridView>(R.id.gridView).getChildAt(1).performClick()
        main.at(R.id.cdSearchByScreen)
    }

    private fun nameField(main: MainActivity) = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)

    /** Types part of the name, picks the one suggestion, verifies the collector's ID and hands out the card. */
    private fun distributeByName(main: MainActivity, query: String, name: String, idNumber: String, card: String) {
        val field = nameField(main)
        field.setText(query)
        app.idle { field.adapter.count == 1 }
        // The suggestion list the field drops down shows its adapter's rows.
        val suggestions = ListView(main).apply { adapter = field.adapter }
        field.onItemClickListener.onItemClick(suggestions, null, 0, 0)
        main.at(R.id.cdSearchByCollectorScreen)
        assertTrue(name in texts(main.screen().requireView()))
        main.click(R.id.verifyIdLayout)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode(idNumber)
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.cameraScanButton)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode(card)
        app.idle { main.getString(R.string.scanned_item_number, card) in texts(main.window.decorView) }
        main.click(R.id.scannerCloseButton)
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.cdDistributeDoneScreen)
    }
}
