package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.LiveData
import app.devices.ConnectedDevice

interface LowLevelMeshApi {
    fun startAdvertising()

    fun startSearching()

    // Callback invoked when new message arrive
    // Callback receives message sender endpoint id & the message itself.
    fun setOnMessageReceived(listener: (String, String) -> Unit)

    // Set callback invoked on advertising changes
    fun setOnAdvertiseListener(listener: () -> Unit)

    // Set callback invoked on mesh api errors
    fun setOnError(listener: (String?) -> Unit)

    /**
     * PITMeshProcessorImpl forwards this event to its stopCallback.
     */
    fun setOnStopListener(listener: () -> Unit)

    fun stopAll()

    // Send message to specified endpoints
    fun sendToEndpoints(message: String, endpoints: Set<String>)

    val endpoints: LiveData<List<ConnectedDevice>>

    /**
     * Suspends until the mesh work ends. MeshAdvertiseWorker keeps its notification up until this
     * returns.
     */
    suspend fun awaitCompletion()
}
