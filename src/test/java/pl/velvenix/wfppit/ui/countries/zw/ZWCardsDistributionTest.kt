package pl.velvenix.wfppit.ui.countries.zw

import android.view.View
import android.widget.AutoCompleteTextView
import kotlinx.serialization.json.JsonArray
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
import pl.velvenix.app.click
import pl.velvenix.app.type
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.search
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/** Job 24: card distribution in Zimbabwe (verify method, ID scan or name search, witness, card check, distribute), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ZWCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The card verification opens the card scanner. */
    private fun MainActivity.cardScanner() {
        at(R.id.zwCardVerificationScreen)
        click(R.id.scanCardLayout)
        at(R.id.zwCardScannerScreen)
    }

    /** On the card scanner, the household's card [barcode] is typed; distributed, back to the verify method. */
    private fun MainActivity.distribute(barcode: String) {
        type(R.id.codeInput, barcode)
        click(R.id.okBtn)
        at(R.id.zwVerificationSuccessScreen)
        click(R.id.distributeBtn)
        at(R.id.zwDistributionConfirmationScreen)
        click(R.id.okBtn)
        at(R.id.zwCardsDistributionVerifyMethodScreen)
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsOneWithAWitnessAndRefusesAnotherCard() {
        server.addUser("zw@example.org", "test1234", "office-1", "ZW", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // The site's scopecards are printed for their households.
        server.read {
            pis["pi-b6-1"]!!.householdId = "hh-1"; pis["pi-b6-2"]!!.householdId = "hh-4"
            households["hh-4"] = "HH-0004"
            beneficiaries["ben-9"] = Beneficiary(buildJsonObject { put("id", "ben-9"); put("firstName", "Tatenda"); put("lastName", "Moyo") },
                "site-1", listOf("hh-4"), null)
        }
        // With scopecards its only type, the app opens the home grid itself.
        val main = app.openMain("zw@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.zwCardsDistributionVerifyMethodScreen)
        assertTrue(texts(main.window.decorView).containsAll(listOf(main.getString(R.string.personal_id), main.getString(R.string.search_by_name))))
        // The name search reads the site's beneficiaries from the database, once the sync has stored them.
        app.idle { "ben-9" in app.query("SELECT id FROM beneficiary") }

        // The first household's beneficiary shows the ID document.
        main.click(R.id.personalIdTileView)
        main.at(R.id.zwPersonalIdScannerScreen)
        ScannerDevice.scanBarcode("ID1001")
        main.cardScanner()
        main.distribute("B600010001")

        // The second household's collector has no ID: found by name, a witness vouches for him.
        main.click(R.id.searchByNameTileView)
        main.at(R.id.zwCardsDistributionSearchByNameScreen)
        val name = main.screen().requireView().findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        name.search("Moyo") { name.adapter.count == 1 }
        name.onItemClickListener.onItemClick(null, name, 0, 0)
        main.at(R.id.zwCollectorIdMissingScreen)
        // Add ID opens its screen; its cancel comes back.
        assertTrue(texts(main.window.decorView).containsAll(listOf(main.getString(R.string.add_id), main.getString(R.string.add_witness))))
        main.click(R.id.addIdBtn)
        main.shows(R.id.zwAddEditIdScreen)
        main.click(R.id.cancelButton)
        main.at(R.id.zwCollectorIdMissingScreen)
        main.click(R.id.addWitnessBtn)
        main.at(R.id.zwAddWitnessScreen)
        main.type(R.id.witnessNameEditText, "Rudo")
        main.type(R.id.witnessLastNameEditText, "Dube")
        main.type(R.id.documentNumberEditText, "W5001")
        main.click(R.id.addBtn)
        // Another household's card is refused.
        main.cardScanner()
        main.type(R.id.codeInput, "B600030003")
        main.click(R.id.okBtn)
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        main.distribute("B600020002")

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("B600010001" to "hh-1", "B600020002" to "hh-4"), server.read { distributions.map { it.str("barcode") to it.str("householdId") } })
        assertEquals(listOf(emptyList(), listOf("W5001")), server.read { distributions.map { (it["witnesses"] as JsonArray).map { w -> (w as JsonObject).str("idNumber") } } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf("pi-b6-1", "pi-b6-2").map { pis[it]!!.status } })
    }
}
