package pl.velvenix.wfppit.ui.countries.sy

import android.view.View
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
import server.StubServer
import server.str

/**
 * Job 31, Syria scopecards, from the app's start: the beneficiary's ID document and household are scanned on the
 * flow's first screen (an unknown ID refused), then the household's scopecard (another household's refused) is
 * distributed and confirmed; after sync the server holds both distributions.
 */
@RunWith(RobolectricTestRunner::class)
class SYScopecardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** On the scanner, [code] is typed and confirmed. */
    private fun MainActivity.enter(code: String) {
        at(R.id.syScopecardsDistributionScannerScreen)
        type(code)
    }

    @Test
    fun distributesTheScopecardsOfTwoHouseholdsAndRefusesAnUnknownIdAndAnotherHouseholdsCard() {
        // Scopecard permissions: the card check accepts the SCOPECARD subtype only when the session's permissions
        // carry it (PaymentSubTypeProvider).
        server.addUser("sy@example.org", "test1234", "office-1", "SY", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // Each household's scopecard is printed for it; SC60003 for household hh-10, whose id begins with hh-1's.
        server.read { pis["pi-b6-1"]!!.householdId = "hh-1"; pis["pi-b6-2"]!!.householdId = "hh-2"; pis["pi-b6-3"]!!.householdId = "hh-10" }
        // With scopecards its only type, the app opens the home grid itself.
        val main = app.openMain("sy@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")

        /** The beneficiary's ID and household, then the household's scopecard (after [otherCards], each refused), distributed. */
        fun distribute(idNumber: String, household: String, card: String, otherCards: List<String> = emptyList()) {
            main.at(R.id.syScopecardsDistributeScreen)
            main.click(R.id.documentLayout)
            if (otherCards.isNotEmpty()) {
                main.enter("ID9999")
                app.idle { main.getString(R.string.id_not_found) in texts(main.window.decorView) }
                assertTrue(main.getString(R.string.id_not_found) in texts(main.window.decorView))
            }
            main.enter(idNumber)
            main.at(R.id.syScopecardsDistributeScreen)
            main.click(R.id.householdLayout)
            main.enter(household)
            main.at(R.id.syScopecardsDistributeScreen)
            app.idle { main.screen().requireView().findViewById<View>(R.id.proceedBtn).isShown }
            assertTrue(listOf(idNumber, household).all { it in texts(main.screen().requireView()) })
            main.click(R.id.proceedBtn)
            main.at(R.id.syScopecardsDistributionBeneficiaryScreen)
            main.click(R.id.scanCardLayout)
            for (otherCard in otherCards) {
                main.enter(otherCard)
                // The scanner offers to resume once this card's check is done (the last card's message may still show).
                app.idle { main.findViewById<View>(R.id.resumeScanBtn)?.isShown == true }
                assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
                assertEquals(R.id.syScopecardsDistributionScannerScreen, main.navController.currentDestination?.id)
            }
            main.enter(card)
            main.at(R.id.syScopecardsDistributionBeneficiaryScreen)
            main.click(R.id.distributeBtn)
            main.at(R.id.syScopecardsConfirmationScreen)
            main.click(R.id.doneButton)
        }
        distribute("ID1001", "HH-0001", "SC60001", otherCards = listOf("SC60003", "SC60002"))
        distribute("ID1003", "HH-0002", "SC60002")
        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("hh-1", "hh-2"), server.read { distributions.map { it.str("householdId") } })
        assertEquals(listOf("distributed", "distributed", "for-distribution"),
            server.read { listOf("pi-b6-1", "pi-b6-2", "pi-b6-3").map { pis[it]!!.status } })
    }
}
