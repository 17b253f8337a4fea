package pl.velvenix.wfppit.ui.countries.td

import android.view.View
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
import pl.velvenix.app.pickMethod
import pl.velvenix.app.click
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.countries.td.distribution.TDConfirmationScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Beneficiary
import server.StubServer
import server.str

/** Job 35: card distribution in Chad (personal ID scan, the household's card scanned, distribute), two beneficiaries, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class TDCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /**
     * From the verification methods: the collector's personal ID is scanned, the household's card scanned and handed
     * out; an [unknownCard] scanned first is refused on the scanner.
     */
    private fun MainActivity.distribute(idNumber: String, name: String, card: String, unknownCard: String? = null) {
        at(R.id.tdDistributeScreen)
        pickMethod("PERSONAL_ID")
        at(R.id.tdDistributeScannerScreen)
        ScannerDevice.scanBarcode(idNumber)
        at(R.id.tdDistributeCardsBeneficiaryScreen)
        assertTrue(name in texts(screen().requireView()))
        click(R.id.cameraScanButton)
        at(R.id.tdDistributeScannerScreen)
        if (unknownCard != null) {
            ScannerDevice.scanBarcode(unknownCard)
            app.idle { getString(R.string.no_payment_instrument_in_db) in texts(window.decorView) }
            assertTrue(getString(R.string.no_payment_instrument_in_db) in texts(window.decorView))
            assertEquals(R.id.tdDistributeScannerScreen, navController.currentDestination?.id)
        }
        ScannerDevice.scanBarcode(card)
        at(R.id.tdDistributeCardsBeneficiaryScreen)
        app.idle { screen().requireView().findViewById<View>(R.id.distributeBtn).isShown }
        click(R.id.distributeBtn)
        at(R.id.tdConfirmationScreen)
        // The confirmation names the collector's ID type before its number.
        assertTrue(listOf(getString(R.string.national_id) + ":", idNumber) in texts(screen().requireView()).windowed(2))
        // A state update while it shows (the loading flag) lists the number once still.
        (screen() as TDConfirmationScreen).distributeViewModel.run { value = value.withLoading(false) }
        app.idle()
        assertEquals(texts(screen().requireView()).toString(), 1, texts(screen().requireView()).count { it == idNumber })
        click(R.id.doneButton)
    }

    @Test
    fun distributesTheHouseholdCardsOfTwoBeneficiariesFoundByPersonalIdAndRefusesAnUnknownCard() {
        server.addUser("td@example.org", "test1234", "office-1", "TD", listOf("Scopecard.Distribute", "Scopecard.CancelDistribution"))
        // Two of the site's scopecards are printed for the households of two beneficiaries with a national ID.
        server.read {
            for ((n, who) in listOf("Achta Mahamat" to "TD7001", "Brahim Issa" to "TD7002").withIndex()) {
                pis["pi-b6-${n + 1}"]!!.householdId = "hh-${n + 7}"
                households["hh-${n + 7}"] = "HH-000${n + 7}"
                beneficiaries["ben-${n + 7}"] = Beneficiary(buildJsonObject {
                    put("id", "ben-${n + 7}"); put("name", who.first); put("firstName", who.first.substringBefore(' '))
                    put("lastName", who.first.substringAfter(' ')); put("idType", "NATIONAL_ID"); put("idNumber", who.second)
                    put("birthDate", "1988-03-1${n}T00:00:00.000Z")
                }, "site-1", listOf("hh-${n + 7}"), null)
            }
        }
        val main = app.openMain("td@example.org")
        main.findViewById<View>(R.id.cardsDistributionBtn).performClick()
        app.idle()
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")

        // The first collector: an unknown card is refused on the scanner, the household's own card is handed out.
        main.distribute("TD7001", "Achta Mahamat", "SC60001", unknownCard = "SC69999")
        // The second collector, from the flow's first screen again.
        main.distribute("TD7002", "Brahim Issa", "SC60002")

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("pi-b6-1" to "ben-7", "pi-b6-2" to "ben-8"),
            server.read { distributions.map { it.str("paymentInstrumentId") to it.str("beneficiaryId") } })
        assertEquals(listOf("distributed", "distributed"), server.read { listOf(pis["pi-b6-1"]!!.status, pis["pi-b6-2"]!!.status) })
    }
}
