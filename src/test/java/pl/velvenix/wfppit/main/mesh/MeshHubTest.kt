package pl.velvenix.wfppit.main.mesh

import android.app.Application
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.buildAppComponent
import pl.velvenix.app.App
import pl.velvenix.app.AppDriver
import pl.velvenix.app.addHousehold
import pl.velvenix.app.at
import pl.velvenix.app.distributeFirstBasketItem
import pl.velvenix.app.enterPersonalId
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import server.StubServer
import server.list
import server.str
import java.time.Instant

/**
 * Job 42: the offline distribution manager's app runs the mesh hub; a second device (a second instance of the app's
 * object graph in this process, with its own Nearby client) finds it from its food distribution's mesh button, links,
 * and distributes food to two households through its own screens (a served id typed again is refused), each
 * distribution's mesh message applied by the hub; when the hub disconnects, the device shows that it lost the hub.
 */
@RunWith(RobolectricTestRunner::class)
class MeshHubTest {
    init {
        AndroidKeyStoreStandIn.install()
    }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = app.stop()

    private fun transactionState(id: String): String? =
        app.query("SELECT state FROM disbursement_transaction WHERE transactionId = ?", id).firstOrNull()

    private fun alreadyDistributedEvents(transactionId: String): Int =
        app.query("SELECT COUNT(*) FROM disbursement_already_distributed_event WHERE transactionHash = ?", transactionId).single().toInt()

    /** An id not on the list: the household is added through its form, its first basket item distributed, and the confirmation's OK goes back to the personal id. */
    private fun MainActivity.distributeToNewHousehold(id: String, name: String, phone: String) {
        enterPersonalId(id)
        at(R.id.psFoodDistributionNewBeneficiaryScreen)
        addHousehold(name, phone)
        distributeFirstBasketItem()
    }

    @Test
    fun hubAppliesTheDistributionsALinkedDeviceMakes() {
        server.addUser("hub@example.org", "test1234", "office-1", "PS",
            listOf("FoodDistribution.Distribution", "FoodDistribution.OfflineDistributionManager"))
        shadowOf(app.context as Application).grantPermissions(*NearbyLowLevelMeshApiImpl.requiredPermissions)
        val main = app.openMain("hub@example.org")
        // The site's food transaction is published after the user logged in; the hub gets it by its sync.
        server.read { transactionUpdates["tx-ps-1"] = Instant.now() }
        // The user's one type (food) is taken without the type choice: the home grid shows at once.
        app.openTile(main, R.id.disbursementDistributionBtn, "site-1")
        assertEquals(R.id.jalsaRoInitialScreen, main.navController.currentDestination!!.id)
        app.idle { transactionState("tx-ps-1") != null }
        assertEquals("REQUESTED", transactionState("tx-ps-1"))
        main.findViewById<View>(R.id.searchDevicesBtn).performClick()
        app.idle { main.navController.currentDestination!!.id == R.id.jalsaRoScreen }

        // The second device: the app's object graph built again, which injects the activity started next.
        val device = buildAppComponent()
        device.inject(app.context as App)
        val deviceMain = Robolectric.buildActivity(MainActivity::class.java, Intent(app.context, MainActivity::class.java)).setup().get()
        // Both devices share this process's one session, whose user runs the hub: the disbursement button would open
        // the hub on this device too. The device takes the action the Palestine flow mapper gives a user without the
        // hub's permission and no sub-flow chosen yet (the sub-flow choice), then its food tile.
        deviceMain.navController.navigate(R.id.showPSGeneralTeldaTix)
        app.idle { deviceMain.screen().view?.findViewById<View>(R.id.foodTileView) != null }
        deviceMain.findViewById<View>(R.id.foodTileView).performClick()
        deviceMain.at(R.id.psFoodDistributionByPersonalIdScreen)
        // The personal id screen's mesh button opens the search for a hub, which links to it.
        deviceMain.findViewById<View>(R.id.meshInfoBtn).performClick()
        app.idle { deviceMain.navController.currentDestination!!.id == R.id.meshSearchHubDialog }
        val oneLinked = main.getString(R.string.total, 1)
        app.idle { oneLinked in texts(main.screen().requireView()) && deviceMain.navController.currentDestination!!.id != R.id.meshSearchHubDialog }
        assertTrue(texts(main.screen().requireView()).toString(), oneLinked in texts(main.screen().requireView()))
        // Linked, the device's search dialog closes and its personal id screen names the hub's user.
        deviceMain.at(R.id.psFoodDistributionByPersonalIdScreen)
        val linkedTo = deviceMain.getString(R.string.manager_user, "hub@example.org")
        app.idle { linkedTo in texts(deviceMain.window.decorView) }
        assertTrue(texts(deviceMain.window.decorView).toString(), linkedTo in texts(deviceMain.window.decorView))

        // Two households that are not on the list get their basket on the device; in between, the first one's id typed
        // again is refused. Each distribution sends its mesh message to the hub.
        deviceMain.distributeToNewHousehold("400000002", "Layla Haddad", "0599123456")
        val refused = deviceMain.getString(R.string.food_already_distributed_error_message)
        deviceMain.enterPersonalId("400000002", until = { refused in texts(deviceMain.window.decorView) })
        assertTrue(refused in texts(deviceMain.window.decorView))
        deviceMain.distributeToNewHousehold("400000003", "Mariam Saleh", "0599123457")

        // Both devices share one database here, so the hub's handling shows only where it adds to the device's records:
        // a new household's distribution has no transaction on record, for which the device records one
        // already-distributed event under the distribution's transaction id, and the hub's handler, finding no
        // transaction with that id either, records a second one. Two events per id: the hub applied both messages. The
        // device lets a distribution's row go once it is uploaded, so the ids are those the server got.
        app.idle { server.read { disbursements.size == 2 } }
        val ids = server.read { disbursements.map { it.str("transactionId")!! } }
        assertEquals(2, ids.size)
        app.idle { ids.all { alreadyDistributedEvents(it) == 2 } }
        assertEquals(listOf(2, 2), ids.map { alreadyDistributedEvents(it) })
        // The device's distributions reach the server: both households are on it, served.
        app.idle { server.read { disbursements.size == 2 } }
        server.read {
            assertEquals(2, disbursements.size)
            assertEquals(listOf("DISTRIBUTED" to "Layla Haddad", "DISTRIBUTED" to "Mariam Saleh"), listOf("400000002", "400000003").map { token ->
                transactions.single { it.str("tokenId") == token }.let { it.str("state") to it.list("beneficiaries").single().str("name") }
            })
        }

        // Disconnecting asks first; confirmed, the hub stops and the linked device shows that it lost the hub.
        main.findViewById<View>(R.id.disconnectBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.confirmBtn).performClick()
        app.idle { deviceMain.navController.currentDestination!!.id == R.id.meshDisconnectedDialog }
        assertEquals(R.id.meshDisconnectedDialog, deviceMain.navController.currentDestination!!.id)
        assertTrue(deviceMain.getString(R.string.mesh_disconnected) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
