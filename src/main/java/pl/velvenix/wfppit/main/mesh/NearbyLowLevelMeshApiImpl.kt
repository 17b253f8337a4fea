package pl.velvenix.wfppit.main.mesh

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.devices.ConnectedDevice
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import org.slf4j.LoggerFactory
import usersession.currentUser
import java.util.Base64

class NearbyLowLevelMeshApiImpl(
    private val context: Context,
    private val sessionReader: UserSessionReader
) : LowLevelMeshApi {
    private val logger = LoggerFactory.getLogger(NearbyLowLevelMeshApiImpl::class.java)
    private val nearbyClient = Nearby.getConnectionsClient(context)
    private val devicesLiveData = MutableLiveData<MutableList<ConnectedDevice>>(mutableListOf())
    private val devicesMediator: LiveData<List<ConnectedDevice>> =
        devicesLiveData.map { it.toList() }

    /**
     * Ids of the connected endpoints that messages are sent to.
     */
    val connectedEndpoints = ArrayList<String>()

    private var messageListener: ((String, String) -> Unit)? = null
    private var deviceConnectedListener: ((String?) -> Unit)? = null
    private var connectionFailedCallback: (() -> Unit)? = null
    private var disconnectedCallback: (() -> Unit)? = null

    @Serializable
    data class MeshDeviceDetails(
        @SerialName(value = "email") val email: String,
        @SerialName(value = "model") val model: String,
        @Required @SerialName(value = "meshVersion") val meshVersion: Int = CURRENT_MESH_VERSION
    )

    /**
     * Continuation of [awaitCompletion], resumed when advertising is stopped or fails to start.
     */
    private var pendingContinuation: Continuation<Unit>? = null

    override fun startAdvertising() {
        val options = DiscoveryOptions.Builder()
            .setStrategy(Strategy.P2P_STAR)
            .build()

        nearbyClient.run {
            startDiscovery(CONNECTION_SERVICE_ID, endpointDiscoveryCallback, options)
                .addOnFailureListener { e ->
                    // Handle failure for startDiscovery.
                    logger.error("Failed to start advertising: ${e.message}")
                     Toast.makeText(context, "Failed to start advertising: ${e.message}", Toast.LENGTH_SHORT).show()
                    runCatching {
                        pendingContinuation?.resume(Unit)
                        pendingContinuation = null
                    }
                }
        }
    }


    override fun startSearching() {
        nearbyClient.apply {
            stopAdvertising()
            stopDiscovery()
        }
        pendingContinuation?.resume(Unit)
        pendingContinuation = null
    }


    override val endpoints: LiveData<List<ConnectedDevice>> get() = devicesMediator

    override fun setOnStopListener(listener: () -> Unit) {
        connectionFailedCallback = listener
    }

    override fun setOnAdvertiseListener(listener: () -> Unit) {
        disconnectedCallback = listener
    }

    override suspend fun awaitCompletion() = suspendCoroutine<Unit> { cont ->
        pendingContinuation = cont
        val options = AdvertisingOptions.Builder()
            .setStrategy(Strategy.P2P_STAR)
            .build()

        val meshDeviceEncodedName = encodeDeviceDetails()
        nearbyClient.run {
            startAdvertising(
                meshDeviceEncodedName, CONNECTION_SERVICE_ID, connectionLifecycle, options
            ).addOnFailureListener { e ->
                // Handle failure for startAdvertising.
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                cont.resume(Unit)
                pendingContinuation = null // Clear the field after resuming.
                CrashReporter.recordError(e)
            }
        }
    }

    private fun encodeDeviceDetails() : String {
        return Json.encodeToString(
            MeshDeviceDetails(
                email = sessionReader.currentUser()?.email.orEmpty(),
                model = Build.MODEL
            )
        )
    }

    override fun setOnError(listener: (String?) -> Unit) {
        deviceConnectedListener = listener
    }


    override fun stopAll() {
        nearbyClient.apply {
            stopAdvertising()
            stopDiscovery()
            stopAllEndpoints()
        }
        devicesLiveData.value?.clear()
        devicesLiveData.value = devicesLiveData.value
        connectedEndpoints.clear()

        pendingContinuation?.resume(Unit)
        pendingContinuation = null // Clear the field after resuming.
    }

    override fun sendToEndpoints(value: String, excludedEndpoints: Set<String>) {
        try {
            val byteData = Base64.getEncoder().encode(value.toByteArray())
            val payload = Payload.fromBytes(byteData)
            val excluded = excludedEndpoints
                .toSet()
                .let { connectedEndpoints - it }

            logger.info("send | $excluded | $value")
            nearbyClient.sendPayload(excluded, payload)
        }catch (e:Exception) {
            Toast.makeText(context, e.message ?: "send unknown error" , Toast.LENGTH_SHORT).show()
            logger.error("send error | ${e.message}")
            CrashReporter.recordError(e)
        }
    }

    override fun setOnMessageReceived(listener: (String, String) -> Unit) {
        messageListener = listener
    }

    private val payloadCallback: PayloadCallback =
        object : PayloadCallback() {
            override fun onPayloadReceived(endpointId: String, payload: Payload) {
                // This always gets the full data of the payload. Is null if it's not a
                // BYTES payload.
                val decode = Base64.getDecoder().decode(payload.asBytes())

                val msg = decode.toString(Charsets.UTF_8)
                logger.info("onPayloadReceived | $endpointId | $msg")

                messageListener?.invoke(endpointId, msg)
            }

            override fun onPayloadTransferUpdate(
                endpointId: String,
                update: PayloadTransferUpdate
            ) {
                logger.info("onPayloadTransferUpdate | $endpointId | ${update.getStatusCode()}")
            }
        }

    private val endpointDiscoveryCallback: EndpointDiscoveryCallback =
        object : EndpointDiscoveryCallback() {
            override fun onEndpointFound(
                endpointId: String, discoveredEndpointInfo: DiscoveredEndpointInfo
            ) {
                logger.info("onEndpointFound | $endpointId | Device found: ${discoveredEndpointInfo.endpointName}")
                nearbyClient.requestConnection(
                    encodeDeviceDetails(),
                    endpointId,
                    connectionLifecycle
                )
            }

            override fun onEndpointLost(endpointId: String) {
                logger.info("onEndpointLost | $endpointId")
            }
        }

    private val connectionLifecycle = object : ConnectionLifecycleCallback() {
        val connectedDevices = mutableMapOf<String, MeshDeviceDetails>()

        override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
            logger.info("onConnectionInitiated | $endpointId | With device: ${info.endpointName}")
            val deviceDetails = try {
                Json.decodeFromString<MeshDeviceDetails>(info.endpointName)
            } catch (e: SerializationException) {
                // Endpoints whose name does not hold valid device details are rejected.
                nearbyClient.rejectConnection(endpointId)
                return
            }

            when (deviceDetails.meshVersion) {
                3 -> {
                    nearbyClient.acceptConnection(endpointId, payloadCallback)
                    connectedDevices[endpointId] = deviceDetails
                }

                else -> {
                    nearbyClient.rejectConnection(endpointId)
                }
            }
        }

        override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
            logger.info("onConnectionResult | $endpointId | ${result.status.statusMessage}")

            if (result.status.isSuccess) {
                connectedEndpoints += endpointId
                val deviceDetails = connectedDevices[endpointId]
                val details = deviceDetails.let { if (it == null) {
                    "Unknown device"
                } else {
                    "${it.email} ${it.model}"
                }}
                devicesLiveData.value?.add(
                    ConnectedDevice(id = endpointId, label = details)
                )
                devicesLiveData.value = devicesLiveData.value
                deviceConnectedListener?.invoke(details)
            } else {
                connectionFailedCallback?.invoke()
            }
        }

        override fun onDisconnected(endpointId: String) {
            logger.info("onDisconnected | $endpointId")
            connectedEndpoints.remove(endpointId)
            connectedDevices.remove(endpointId)
            devicesLiveData.value?.removeIf { it.id == endpointId }
            devicesLiveData.value = devicesLiveData.value
            disconnectedCallback?.invoke()
        }
    }

    private fun PayloadTransferUpdate.getStatusCode() = when (status) {
        PayloadTransferUpdate.Status.SUCCESS -> "Success"
        PayloadTransferUpdate.Status.FAILURE -> "Failure"
        PayloadTransferUpdate.Status.IN_PROGRESS -> "In progress"
        PayloadTransferUpdate.Status.CANCELED -> "Canceled"
        else -> "Unknown status code: ${status}"
    }

    companion object {
        private val requiredPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // TIRAMISU: Wi-Fi also needs NEARBY_WIFI_DEVICES
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.NEARBY_WIFI_DEVICES,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // S: New Bluetooth permissions
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                // Older versions: Legacy Bluetooth permissions
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }

        private const val CURRENT_MESH_VERSION = 3

        private const val CONNECTION_SERVICE_ID = "pl.velvenix.wfppit.MESH_SERVICE_ID"
    }
}
