/*
 * Drives the Mozambique SIM-card distribution by personal ID from the app's start, under
 * Robolectric and against a stub server. Each loop pass scans an ID from the document grid, then
 * scans a SIM card on the beneficiary screen and distributes it, returning through the
 * confirmation to the first screen. The first pass scans an unknown card before the right one. The
 * server's distributions and card records are checked at the end.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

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

/** Job 33: a Mozambique user hands out SIM cards to beneficiaries found by their personal id, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MZSimCardsDistributionTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** The screen [destination] shows, done loading (its progress bar hidden), as the user waits for it. */
    private fun MainActivity.at(destination: Int) = showsLoaded(destination)

    @Test
    fun distributesSimCardsToTwoBeneficiariesAfterAnUnknownCard() {
        val main = app.openFlow(PaymentInstrumentSubType.SIMCARD, R.id.cardsDistributionBtn, "site-1", "mz@example.org")
        // The flow's first screen must show, fully loaded, before the grid is used.
        main.at(R.id.mzSimCardsDistributeScreen)

        // Each pair holds the ID scanned and the card scanned: ID1001 with B500010001, and ID1003
        // with B500020002.
        for ((idNumber, card) in listOf("ID1001" to "B500010001", "ID1003" to "B500020002")) {
            // The grid's first document is the personal id; its scan finds the beneficiary.
            main.findViewById<GridView>(R.id.gridView).getChildAt(0).performClick()
            main.at(R.id.mzSimCardsScannerScreen)
            ScannerDevice.scanBarcode(idNumber)
            main.at(R.id.mzSimCardsBeneficiaryScreen)

            main.findViewById<View>(R.id.scanCardLayout).performClick()
            main.at(R.id.mzSimCardsScannerScreen)
            // Only the first pass tries the unknown card B999999999: its refusal text must appear,
            // and resume scanning lets the right card be read on the same scanner screen.
            if (card == "B500010001") {
                ScannerDevice.scanBarcode("B999999999")
                app.idle { main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView) }
                assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.no_payment_instrument_in_db) in texts(main.window.decorView))
                main.findViewById<View>(R.id.resumeScanBtn).performClick()
                app.idle()
            }
            ScannerDevice.scanBarcode(card)
            main.at(R.id.mzSimCardsBeneficiaryScreen)

            main.findViewById<View>(R.id.distributeBtn).performClick()
            main.at(R.id.mzSimCardsConfirmationScreen)
            main.findViewById<View>(R.id.okBtn).performClick()
            main.at(R.id.mzSimCardsDistributeScreen)
        }

        // The app is idled until both distributions are on the server, and only then is anything
        // read.
        app.idle { server.read { distributions.size == 2 } }
        // B500030003 is never scanned, so it is expected to stay for-distribution with no
        // beneficiary.
        assertEquals(listOf("distributed" to "ben-1", "distributed" to "ben-3", "for-distribution" to null),
            server.read { listOf("B500010001", "B500020002", "B500030003").map { piByCode(it)!!.run { status to beneficiaryId } } })
    }
}
