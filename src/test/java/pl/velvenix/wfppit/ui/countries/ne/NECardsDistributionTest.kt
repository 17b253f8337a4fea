/*
 * Drives the Niger card distribution through a Robolectric MainActivity against a StubServer, then
 * checks what the server recorded after a sync. openCardsDistribution logs a user in, gives the
 * site's two cards to chosen households and waits on the verify-method screen. distribute and
 * handOut then walk one household from search to confirmation and return to that same screen, so
 * calls can be chained. Every click waits first, through at, for a settled destination. Both tests
 * end by syncing and comparing the server's distributions in the order they were made.
 */
package pl.velvenix.wfppit.ui.countries.ne

import android.view.View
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
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import server.StubServer
import kotlinx.serialization.json.JsonObject
import server.str

/** Job 27: card distribution in Niger (household found by its name, ID checked, card scanned and distributed), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NECardsDistributionTest {
    /**
     * Runs before server and app are built, since Kotlin runs init blocks and property
     * initializers in declaration order.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    /**
     * JUnit makes a new instance per test, so each test gets its own server and driver, stopped
     * here.
     */
    @After
    fun stop() = app.stop()

    /**
     * Besides the destination id, the fragment's view must exist and not be leaving, so the next
     * click lands on the new screen.
     */
    private fun MainActivity.at(destination: Int) =
        app.idle { navController.currentDestination?.id == destination && screen().view != null && !screen().isRemoving }

    /**
     * The idle lets the screen settle before typing. The two-argument type call inside resolves to
     * the imported extension, not to this one.
     */
    private fun MainActivity.type(code: String) {
        app.idle()
        type(R.id.codeInput, code)
        click(R.id.okBtn)
    }

    /** The household [name] is found by its name, its collector's [idNumber] checked and its card [number] distributed. */
    private fun MainActivity.distribute(name: String, idNumber: String, number: String, wrongId: String? = null, wrongCard: String? = null) {
        // The name is typed on the scanner screen; verifyIdLayout then reopens that scanner for
        // the collector's ID.
        click(R.id.searchByHouseholdNameTileView)
        at(R.id.neSearchByScannerScreen)
        type(name)
        at(R.id.neSearchByCollectorScreen)
        click(R.id.verifyIdLayout)
        at(R.id.neSearchByScannerScreen)
        // A refused ID keeps the scanner open with the mismatch message. The idle waits for the
        // text so the assertion does not race the UI, and the right ID is typed on the same
        // screen.
        if (wrongId != null) {
            type(wrongId)
            app.idle { getString(R.string.id_does_not_match_or_cannot_be_found) in texts(window.decorView) }
            assertTrue(getString(R.string.id_does_not_match_or_cannot_be_found) in texts(window.decorView))
        }
        type(idNumber)
        at(R.id.neSearchByBeneficiaryScreen)
        handOut(number, wrongCard)
    }

    /** On the beneficiary screen, the household's card [number] is scanned (after [wrongCard], which is refused) and distributed. */
    private fun MainActivity.handOut(number: String, wrongCard: String? = null) {
        click(R.id.scanCardLayout)
        at(R.id.neDistributionScanCardScreen)
        if (wrongCard != null) {
            type(wrongCard)
            app.idle { getString(R.string.no_payment_instrument_in_db) in texts(window.decorView) }
            assertTrue(getString(R.string.no_payment_instrument_in_db) in texts(window.decorView))
        }
        type(number)
        at(R.id.neSearchByBeneficiaryScreen)
        // The chip is clicked before distributeBtn. The flow ends on the verify-method screen,
        // where the next distribute starts.
        click(R.id.chip)
        click(R.id.distributeBtn)
        at(R.id.neCardsDistributionConfirmationScreen)
        click(R.id.okBtn)
        at(R.id.neCardsDistributionVerifyMethodScreen)
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsFoundByNameAndRefusesAnotherIdAndCard() {
        // hh-2 gets pi-b5-1 and hh-3 gets pi-b5-2.
        val main = openCardsDistribution(server, app, "hh-2", "hh-3")

        // B500020002 is HH-0003's card, so it is refused for HH-0002 here and accepted in the next
        // call.
        main.distribute("HH-0002", "ID1003", "B500010001", wrongId = "ID1001", wrongCard = "B500020002")
        main.distribute("HH-0003", "P2001", "B500020002")

        // The idle waits until both distributions reach the server before the lists are compared.
        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("ben-3", "ben-4"), server.read { distributions.map { it.str("beneficiaryId") } })
        // Each card ends distributed and bound to its receiver: pi-b5-1 (B500010001) to ben-3,
        // pi-b5-2 (B500020002) to ben-4.
        assertEquals(listOf("distributed" to "ben-3", "distributed" to "ben-4"),
            server.read { listOf("pi-b5-1", "pi-b5-2").map { pis[it]!!.status to pis[it]!!.beneficiaryId } })
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsWhoseCollectorsIdsAreChanged() {
        val main = openCardsDistribution(server, app, "hh-2", "hh-3")

        for ((name, idNumber, card) in listOf(Triple("HH-0002", "NE7003", "B500010001"), Triple("HH-0003", "NE7004", "B500020002"))) {
            main.click(R.id.searchByHouseholdNameTileView)
            main.at(R.id.neSearchByScannerScreen)
            main.type(name)
            main.at(R.id.neSearchByCollectorScreen)
            // The collector's ID is changed on the modify-ID screen (a blank number refused first).
            main.click(R.id.idLayout)
            main.at(R.id.neModifyIdScreen)
            // Only the first household, picked by its card, tries a blank number.
            if (card == "B500010001") {
                // A single space keeps the field non-empty but blank.
                main.type(R.id.documentNumberEditText, " ")
                main.click(R.id.saveBtn)
                val blank = main.getString(R.string.document_number_cannot_be_blank)
                app.idle { blank in texts(main.window.decorView) }
                assertTrue(texts(main.window.decorView).toString(), blank in texts(main.window.decorView))
            }
            main.type(R.id.documentNumberEditText, idNumber)
            main.click(R.id.saveBtn)
            main.at(R.id.neSearchByCollectorScreen)
            // Once the ID is changed, proceedBtn goes to the beneficiary screen without the ID
            // scan.
            main.click(R.id.proceedBtn)
            main.at(R.id.neSearchByBeneficiaryScreen)
            main.handOut(card)
        }

        main.vm.performSync()
        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("ben-3", "ben-4"), server.read { distributions.map { it.str("beneficiaryId") } })
        // Each distribution carries the changed ID, not the collector's earlier one.
        assertEquals(listOf("NE7003", "NE7004"),
            server.read { distributions.map { (it["beneficiaryDocument"] as JsonObject).str("idNumber") } })
    }
}

/** A Niger user (whose configuration hands out SIM cards), the site's two cards assigned to [first] and [second]: the card distribution's verify-method screen. */
internal fun openCardsDistribution(server: StubServer, app: AppDriver, first: String, second: String): MainActivity {
    server.addUser("ne@example.org", "test1234", "office-1", "NE", listOf("SIMCards.Distribute", "SIMCards.CancelDistribution"))
    // Set before openMain, so the assignment is in place when the app first reads the server.
    server.read { pis["pi-b5-1"]!!.householdId = first; pis["pi-b5-2"]!!.householdId = second }
    val main = app.openMain("ne@example.org")
    main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
    app.idle()
    // The cast fails if the button opened anything but ChooseSiteDialog.
    app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
    app.idle { main.navController.currentDestination?.id == R.id.neCardsDistributionVerifyMethodScreen && main.screen().view != null && !main.screen().isRemoving }
    return main
}
