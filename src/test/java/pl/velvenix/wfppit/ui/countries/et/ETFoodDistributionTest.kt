package pl.velvenix.wfppit.ui.countries.et

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.refusesOn
import pl.velvenix.app.openEthiopiaFood
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/** Job 38: food distribution in Ethiopia by the household's token, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ETFoodDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    /** The scan button opens the scanner, which reads [token]. */
    private fun MainActivity.scan(token: String) {
        findViewById<View>(R.id.scanCardLayout).performClick()
        at(R.id.etFoodDistributionScannerScreen)
        ScannerDevice.scanBarcode(token)
        app.idle { navController.currentDestination?.id == R.id.etFoodDistributionScreen }
    }

    @Test
    fun distributesTheBasketsOfTwoHouseholdsOnceAndRefusesAServedOrUnknownToken() {
        app.backCamera()
        val main = app.openEthiopiaFood("et@example.org", "FoodDistribution.Distribution", R.id.disbursementDistributionBtn, R.id.etFoodDistributionScreen)

        for (token in listOf("TOKEN-DEFAULT-001", "TOKEN-DEFAULT-002")) {
            main.scan(token)
            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.etFoodDistributionConfirmationScreen)
            main.findViewById<View>(R.id.okButton).performClick()
            main.at(R.id.etFoodDistributionScreen)
        }

        // A served token and a token of no household are refused; the scanner stays open and is resumed for the next code.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        main.refusesOn(R.id.etFoodDistributionScannerScreen, "TOKEN-DEFAULT-001" to R.string.food_already_distributed_error_message, "TOKEN-NONE-404" to R.string.code_is_invalid)

        // Each distribution was uploaded as it was given; the sync after them sends nothing again.
        app.idle { server.read { disbursements.size == 2 } }
        main.vm.performSync()
        app.idle { main.getString(R.string.synchronization_successful) in texts(main.window.decorView) }
        assertEquals(listOf("tx-default-1", "tx-default-2"), server.read { disbursements.map { it["transactionId"].toString().trim('"') } })
    }
}
