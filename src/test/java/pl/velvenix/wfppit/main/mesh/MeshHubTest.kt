package pl.velvenix.wfppit.main.mesh

import android.app.Application
import android.view.View
import app.injection.AppInjectorFactory
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import injection.AppComponent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper
import server.StubServer
import java.util.Base64

/**
 * Job 42: the offline distribution manager's app runs the mesh hub; a second device (a Nearby client of this
 * process) finds it, links, and sends a food distribution's mesh message in the app's format, which the hub applies.
 */
@RunWith(RobolectricTestRunner::class)
class MeshHubTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server)

    @After
    fun stop() = server.stop()

    private fun transactionState(id: String): String? =
        (AppInjectorFactory().create(app.context as App) as AppComponent).pitDatabaseProvider.get().openHelper.readableDatabase
            .query("SELECT state FROM disbursement_transaction WHERE transactionId = ?", arrayOf(id))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun hubAppliesTheDistributionALinkedDeviceSends() {
        server.read { addUser("hub@example.org", "test1234", "office-1", "PS",
            listOf("FoodDistribution.Distribution", "FoodDistribution.OfflineDistributionManager")) }
        shadowOf(app.context as Application).grantPermissions(*NearbyLowLevelMeshApiImpl.requiredPermissions)
        val main = app.openMain("hub@example.org").also {
            // The user's one type (food) is taken without the type choice: the home grid shows at once.
            it.findViewById<View>(R.id.disbursementDistributionBtn).performClick()
            app.idle { it.screen() is ChooseSiteDialog }
            app.pickSite(it, it.screen() as ChooseSiteDialog, "site-1")
        }
        assertEquals(R.id.jalsaRoInitialScreen, main.navController.currentDestination!!.id)
        // The site's food transaction as the hub holds it after a sync (the transactions sync asks for the site by the
        // session's userId, which is blank here, so it is stored the way that sync stores it).
        (AppInjectorFactory().create(app.context as App) as AppComponent).pitDatabaseProvider.get().openHelper.writableDatabase
            .execSQL("INSERT INTO disbursement_transaction (transactionId, tokenId, variant, allowances, state, cyclePeriodFrom, cyclePeriodTo) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("tx-ps-1", "TOKEN-PS-001", "FOOD", "[]", "REQUESTED", 0L, 0L))
        assertEquals("REQUESTED", transactionState("tx-ps-1"))
        main.findViewById<View>(R.id.searchDevicesBtn).performClick()
        app.idle { main.navController.currentDestination!!.id == R.id.jalsaRoScreen }

        val device = ConnectionsClient()
        var hub: String? = null
        var linked = false
        var disconnected = false
        val link = object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
                device.acceptConnection(endpointId, object : PayloadCallback() {
                    override fun onPayloadReceived(endpointId: String, payload: Payload) = Unit
                    override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) = Unit
                })
            }
            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) { linked = result.status.isSuccess }
            override fun onDisconnected(endpointId: String) { disconnected = true }
        }
        device.startDiscovery("pl.velvenix.wfppit.MESH_SERVICE_ID", object : EndpointDiscoveryCallback() {
            override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
                hub = endpointId
                device.requestConnection("""{"email":"field2@example.org","model":"Tablet","meshVersion":3}""", endpointId, link)
            }
            override fun onEndpointLost(endpointId: String) = Unit
        }, DiscoveryOptions.Builder().setStrategy(Strategy.P2P_STAR).build())
        val oneLinked = main.getString(R.string.total, 1)
        app.idle { linked && oneLinked in texts(main.screen().requireView()) }
        assertTrue(linked)
        assertTrue(texts(main.screen().requireView()).toString(), oneLinked in texts(main.screen().requireView()))

        val message = Json.encodeToString(MeshMessageWrapper(MeshMessage("tx-ps-1", CodifiedEnum.Known(MeshItemType.FOOD))))
        device.sendPayload(listOf(hub!!), Payload.fromBytes(Base64.getEncoder().encode(message.toByteArray())))
        app.idle { transactionState("tx-ps-1") == "DISTRIBUTED" }
        assertEquals("DISTRIBUTED", transactionState("tx-ps-1"))

        // Disconnecting asks first; confirmed, the hub stops and the linked device loses it.
        main.findViewById<View>(R.id.disconnectBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.confirmBtn).performClick()
        app.idle { disconnected }
        assertTrue(disconnected)
    }
}
