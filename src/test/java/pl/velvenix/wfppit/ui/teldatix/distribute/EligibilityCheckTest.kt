package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import android.widget.EditText
import android.widget.GridView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer

/** Job 9: the eligibility check of a collector in the generic distribution flow (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EligibilityCheckTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = app.idle { navController.currentDestination?.id == destination && screen().view != null }

    @Test
    fun showsThatTheCollectorsHouseholdShouldReceiveItsCard() {
        app.backCamera()
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.eligibilityCheckBtn, "site-1", "lb@example.org")
        main.at(R.id.distributeScreen)

        val grid = main.screen().requireView().findViewById<GridView>(R.id.gridView)
        val personalId = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Document).type == "PERSONAL_ID" }
        grid.adapter.getView(personalId, null, grid).performClick()
        main.at(R.id.distributeScannerScreen)
        main.screen().requireView().findViewById<EditText>(R.id.codeInput).setText("ID1003")
        main.screen().requireView().findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.at(R.id.eligibilityCheckBeneficiaryScreen)

        val screen = main.screen().requireView()
        assertTrue(texts(screen).toString(), "Esi Owusu" in texts(screen))
        assertTrue(main.getString(R.string.beneficiary_should_receive) in texts(screen))
        // The household's card is shown.
        assertTrue(screen.findViewById<View>(R.id.cardLayout).visibility == View.VISIBLE)
    }
}
