package pl.velvenix.wfppit.main.mesh

import android.app.Application
import android.content.Intent
import android.view.View
import app.injection.AppInjectorFactory
import injection.AppComponent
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
import pl.velvenix.app.App
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import server.StubServer
import java.time.Instant

/**
 * Job 42: the offline distribution manager's app runs the mesh hub; a second device (a second instance of the app's
 * object graph in this process, with its own Nearby client) finds it from its search dialog, links, and sends a food
 * distribution's mesh message, which the hub applies; when the hub disconnects, the device shows that it lost the hub.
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

    private val database by lazy { (AppInjectorFactory().create(app.context as App) as AppComponent).pitDatabaseProvider.get() }

    private fun transactionState(id: String): String? =
        database.openHelper.readableDatabase.query("SELECT state FROM disbursement_transaction WHERE transactionId = ?", arrayOf(id))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun hubAppliesTheDistributionALinkedDeviceSends() {
        server.addUser("hub@example.org", "test1234", "office-1", "PS",
            listOf("FoodDistribution.Distribution", "FoodDistribution.OfflineDistributionManager"))
        shadowOf(app.context as Application).grantPermissions(*NearbyLowLevelMeshApiImpl.requiredPermissions)
        val main = app.openMain("hub@example.org")
        // The site's food transaction is published after the user logged in; the hub gets it by its sync.
        server.read { transactionUpdates["tx-ps-1"] = Instant.now() }
        // The user's one type (food) is taken without the type choice: the home grid shows at once.
        main.findViewById<View>(R.id.disbursementDistributionBtn).performClick()
        app.idle { main.screen() is ChooseSiteDialog }
        app.pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
        assertEquals(R.id.jalsaRoInitialScreen, main.navController.currentDestination!!.id)
        app.idle { transactionState("tx-ps-1") != null }
        assertEquals("REQUESTED", transactionState("tx-ps-1"))
        main.findViewById<View>(R.id.searchDevicesBtn).performClick()
        app.idle { main.navController.currentDestination!!.id == R.id.jalsaRoScreen }

        // The second device: the app's object graph built again, which injects the activity started next.
        val device = AppInjectorFactory().create(app.context as App) as AppComponent
        device.inject(app.context as App)
        val deviceMain = Robolectric.buildActivity(MainActivity::class.java, Intent(app.context, MainActivity::class.java)).setup().get()
        // Its search for a hub (the dialog the distribution screens' mesh buttons open) links to the hub.
        deviceMain.navController.navigate(R.id.showMeshSearchHubDialog)
        val oneLinked = main.getString(R.string.total, 1)
        app.idle { oneLinked in texts(main.screen().requireView()) && deviceMain.navController.currentDestination!!.id != R.id.meshSearchHubDialog }
        assertTrue(texts(main.screen().requireView()).toString(), oneLinked in texts(main.screen().requireView()))
        // Linked, the device's search dialog closes.
        assertTrue(deviceMain.navController.currentDestination!!.id != R.id.meshSearchHubDialog)

        device.meshProcessorProvider.get().sendMessage(MeshMessage("tx-ps-1", CodifiedEnum.Known(MeshItemType.FOOD)))
        app.idle { transactionState("tx-ps-1") == "DISTRIBUTED" }
        assertEquals("DISTRIBUTED", transactionState("tx-ps-1"))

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
