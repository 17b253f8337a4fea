package pl.velvenix.wfppit.ui.countries.zw

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/** Job 24: card distribution in Zimbabwe (verify method, ID scan, card check, distribute), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ZWCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    @Before
    fun camera() {
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
        app.backCamera()
    }

    private fun MainActivity.at(destination: Int) = app.idle { navController.currentDestination?.id == destination && screen().view != null }

    private fun MainActivity.click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The household's card [barcode] goes to the beneficiary whose ID document reads [idNumber]. */
    private fun MainActivity.distribute(idNumber: String, barcode: String) {
        click(R.id.personalIdTileView)
        at(R.id.zwPersonalIdScannerScreen)
        ScannerDevice.scanBarcode(idNumber)
        at(R.id.zwCardVerificationScreen)
        click(R.id.scanCardLayout)
        at(R.id.zwCardScannerScreen)
        screen().requireView().findViewById<EditText>(R.id.codeInput).setText(barcode)
        click(R.id.okBtn)
        at(R.id.zwVerificationSuccessScreen)
        click(R.id.distributeBtn)
        at(R.id.zwDistributionConfirmationScreen)
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsAndRefusesAnotherCard() {
        server.addUser("zw@example.org", "test1234", "office-1", "ZW", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // The site's scopecards are printed for their households.
        server.read { pis["pi-b6-1"]!!.householdId = "hh-1"; pis["pi-b6-2"]!!.householdId = "hh-3" }
        // With scopecards its only type, the app opens the home grid itself.
        val main = app.openMain("zw@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.zwCardsDistributionVerifyMethodScreen)

        main.distribute("ID1001", "B600010001")
        main.click(R.id.okBtn)
        main.at(R.id.zwCardsDistributionVerifyMethodScreen)

        // Another household's card is refused.
        main.click(R.id.personalIdTileView)
        main.at(R.id.zwPersonalIdScannerScreen)
        ScannerDevice.scanBarcode("P2001")
        main.at(R.id.zwCardVerificationScreen)
        main.click(R.id.scanCardLayout)
        main.at(R.id.zwCardScannerScreen)
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("B600030003")
        main.click(R.id.okBtn)
        app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("B600020002")
        main.click(R.id.okBtn)
        main.at(R.id.zwVerificationSuccessScreen)
        main.click(R.id.distributeBtn)
        main.at(R.id.zwDistributionConfirmationScreen)

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("B600010001" to "hh-1", "B600020002" to "hh-3"),
            server.read { distributions.map { it["barcode"].toString().trim('"') to it["householdId"].toString().trim('"') } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf("pi-b6-1", "pi-b6-2").map { pis[it]!!.status } })
    }
}
