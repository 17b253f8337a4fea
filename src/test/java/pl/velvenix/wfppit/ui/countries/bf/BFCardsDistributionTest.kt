package pl.velvenix.wfppit.ui.countries.bf

import android.view.View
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
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/** Job 23: card distribution in Burkina Faso (household scan, ID document or witness, card check, distribute), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BFCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The household [household] is scanned from the verify method. */
    private fun MainActivity.household(household: String) {
        click(R.id.householdIdTileView)
        at(R.id.bfHouseholdScannerScreen)
        ScannerDevice.scanBarcode(household)
    }

    /** The document read, the household's card [barcode] is checked and distributed; back to the verify method. */
    private fun MainActivity.distribute(barcode: String) {
        at(R.id.bfCardVerificationScreen)
        click(R.id.scanCardLayout)
        at(R.id.bfCardScannerScreen)
        type(barcode)
        at(R.id.bfVerificationSuccessScreen)
        click(R.id.distributeBtn)
        at(R.id.bfDistributionConfirmationScreen)
        click(R.id.okBtn)
        at(R.id.bfCardsDistributionVerifyMethodScreen)
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsOneWithAWitnessAndRefusesAnotherId() {
        server.addUser("bf@example.org", "test1234", "office-1", "BF", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // The site's scopecards are printed for their households.
        server.read {
            pis["pi-b6-1"]!!.householdId = "hh-2"; pis["pi-b6-2"]!!.householdId = "hh-4"
            households["hh-4"] = "HH-0004"
            beneficiaries["ben-9"] = Beneficiary(buildJsonObject { put("id", "ben-9"); put("firstName", "Issa"); put("lastName", "Ouedraogo") },
                "site-1", listOf("hh-4"), null)
        }
        // With scopecards its only type, the app opens the home grid itself.
        val main = app.openMain("bf@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.bfCardsDistributionVerifyMethodScreen)

        // The first household's collector shows an ID document: another member's ID does not match.
        main.household("HH-0002")
        main.at(R.id.bfDocumentVerificationScreen)
        main.click(R.id.verifyIdLayout)
        main.at(R.id.bfPersonalIdScannerScreen)
        main.type("ID1001")
        app.idle { main.getString(R.string.id_does_not_match_or_cannot_be_found) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.id_does_not_match_or_cannot_be_found) in texts(main.window.decorView))
        main.click(R.id.resumeScanBtn)
        ScannerDevice.scanBarcode("ID1003")
        main.distribute("B600010001")

        // The second household's collector has no ID: a witness vouches for him.
        main.household("HH-0004")
        main.at(R.id.bfCollectorIdMissingScreen)
        main.click(R.id.addWitnessBtn)
        main.at(R.id.bfAddWitnessScreen)
        main.type(R.id.witnessNameEditText, "Awa")
        main.type(R.id.witnessLastNameEditText, "Sawadogo")
        main.type(R.id.documentNumberEditText, "W7001")
        main.click(R.id.addBtn)
        main.distribute("B600020002")

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("B600010001" to "hh-2", "B600020002" to "hh-4"), server.read { distributions.map { it.str("barcode") to it.str("householdId") } })
        assertEquals(listOf(emptyList(), listOf("W7001")), server.read { distributions.map { (it["witnesses"] as JsonArray).map { w -> (w as JsonObject).str("idNumber") } } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf("pi-b6-1", "pi-b6-2").map { pis[it]!!.status } })
    }
}
