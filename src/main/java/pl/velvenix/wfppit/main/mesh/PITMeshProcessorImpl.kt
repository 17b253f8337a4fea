/*
 * Turns LowLevelMeshApi callbacks into a MeshProcessor with a UiState status and drives the api
 * and the foreground worker through applyMeshStatus. The advertising flag, set by startAdvertising
 * and startSearching, decides how each callback registered in init is read. Those callbacks look
 * up the listener fields only when they fire, so setters called later still take effect.
 */
package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.devices.ConnectedDevice
import mesh.MeshMessageListener
import pl.velvenix.wfppit.main.analytics.AnalyticsTracker
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.main.mesh.types.MeshStatus
import uistate.UiState
import javax.inject.Provider

class PITMeshProcessorImpl(
    private val workManager: WorkManager,
    private val lowLevelMeshApi: LowLevelMeshApi,
    private val analyticsTracker: AnalyticsTracker,
    private val meshMessageSender: Provider<MeshMessageListener>
) : MeshProcessor {
    /**
     * While null, received values are dropped after any echo.
     */
    private var valueListener: ((String) -> Unit)? = null
    private var advertiseCallback: (() -> Unit)? = null

    private var stopCallback: (() -> Unit)? = null

    /**
     * stop and reset leave this flag unchanged, so callbacks keep the advertiser role until
     * startSearching runs.
     */
    private var advertising: Boolean = false
    private val statusLiveData = MutableLiveData<UiState>(UiState.Empty)

    private val discoveredEndpoints: LiveData<List<ConnectedDevice>> = lowLevelMeshApi.endpoints

    override val status: MutableLiveData<UiState> = statusLiveData
    override val endpoints: LiveData<List<ConnectedDevice>>
        get() = discoveredEndpoints

    init {
        // An advertiser echoes each value back to its sender only, and both roles then pass the
        // value to valueListener.
        lowLevelMeshApi.setOnMessageReceived { senderEndpoint, value ->
            if (advertising) {
                lowLevelMeshApi.sendToEndpoints(value, setOf(senderEndpoint))
            }
            valueListener?.invoke(value)
        }

        // A searcher leaves Failure for Empty and fires advertiseCallback, and any other searcher
        // status stays as it is.
        lowLevelMeshApi.setOnAdvertiseListener {
            if (advertising) {
                statusLiveData.value = UiState.Loading
            } else if (statusLiveData.value is UiState.Failure) {
                statusLiveData.value = UiState.Empty
                advertiseCallback?.invoke()
            }
            analyticsTracker.trackDeviceDisconnected(advertising)
        }
        // An advertiser ignores errors and stays Loading, while a searcher shows Failure. For
        // example, a null error while searching gives Failure("") and logs "unknown".
        lowLevelMeshApi.setOnError {
            if (advertising) {
                statusLiveData.value = UiState.Loading
            } else {
                statusLiveData.value = UiState.Failure(it ?: "")
            }
            analyticsTracker.trackDeviceJoined(it ?: "unknown", advertising)
        }
        lowLevelMeshApi.setOnStopListener {
            stopCallback?.invoke()
        }
    }

    /**
     * Cancelling the unique work ends the worker's coroutine, so it no longer waits in
     * awaitCompletion.
     */
    override fun stop() {
        applyMeshStatus(MeshStatus.IDLE)
        statusLiveData.value = UiState.Empty
        lowLevelMeshApi.stopAll()
        workManager.cancelUniqueWork(MeshAdvertiseWorker.WORK_TAG)
    }

    override fun sendMessage(message: MeshMessage) {
        // Bypasses lowLevelMeshApi, and the listener is fetched from the provider on each call.
        meshMessageSender.get().onMessage(message)
    }

    override fun setStopCallback(callback: () -> Unit) {
        stopCallback = callback
    }

    override fun isActive(): Boolean {
        val value = status.value
        // Loading or Failure counts as active, and Empty does not.
        return value is UiState.Failure || value is UiState.Loading
    }

    override fun setValueListener(listener: (String) -> Unit) {
        valueListener = listener
    }

    override fun setAdvertiseCallback(callback: () -> Unit) {
        advertiseCallback = callback
    }

    /**
     * Works like stop, except that the api keeps running and the worker is not cancelled.
     */
    override fun reset() {
        applyMeshStatus(MeshStatus.IDLE)
        statusLiveData.value = UiState.Empty
    }

    override fun startAdvertising() {
        // The flag is set first, so any callback fired while starting is handled in the advertiser
        // role.
        advertising = true
        applyMeshStatus(MeshStatus.ADVERTISING)
        statusLiveData.value = UiState.Loading
        analyticsTracker.trackNetworkCreated()
    }

    override fun setIdle() {
        // Status and the advertising flag are left unchanged.
        applyMeshStatus(MeshStatus.IDLE)
    }

    override fun startSearching() {
        advertising = false
        applyMeshStatus(MeshStatus.SEARCHING)
        statusLiveData.value = UiState.Empty
    }

    private fun applyMeshStatus(meshStatus: MeshStatus) {
        // Branches follow the declaration order of MeshStatus
        when (meshStatus.ordinal) {
            0 -> {
                // Position 0 enqueues the worker, and because the policy is KEEP, a worker already
                // pending or running is kept without a duplicate. Positions 1 and 2 start the api,
                // and any other position does nothing.
                val request =
                    OneTimeWorkRequest.Builder(MeshAdvertiseWorker::class.java).build()
                workManager.enqueueUniqueWork(MeshAdvertiseWorker.WORK_TAG, ExistingWorkPolicy.KEEP, listOf(request))
            }
            1 -> lowLevelMeshApi.startAdvertising()
            2 -> lowLevelMeshApi.startSearching()
        }
    }
}
