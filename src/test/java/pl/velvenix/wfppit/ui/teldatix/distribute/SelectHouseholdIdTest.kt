package pl.velvenix.wfppit.ui.teldatix.distribute

import android.widget.Spinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.identifyByPersonalId
import pl.velvenix.app.screen
import pl.velvenix.app.shows
import pl.velvenix.app.texts
import pl.velvenix.app.view
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen
import server.Beneficiary
import server.StubServer

/**
 * The household-ID choice (a Sudan user): a collector who belongs to two households picks the one the card
 * goes to, and the flow takes that household and the collector in it.
 */
@RunWith(RobolectricTestRunner::class)
class SelectHouseholdIdTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    @Test
    fun aCollectorOfTwoHouseholdsPicksOne() {
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("sd@example.org", "test1234", "office-1", "SD", permissions)
        server.read { beneficiaries["ben-1"] = beneficiaries["ben-1"]!!.run { Beneficiary(json, siteId, listOf("hh-1", "hh-2"), subTypes) } }
        val main = app.openFlow(PaymentInstrumentSubType.SCOPECARD, R.id.cardsDistributionBtn, "site-1", "sd@example.org")

        main.identifyByPersonalId("ID1001")
        main.shows(R.id.selectHouseholdIdScreen)
        val households = main.view(R.id.householdIdSpinner) as Spinner
        assertEquals(listOf("", "hh-1", "hh-2"), (0 until households.count).map { households.getItemAtPosition(it).toString().lowercase() })
        // The household picked is checked for the collector and taken with it; the flow goes on to the search by
        // collector (the search-by part's screen).
        val flow = (main.screen() as SelectHouseholdIdScreen).viewModel
        households.setSelection(2)
        app.idle { flow.currentData().selectedHouseholdId?.lowercase() == "hh-2" }
        val data = flow.currentData()
        assertEquals(texts(main.window.decorView).toString(), "hh-2" to "ben-1", data.selectedHouseholdId?.lowercase() to data.beneficiaryId)
    }
}
