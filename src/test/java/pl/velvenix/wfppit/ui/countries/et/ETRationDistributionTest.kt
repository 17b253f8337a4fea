/*
 * Drives Ethiopian ration card distribution from the app's start against the stub server.
 * Households and their cards are published, and the user picks site-1 and syncs. Then each
 * household is found by scanning its number, and its card is scanned and distributed. Along the
 * way the test switches the scanner's torch, confirms the collector for the two-member household
 * and has the other household's card refused. The server must end with two distributions, each to
 * the household's main beneficiary, and with both cards marked distributed.
 */
package pl.velvenix.wfppit.ui.countries.et

import android.view.View
import androidx.camera.core.TorchState
import kotlinx.serialization.json.JsonPrimitive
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
import pl.velvenix.app.scanOn
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import server.Beneficiary
import server.Pi
import server.StubServer

/** Job 37: Ethiopian ration cards, each household's card found by its household number, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ETRationDistributionTest {
    /**
     * This runs before the property initializers below, which Kotlin runs in declaration order.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)


    @After
    fun stop() = app.stop()


    /** The open scanner reads [code]. */
    private fun MainActivity.scan(code: String) = scanOn(R.id.etRationDistributionScannerScreen, code)

    /** Two households at site-1 (the second with two members), each with its ration card (a Scopecard Light, read by its number) at the site. */
    private fun publishHouseholds() = server.read {
        // Adds one beneficiary to the server, with a national ID built from its id. Its household
        // is keyed and numbered by the same string, so the household number scanned later is that
        // string.
        fun member(id: String, name: String, household: String, main: Boolean) {
            households[household] = household
            beneficiaries[id] = Beneficiary(buildJsonObject {
                put("id", id); put("name", name); put("firstName", name.substringBefore(' ')); put("lastName", name.substringAfter(' '))
                // Only one member of each household gets true here, so in HH-ET-2 it is Tigist
                // Haile (et-ben-2) and not Dawit Haile.
                put("gender", "F"); put("idType", "NATIONAL_ID"); put("idNumber", "ET-$id"); put("isMainBeneficiary", JsonPrimitive(main))
            }, "site-1", listOf(household), null)
        }
        member("et-ben-1", "Almaz Bekele", "HH-ET-1", true)
        member("et-ben-2", "Tigist Haile", "HH-ET-2", true)
        member("et-ben-3", "Dawit Haile", "HH-ET-2", false)
        for ((card, household) in listOf("ET-CARD-1" to "HH-ET-1", "ET-CARD-2" to "HH-ET-2")) {
            // The third argument is the card's scanned number, taken from its id: "ET-CARD-1"
            // becomes "SCL-1". The scans below use that number, while the server's distributions
            // name the id.
            pis[card] = Pi(card, card, card.replace("ET-CARD", "SCL"), "card", "SCOPECARD_LIGHT", null, "1", "for-distribution", "office-1", "site-1", "CURRENT", null)
                .apply { householdId = household }
        }
    }

    @Test
    fun distributesTheCardsOfTwoHouseholdsAndRefusesAnotherHouseholdsCard() {
        app.backCamera()
        // The SCL.Distribute right goes with the Scopecard Light home opened next, whose cards
        // distribution button leads to the site choice.
        server.addUser("etration@example.org", "test1234", "office-1", "ET", listOf("FoodDistribution.Distribution", "SCL.Distribute"))
        publishHouseholds()
        val main = app.openHome(PaymentInstrumentSubType.SCOPECARD_LIGHT, "etration@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle { main.screen() is ChooseSiteDialog }
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        main.at(R.id.etRationDistributionVerifyMethodScreen)
        // The success text is awaited before any scan, so the lookups in the loop below all come
        // after a finished sync.
        main.vm.performSync()
        app.idle { main.getString(R.string.synchronization_successful) in texts(main.window.decorView) }

        // Each pair is a household number to scan and the number of that household's card, as
        // built in publishHouseholds.
        for ((household, card) in listOf("HH-ET-1" to "SCL-1", "HH-ET-2" to "SCL-2")) {
            main.findViewById<View>(R.id.householdNumberTileView).performClick()
            if (household == "HH-ET-1") {
                // The flash buttons switch the camera's torch; the scanner stays open and reads nothing.
                main.at(R.id.etRationDistributionScannerScreen)
                val scanner = main.screen() as ETRationDistributionScannerScreen
                // The camera binds asynchronously, so its torch state can only be read once the
                // camera is set.
                app.idle { scanner.cameraUtils?.camera != null }
                // The torch state is taken once and read again after each click, so the asserts
                // see the camera's live value.
                val torch = scanner.cameraUtils!!.camera!!.cameraInfo.torchState
                main.findViewById<View>(R.id.flashOnBtn).performClick()
                app.idle { torch.value == TorchState.ON }
                assertEquals(TorchState.ON, torch.value)
                main.findViewById<View>(R.id.flashOffBtn).performClick()
                app.idle { torch.value == TorchState.OFF }
                // Switching the torch must leave the activity open and show no resume button, the
                // same as before any read.
                assertTrue(torch.value == TorchState.OFF && !main.isFinishing && !main.findViewById<View>(R.id.resumeScanBtn).isShown)
            }
            main.scan(household)
            main.at(R.id.etRationDistributionScreen)
            // HH-ET-2 has two members, so a collector dialog appears. Confirming it without
            // picking anyone keeps the first member, et-ben-2.
            if (household == "HH-ET-2") {
                // Two members: the collector is chosen (the first, the main beneficiary).
                app.idle { main.screen() is ETRationDistributionChooseCollectorDialog }
                (main.screen() as ETRationDistributionChooseCollectorDialog).dialog!!.findViewById<View>(R.id.confirmBtn).performClick()
                main.at(R.id.etRationDistributionScreen)
            }
            main.findViewById<View>(R.id.scanCardLayout).performClick()
            if (household == "HH-ET-1") {
                // The other household's card is refused; the scanner goes on.
                main.scan("SCL-2")
                assertTrue(main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
                main.findViewById<View>(R.id.resumeScanBtn).performClick()
            }
            main.scan(card)
            main.at(R.id.etRationDistributionScreen)
            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.etRationDistributionConfirmationScreen)
            main.findViewById<View>(R.id.okBtn).performClick()
            // Acknowledging the confirmation returns to the verify-method screen, where the next
            // household's round begins.
            main.at(R.id.etRationDistributionVerifyMethodScreen)
        }

        app.idle { server.read { distributions.size == 2 } }
        // The expected pairs give card ids rather than scanned numbers. Each card goes to its
        // household's main beneficiary, so et-ben-3 never appears.
        assertEquals(listOf("ET-CARD-1" to "et-ben-1", "ET-CARD-2" to "et-ben-2"),
            server.read { distributions.map { it["paymentInstrumentId"].toString().trim('"') to it["beneficiaryId"].toString().trim('"') } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf("ET-CARD-1", "ET-CARD-2").map { pis.getValue(it).status } })
    }
}
