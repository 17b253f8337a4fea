package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.identifyByPersonalId
import pl.velvenix.app.shows
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import server.Beneficiary
import server.StubServer

/** Job 9: the eligibility check of collectors in the generic distribution flow (Lebanon), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EligibilityCheckTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    private fun MainActivity.at(destination: Int) = shows(destination)

    /** On the distribute screen, the collector's personal ID [idNumber] is typed on the scanner: the eligibility shows. */
    private fun MainActivity.check(idNumber: String): View {
        identifyByPersonalId(idNumber)
        at(R.id.eligibilityCheckBeneficiaryScreen)
        return screen().requireView()
    }

    @Test
    fun showsThatTheCollectorsHouseholdsShouldReceiveTheirItems() {
        app.backCamera()
        val permissions = server.read { users.values.first { it.email == "field@example.org" }.permissions }
        server.addUser("lb@example.org", "test1234", "office-1", "LB", permissions)
        server.read {
            // A collector of another site, whose household's card and PIN were handed out at the office.
            beneficiaries["ben-5"] = Beneficiary(beneficiaries.getValue("ben-5").json, "site-3", listOf("hh-3"), null)
            pis.values.filter { it.barcode in setOf("B100030003", "B200030003") }.forEach { it.status = "distributed"; it.householdId = "hh-3"; it.siteId = null }
        }
        val main = app.openFlow(PaymentInstrumentSubType.BANK_CARD, R.id.eligibilityCheckBtn, "site-1", "lb@example.org")

        // The second household's collector: its card is shown.
        var screen = main.check("ID1003")
        assertTrue(texts(screen).toString(), "Esi Owusu" in texts(screen))
        assertTrue(main.getString(R.string.beneficiary_should_receive) in texts(screen))
        assertTrue(screen.findViewById<View>(R.id.cardLayout).isShown)

        // Back to the distribute screen, for the first household's collector, whose household has no card yet.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        screen = main.check("ID1001")
        assertTrue(texts(screen).toString(), "Amina Mensah" in texts(screen))
        assertTrue(main.getString(R.string.beneficiary_should_receive) in texts(screen))
        assertTrue(!screen.findViewById<View>(R.id.cardLayout).isShown)

        // An ID no beneficiary holds: the server knows no household for it, so nothing is to be received.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        screen = main.check("ID9999")
        app.idle { main.getString(R.string.this_beneficiary_has_no_PI_during_this_event) in texts(screen) }
        assertTrue(texts(screen).toString(), main.getString(R.string.this_beneficiary_has_no_PI_during_this_event) in texts(screen))
        assertTrue(main.getString(R.string.beneficiary_should_receive) !in texts(screen))

        // A collector of another site: the card and the PIN name the office that handed them out.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        screen = main.check("ID3001")
        val office = server.read { offices.getValue("office-1").name }
        app.idle { main.getString(R.string.card_was_not_taken_from_the_office, office) in texts(screen) }
        assertTrue(texts(screen).toString(), main.getString(R.string.card_was_not_taken_from_the_office, office) in texts(screen))
        assertTrue(main.getString(R.string.pin_was_not_taken_from_the_office, office) in texts(screen))
    }
}
