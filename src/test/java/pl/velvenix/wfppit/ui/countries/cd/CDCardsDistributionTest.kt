/*
 * Drives DR Congo card distribution through the app's own screens against the stub server, with
 * the camera on. Each test edits the server's data inside server.read before the app opens, so
 * that the site's download brings the extra households, beneficiaries and cards. openDistribution
 * then logs in, opens card distribution, picks site-1 and waits on the distribute screen. The
 * first test serves two beneficiaries, refuses a card that does not belong to the first one's
 * household, and checks what the server received. The second test checks that an activity restored
 * on the done screen comes back inside the flow.
 */
package pl.velvenix.wfppit.ui.countries.cd

import android.view.View
import android.widget.GridView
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
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/** Job 25: card distribution in DR Congo (personal ID scan, the household's card checked, distribute), two beneficiaries, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CDCardsDistributionTest {
    /**
     * Property initializers run in order, so this is installed before AppDriver is built.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** With scopecards its only type, the app opens the home grid itself; the distribution opens at site-1. */
    private fun openDistribution() = app.openMain("cd@example.org").also { main ->
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        // Idling lets the site dialog come up; the cast on the next line throws if another screen
        // is showing.
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.cdDistributeScreen)
    }

    @Test
    fun distributesTheHouseholdCardsOfTwoBeneficiariesFoundByPersonalIdAndRefusesAnotherCard() {
        server.addUser("cd@example.org", "test1234", "office-1", "CD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // The site's scopecard is printed for the household of a beneficiary with a national ID.
        server.read {
            // Each card is tied to a household and each household to a beneficiary with a national
            // ID, all at site-1. This lets a scanned ID lead to that household's card.
            pis["pi-b6-1"]!!.householdId = "hh-4"
            households["hh-4"] = "HH-0004"
            beneficiaries["ben-9"] = Beneficiary(buildJsonObject {
                put("id", "ben-9"); put("name", "Jean Kabila"); put("firstName", "Jean"); put("lastName", "Kabila")
                put("idType", "NATIONAL_ID"); put("idNumber", "CD5001"); put("birthDate", "1990-11-30T00:00:00.000Z")
            }, "site-1", listOf("hh-4"), null)
            // A second household, with its own card.
            pis["pi-b6-3"]!!.householdId = "hh-5"
            // A second household and beneficiary, with card pi-b6-3, for the second delivery.
            households["hh-5"] = "HH-0005"
            beneficiaries["ben-10"] = Beneficiary(buildJsonObject {
                put("id", "ben-10"); put("name", "Marie Tshala"); put("firstName", "Marie"); put("lastName", "Tshala")
                put("idType", "NATIONAL_ID"); put("idNumber", "CD5002"); put("birthDate", "1985-04-12T00:00:00.000Z")
            }, "site-1", listOf("hh-5"), null)
        }
        val main = openDistribution()

        // The collector shows the personal ID: the beneficiary and the household's card are found.
        val documents = main.screen().requireView().findViewById<GridView>(R.id.gridView)
        // The first tile of the document grid opens the ID scanner.
        documents.getChildAt(0).performClick()
        main.at(R.id.cdDistributeScannerScreen)
        // The scanned ID number matches ben-9's idNumber, so that beneficiary's screen opens.
        ScannerDevice.scanBarcode("CD5001")
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        assertTrue("Jean Kabila" in texts(main.screen().requireView()))

        // Another household's card is refused, the household's own is accepted.
        main.click(R.id.cameraScanButton)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode("SC60002")
        // This card is not the one tied to hh-4, so the scanner shows the
        // no_payment_instrument_in_db message and stays open.
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        main.click(R.id.resumeScanBtn)
        // This is the household's own card. The scanned-number text confirms it was taken before
        // the scanner is closed.
        ScannerDevice.scanBarcode("SC60001")
        app.idle { main.getString(R.string.scanned_item_number, "SC60001") in texts(main.window.decorView) }
        main.click(R.id.scannerCloseButton)
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.cdDistributeDoneScreen)

        // A new delivery starts from the flow's first screen: the second beneficiary gets the household's card.
        main.click(R.id.okBtn)
        main.at(R.id.cdDistributeScreen)
        main.screen().requireView().findViewById<GridView>(R.id.gridView).getChildAt(0).performClick()
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode("CD5002")
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        assertTrue("Marie Tshala" in texts(main.screen().requireView()))
        main.click(R.id.cameraScanButton)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode("SC60003")
        app.idle { main.getString(R.string.scanned_item_number, "SC60003") in texts(main.window.decorView) }
        main.click(R.id.scannerCloseButton)
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.cdDistributeDoneScreen)

        // There is no performSync here, so the two distributions reach the server on their own.
        // The wait fails the test if they never arrive.
        app.idle { server.read { distributions.size == 2 } }
        // A collector on the list is recorded by the beneficiary's id.
        assertEquals(listOf(listOf("pi-b6-1", "hh-4", "ben-9"), listOf("pi-b6-3", "hh-5", "ben-10")),
            server.read { distributions.map { d -> listOf("paymentInstrumentId", "householdId", "beneficiaryId").map { d.str(it) } } })
        // The server marks both cards as distributed; the second household's card is untouched by
        // the first delivery.
        assertEquals(listOf("distributed", "distributed"), server.read { listOf(pis["pi-b6-1"]!!.status, pis["pi-b6-3"]!!.status) })
    }

    @Test
    fun anActivityRestoredOnTheConfirmationBuildsTheFlowsViewModelAgain() {
        server.addUser("cd@example.org", "test1234", "office-1", "CD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        server.read {
            pis["pi-b6-1"]!!.householdId = "hh-4"
            households["hh-4"] = "HH-0004"
            beneficiaries["ben-9"] = Beneficiary(buildJsonObject {
                // Only the fields this path needs: the name and the national ID that the scan
                // matches.
                put("id", "ben-9"); put("name", "Jean Kabila"); put("idType", "NATIONAL_ID"); put("idNumber", "CD5001")
            }, "site-1", listOf("hh-4"), null)
        }
        val main = openDistribution()
        main.screen().requireView().findViewById<GridView>(R.id.gridView).getChildAt(0).performClick()
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode("CD5001")
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.cameraScanButton)
        main.at(R.id.cdDistributeScannerScreen)
        ScannerDevice.scanBarcode("SC60001")
        app.idle { main.getString(R.string.scanned_item_number, "SC60001") in texts(main.window.decorView) }
        main.click(R.id.scannerCloseButton)
        main.at(R.id.cdDistributeCardsBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.cdDistributeDoneScreen)
        // Brought back on the confirmation, which builds the flow's view model itself: the activity starts again in the flow.
        val restored = app.restore(main)
        // The current destination's parent graph shows the activity came back inside the cd
        // distribution flow.
        assertEquals(R.id.cd_distribute_flow_navigation, restored.navController.currentDestination!!.parent!!.id)
    }
}
