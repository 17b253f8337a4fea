package pl.velvenix.wfppit.ui.countries.ng

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.at
import pl.velvenix.app.pickMethod
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.scanOn
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.view
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Pi
import server.StubServer
import server.str

/**
 * Job 28: Nigeria's cards and PINs (a user with BankCards.Distribute and PINDistribute), from the app's start. The
 * household is identified by its name, scanned; a card or PIN of another household is refused.
 */
@RunWith(RobolectricTestRunner::class)
class NGDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun distributed(id: String) = server.read { pis[id]!!.status } == "distributed"

    /** From the flow's first screen: the household name tile, then the household's name scanned. */
    private fun MainActivity.identify(householdName: String, beneficiary: String, next: Int) {
        shows(R.id.ngDistributeScreen)
        pickMethod("HOUSEHOLD_NAME")
        scanOn(R.id.ngDistributeScannerScreen, householdName)
        shows(next)
        app.idle { beneficiary in texts(screen().requireView()) }
        assertTrue(texts(screen().requireView()).toString(), beneficiary in texts(screen().requireView()))
    }

    /** On the PIN screen, the household's PIN scanned (after [refused], another household's, is refused) and handed out. */
    private fun MainActivity.distributePin(pin: String, refused: String? = null) {
        app.idle { screen().requireView().findViewById<View>(R.id.scanPinLayout).isShown }
        click(R.id.scanPinLayout)
        if (refused != null) refuses(refused)
        scanOn(R.id.ngDistributeScannerScreen, pin)
        shows(R.id.ngDistributePinsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        shows(R.id.ngConfirmationScreen)
        click(R.id.okBtn)
    }

    /** The scanner shown refuses [code], says so and stays, ready for the next code. */
    private fun MainActivity.refuses(code: String) {
        at(R.id.ngDistributeScannerScreen)
        ScannerDevice.scanBarcode(code)
        app.idle { getString(R.string.no_payment_instrument_in_db) in texts(window.decorView) }
        assertTrue(getString(R.string.no_payment_instrument_in_db) in texts(window.decorView))
        assertEquals(R.id.ngDistributeScannerScreen, navController.currentDestination?.id)
    }

    @Test
    fun distributesTheCardsAndPinsOfTwoHouseholdsEachAndRefusesAnotherHouseholdsCardAndPin() {
        server.addUser("ng@example.org", "test1234", "office-1", "NG", listOf("BankCards.Distribute", "BankCards.PINDistribute"))
        // Cards of box B0001 and PINs of box B0002 are printed for households HH-0002 (Esi Owusu) and HH-0003 (Yaw
        // Boateng); the PINs are the bank cards' (the permissions cover the BANK_CARD subtype only).
        server.read {
            pis["pi-b1-2"]!!.householdId = "hh-2"
            pis["pi-b1-3"]!!.householdId = "hh-3"
            for ((id, household) in listOf("pi-b2-1" to "hh-2", "pi-b2-2" to "hh-3", "pi-b2-3" to "hh-2", "pi-b2-4" to "hh-3")) {
                val pin = pis[id]!!
                pis[id] = Pi(pin.id, pin.barcode, pin.scopecardNumber, pin.type, "BANK_CARD", pin.boxId, pin.sequence, pin.status,
                    pin.officeId, pin.siteId, pin.currentStatus, pin.validityEnd).apply { householdId = household }
            }
        }

        // Cards: the household's card scanned (another household's refused first), the photo checked, its PIN scanned.
        val cards = app.openMain("ng@example.org").also { app.openTile(it, R.id.cardsDistributionBtn, "site-1") }
        for ((household, card, pin) in listOf(Triple("HH-0002", "B100020002", "B200010001"), Triple("HH-0003", "B100030003", "B200020002"))) {
            cards.identify(household, if (household == "HH-0002") "Esi Owusu" else "Yaw Boateng", R.id.ngDistributeCardsBeneficiaryScreen)
            cards.click(R.id.scanCardLayout)
            if (household == "HH-0002") cards.refuses("B100030003")
            cards.scanOn(R.id.ngDistributeScannerScreen, card)
            cards.shows(R.id.ngDistributeCardsBeneficiaryScreen)
            // The card tile shows the card's number; the second button reads Cancel and asks whether to leave.
            assertTrue(texts(cards.screen().requireView()).toString(), card.chunked(4).joinToString(" ") in texts(cards.screen().requireView()))
            assertEquals(cards.getString(R.string.cancel), (cards.view(R.id.cameraScanButton) as TextView).text.toString())
            cards.click(R.id.cameraScanButton)
            val leave = ShadowDialog.getLatestDialog()
            assertTrue(cards.getString(R.string.distribute_leave_dialog_title) in texts(leave.window!!.decorView))
            leave.findViewById<View>(R.id.cancelConfirmationBtn).performClick()
            assertTrue(!cards.view(R.id.distributeBtn).isShown)
            cards.click(R.id.photoMatchChip)
            app.idle { cards.view(R.id.distributeBtn).isShown }
            assertTrue(cards.view(R.id.distributeBtn).isShown)
            cards.click(R.id.distributeBtn)
            cards.shows(R.id.ngDistributePinsBeneficiaryScreen)
            cards.distributePin(pin)
        }
        app.idle { listOf("pi-b1-2", "pi-b1-3", "pi-b2-1", "pi-b2-2").all { distributed(it) } }

        // PINs: back home, the PINs tile; the household's card mailer scanned, then its PIN (another household's refused).
        cards.shows(R.id.ngDistributeScreen)
        cards.onBackPressedDispatcher.onBackPressed()
        app.idle { cards.navController.currentDestination?.id == R.id.homeScreen }
        app.openTile(cards, R.id.pinsDistributionBtn, "site-1")
        for ((household, mailer, pin) in listOf(Triple("HH-0002", "B100020002", "B200030003"), Triple("HH-0003", "B100030003", "B200040004"))) {
            cards.identify(household, if (household == "HH-0002") "Esi Owusu" else "Yaw Boateng", R.id.ngDistributePinsBeneficiaryScreen)
            // Nothing scanned yet: no PIN scan, match, cancel or distribute.
            assertTrue(listOf(R.id.scanPinLayout, R.id.pinScannedLayout, R.id.cancelBtn, R.id.distributeBtn).none { cards.view(it).isShown })
            cards.click(R.id.scanBarcodeButton)
            cards.scanOn(R.id.ngDistributeScannerScreen, mailer)
            cards.shows(R.id.ngDistributePinsBeneficiaryScreen)
            // The mailer's scan shows the PIN screen again, not a second copy on top of it.
            assertEquals(1, cards.navController.currentBackStack.value.count { it.destination.id == R.id.ngDistributePinsBeneficiaryScreen })
            // The card was handed out in the cards flow, and the server's custody record says so.
            val status = { (cards.view(R.id.cardStatusText) as TextView).text.toString() }
            app.idle { status().startsWith(cards.getString(R.string.successfully_distributed, "")) }
            assertTrue(status(), status().startsWith(cards.getString(R.string.successfully_distributed, "")))
            cards.distributePin(pin, refused = if (household == "HH-0002") "B200040004" else null)
        }
        app.idle { distributed("pi-b2-3") && distributed("pi-b2-4") }
        assertEquals(listOf("pi-b1-2" to "ben-3", "pi-b1-3" to "ben-4", "pi-b2-1" to "ben-3", "pi-b2-2" to "ben-4", "pi-b2-3" to "ben-3", "pi-b2-4" to "ben-4"),
            server.read { distributions.map { it.str("paymentInstrumentId") to it.str("beneficiaryId") } }.sortedBy { it.first })

        // Back home, the drawer's Synchronize: the day's distributions synchronize.
        cards.shows(R.id.ngDistributeScreen)
        cards.onBackPressedDispatcher.onBackPressed()
        app.idle { cards.navController.currentDestination?.id == R.id.homeScreen }
        cards.click(R.id.drawerSyncBtn)
        app.idle { cards.getString(R.string.synchronization_successful) in texts(cards.window.decorView) }
        assertTrue(texts(cards.window.decorView).toString(), cards.getString(R.string.synchronization_successful) in texts(cards.window.decorView))
    }

    @Test
    fun backFromThePinScreenBeforeAnythingIsScannedLeavesIt() {
        server.addUser("ng@example.org", "test1234", "office-1", "NG", listOf("BankCards.Distribute", "BankCards.PINDistribute"))
        val main = app.openMain("ng@example.org").also { app.openTile(it, R.id.pinsDistributionBtn, "site-1") }
        main.identify("HH-0002", "Esi Owusu", R.id.ngDistributePinsBeneficiaryScreen)
        main.onBackPressedDispatcher.onBackPressed()
        main.shows(R.id.ngDistributeScreen)
    }
}
