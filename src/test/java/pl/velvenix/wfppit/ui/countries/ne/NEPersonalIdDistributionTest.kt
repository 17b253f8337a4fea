/*
 * Runs the Niger personal-ID path of card distribution in a Robolectric MainActivity against a
 * StubServer. It reuses openCardsDistribution from the same package to log in and assign the
 * cards. distribute scans an ID, reuses the same scanner destination for the card, confirms and
 * returns to the verify-method screen, so a second call can follow. The test then syncs and checks
 * the server's distributions and card records.
 */
package pl.velvenix.wfppit.ui.countries.ne

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.click
import pl.velvenix.app.type
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer
import server.str

/** Job 27 by personal ID: the beneficiary found by the ID scanned, the household's card scanned and distributed, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NEPersonalIdDistributionTest {
    /**
     * Runs before the fields below are built, because init blocks and initializers run in
     * declaration order.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) =
        app.idle { navController.currentDestination?.id == destination && screen().view != null && !screen().isRemoving }

    private fun MainActivity.type(code: String) {
        app.idle()
        type(R.id.codeInput, code)
        click(R.id.okBtn)
    }

    /** The beneficiary with [idNumber] is found by it and gets its household's card [number]. */
    private fun MainActivity.distribute(idNumber: String, number: String, unknownId: String? = null) {
        click(R.id.personalIdTileView)
        at(R.id.nePersonalIdVerifyScannerScreen)
        // An unknown ID keeps the scanner open with the not-found text, so the real ID is typed on
        // the same screen.
        if (unknownId != null) {
            type(unknownId)
            app.idle { getString(R.string.id_not_found) in texts(window.decorView) }
            assertTrue(getString(R.string.id_not_found) in texts(window.decorView))
        }
        type(idNumber)
        at(R.id.nePersonalIdBeneficiaryScreen)
        click(R.id.scanCardLayout)
        // The card is read on the same scanner destination as the ID.
        at(R.id.nePersonalIdVerifyScannerScreen)
        type(number)
        at(R.id.nePersonalIdBeneficiaryScreen)
        click(R.id.chip)
        click(R.id.distributeBtn)
        at(R.id.neCardsDistributionConfirmationScreen)
        click(R.id.okBtn)
        at(R.id.neCardsDistributionVerifyMethodScreen)
    }

    @Test
    fun distributesTheCardsOfTwoBeneficiariesFoundByPersonalIdAndRefusesAnUnknownId() {
        // The household's current card is the one distributed: hh-1 and hh-3 hold no other card.
        val main = openCardsDistribution(server, app, "hh-1", "hh-3")

        // ID1001 (ben-1) takes B500010001, which is pi-b5-1 held by hh-1; P2001 (ben-4) takes
        // B500020002, pi-b5-2 held by hh-3.
        main.distribute("ID1001", "B500010001", unknownId = "ID9999")
        main.distribute("P2001", "B500020002")

        // The idle waits until both distributions reach the server before comparing them in the
        // order they were made.
        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("ben-1", "ben-4"), server.read { distributions.map { it.str("beneficiaryId") } })
        assertEquals(listOf("distributed" to "ben-1", "distributed" to "ben-4"),
            server.read { listOf("pi-b5-1", "pi-b5-2").map { pis[it]!!.status to pis[it]!!.beneficiaryId } })
    }
}
