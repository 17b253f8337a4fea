package pl.velvenix.wfppit.ui.countries.ns

import android.view.View
import kotlinx.serialization.json.JsonArray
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
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSDistributionScannerScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/**
 * Job 29, NW Syria cards, from the app's start: each beneficiary's personal ID is scanned (an unknown ID refused),
 * then the household ID, and the household's card is distributed to the beneficiary; the server gets both.
 */
@RunWith(RobolectricTestRunner::class)
class NSCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) =
        app.idle { navController.currentDestination?.id == destination && screen().view != null && !screen().isRemoving }

    /** The open scanner reads [code]; it closes on a code it takes, or offers to resume after one it refuses. */
    private fun MainActivity.scan(code: String) {
        at(R.id.nsDistributionScannerScreen)
        // The ID is matched against the beneficiaries the scanner's opening reads again.
        app.idle { (screen() as NSDistributionScannerScreen).viewModel.state.beneficiaries != null }
        ScannerDevice.scanBarcode(code)
        app.idle { navController.currentDestination?.id != R.id.nsDistributionScannerScreen || findViewById<View>(R.id.resumeScanBtn)?.isShown == true }
    }

    /** Two households at site-1 whose IDs are printed in capitals, as the scanner reads them, each with a bank card. */
    private fun publishHouseholds() = server.read {
        for ((n, card) in listOf(1 to "pi-b1-1", 2 to "pi-b1-2")) {
            households["HH700$n"] = "Household 700$n"
            beneficiaries["ns-ben-$n"] = Beneficiary(buildJsonObject {
                put("id", "ns-ben-$n"); put("name", "Beneficiary $n"); put("firstName", "Beneficiary"); put("lastName", "$n")
                put("gender", "F"); put("idType", "PERSONAL_ID"); put("idNumber", "NS100$n")
                put("personalDocuments", JsonArray(listOf(buildJsonObject { put("idType", "PERSONAL_ID"); put("idNumber", "NS100$n") })))
            }, "site-1", listOf("HH700$n"), null)
            pis[card]!!.householdId = "HH700$n"
        }
    }

    /** An NS user opens the bank card distribution at site-1 with [publishHouseholds]' beneficiaries synced. */
    private fun openDistribution(): MainActivity {
        val perms = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("ns@example.org", "test1234", "office-1", "NS", perms)
        publishHouseholds()
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.cardsDistributionBtn, "site-1", "ns@example.org")
        main.at(R.id.nsDistributeScreen)
        main.vm.performSync()
        app.idle { main.getString(R.string.synchronization_successful) in texts(main.window.decorView) }
        return main
    }

    @Test
    fun distributesTheHouseholdCardsOfTwoBeneficiariesAndRefusesAnUnknownId() {
        val main = openDistribution()

        for (n in 1..2) {
            main.click(R.id.documentLayout)
            if (n == 1) {
                main.scan("NS9999")
                assertTrue(main.getString(R.string.id_not_found) in texts(main.window.decorView))
                main.click(R.id.resumeScanBtn)
            }
            main.scan("NS100$n")
            main.at(R.id.nsDistributeScreen)
            main.click(R.id.householdLayout)
            main.scan("HH700$n")
            main.at(R.id.nsDistributeScreen)
            assertTrue("HH700$n" in texts(main.screen().requireView()))
            main.click(R.id.proceedBtn)
            main.at(R.id.nsCardsDistributionBeneficiaryScreen)
            main.click(R.id.distributeBtn)
            main.at(R.id.nsCardsDistributionConfirmationScreen)
            main.click(R.id.okBtn)
            main.at(R.id.nsDistributeScreen)
        }

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("ns-ben-1", "ns-ben-2"), server.read { distributions.map { it.str("beneficiaryId") } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf("pi-b1-1", "pi-b1-2").map { pis[it]!!.status } })
    }

    @Test
    fun anActivityRestoredOnTheConfirmationBuildsTheFlowsViewModelAgain() {
        val main = openDistribution()
        main.click(R.id.documentLayout)
        main.scan("NS1001")
        main.at(R.id.nsDistributeScreen)
        main.click(R.id.householdLayout)
        main.scan("HH7001")
        main.at(R.id.nsDistributeScreen)
        main.click(R.id.proceedBtn)
        main.at(R.id.nsCardsDistributionBeneficiaryScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.nsCardsDistributionConfirmationScreen)
        // Brought back on the confirmation, which builds the flow's view model itself: the activity starts again in the flow.
        val restored = app.restore(main)
        assertEquals(R.id.ns_distribute_flow_navigation, restored.navController.currentDestination!!.parent!!.id)
    }
}
