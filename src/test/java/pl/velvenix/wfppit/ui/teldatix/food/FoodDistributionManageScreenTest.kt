package pl.velvenix.wfppit.ui.teldatix.food

import android.view.View
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import server.StubServer

/** Job 43: the bottom bar's food tab shows today's food distributions of this device at the chosen site. */
@RunWith(RobolectricTestRunner::class)
class FoodDistributionManageScreenTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = server.stop()

    @Test
    fun foodTabCountsTodaysFoodDistributionsAtTheSite() {
        val userId = server.read { addUser("food@example.org", "test1234", "office-1", "PS", listOf("FoodDistribution.Distribution")) }
        val main = app.openMain("food@example.org")
        // The user's one type (food) is taken without the type choice: the home grid shows at once.
        app.openTile(main, R.id.disbursementDistributionBtn, "site-1")
        // Two food distributions at this site and one at another, saved as a food distribution saves its daily counter.
        val save = SaveDeviceDailyCounter(DeviceDailyCountersRepository(app.database.beneficiaryDao2()))
        val now = DateFormats.formatIsoDateTime(DateTime())
        runBlocking {
            save("tx-ps-1", now, PaymentInstrumentSubType.DISBURSEMENT.code, userId, "site-1", DailyCountersType.FOOD_DISTRIBUTION)
            save("tx-ps-2", now, PaymentInstrumentSubType.DISBURSEMENT.code, userId, "site-1", DailyCountersType.FOOD_DISTRIBUTION)
            save("tx-ps-3", now, PaymentInstrumentSubType.DISBURSEMENT.code, userId, "site-2", DailyCountersType.FOOD_DISTRIBUTION)
        }
        main.findViewById<View>(R.id.menu_food).performClick()
        app.idle { main.screen() is FoodDistributionManageScreen && "2" in texts(main.screen().requireView()) }
        assertEquals(R.id.foodDistributionManageScreen, main.navController.currentDestination!!.id)
        val shown = texts(main.screen().requireView())
        assertTrue(shown.toString(), "2" in shown)
        assertTrue(shown.toString(), shown.any { "North School" in it })
    }
}
