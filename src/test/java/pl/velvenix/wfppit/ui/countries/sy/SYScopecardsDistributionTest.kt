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
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer

/**
 * Job 31, Syria scopecards, from the app's start as far as it runs: the beneficiary's ID document and household are
 * scanned on the flow's first screen (an unknown ID refused), which then offers to proceed to the card.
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
    fun matchesTheBeneficiarysIdAndHouseholdAndRefusesAnUnknownId() {
        val perms = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("sy@example.org", "test1234", "office-1", "SY", perms)
        // The household's scopecard is printed for it.
        server.read { pis["pi-b6-1"]!!.householdId = "hh-1" }
        val main = app.openFlow(PaymentInstrumentSubType.SCOPECARD, R.id.cardsDistributionBtn, "site-1", "sy@example.org")
        main.at(R.id.syScopecardsDistributeScreen)

        main.click(R.id.documentLayout)
        main.enter("ID9999")
        app.idle { main.getString(R.string.id_not_found) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.id_not_found) in texts(main.window.decorView))
        main.enter("ID1001")
        main.at(R.id.syScopecardsDistributeScreen)
        assertTrue("ID1001" in texts(main.screen().requireView()))

        main.click(R.id.householdLayout)
        main.enter("HH-0001")
        main.at(R.id.syScopecardsDistributeScreen)
        app.idle { main.screen().requireView().findViewById<View>(R.id.proceedBtn).isShown }
        val shown = texts(main.screen().requireView())
        assertEquals(listOf("ID1001", "HH-0001"), listOf("ID1001", "HH-0001").filter { it in shown })
        assertTrue(main.screen().requireView().findViewById<View>(R.id.proceedBtn).isShown)
    }
}
