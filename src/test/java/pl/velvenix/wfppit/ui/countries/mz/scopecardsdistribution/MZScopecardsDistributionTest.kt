package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.GridView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.showsLoaded
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/** Job 32: a Mozambique user hands out scopecards to beneficiaries found by their personal id, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MZScopecardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The screen [destination] shows, done loading (its progress bar hidden), as the user waits for it. */
    private fun MainActivity.at(destination: Int) = showsLoaded(destination)

    @Test
    fun distributesScopecardsToTwoBeneficiariesAfterAnotherHouseholdsCard() {
        // Mozambique's scopecards are pre-assigned: each card is handed out only to its own household.
        server.read {
            piByCode("B600010001")!!.householdId = "hh-1"
            piByCode("B600020002")!!.householdId = "hh-2"
        }
        val main = app.openFlow(PaymentInstrumentSubType.SCOPECARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        main.at(R.id.mzScopecardsDistributeScreen)

        // The camera reads a scopecard by its scopecard number (cards B600010001 and B600020002).
        for ((idNumber, card) in listOf("ID1001" to "SC60001", "ID1003" to "SC60002")) {
            // The grid's first document is the personal id; its scan finds the beneficiary.
            main.findViewById<GridView>(R.id.gridView).getChildAt(0).performClick()
            main.at(R.id.mzScopecardsDistributeScannerScreen)
            ScannerDevice.scanBarcode(idNumber)
            main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)

            main.findViewById<View>(R.id.scanCardLayout).performClick()
            main.at(R.id.mzScopecardsDistributeScannerScreen)
            if (card == "SC60001") {
                // The other household's card is refused.
                ScannerDevice.scanBarcode("SC60002")
                app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
                assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
                // Back on the beneficiary screen, the card is scanned again.
                main.findViewById<View>(R.id.scannerCloseButton).performClick()
                main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)
                main.findViewById<View>(R.id.scanCardLayout).performClick()
                main.at(R.id.mzScopecardsDistributeScannerScreen)
            }
            ScannerDevice.scanBarcode(card)
            main.at(R.id.mzScopecardsDistributeCardsBeneficiaryScreen)

            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.mzScopecardsConfirmationScreen)
            main.findViewById<View>(R.id.doneButton).performClick()
            main.at(R.id.mzScopecardsDistributeScreen)
        }

        app.idle { server.read { distributions.size == 2 } }
        assertEquals(listOf("distributed" to "ben-1", "distributed" to "ben-3", "for-distribution" to null),
            server.read { listOf("B600010001", "B600020002", "B600030003").map { piByCode(it)!!.run { status to beneficiaryId } } })
    }
}
