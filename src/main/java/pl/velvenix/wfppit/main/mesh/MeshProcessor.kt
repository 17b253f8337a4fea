/*
 * Defines what a mesh controller offers the app: starting advertising or searching, stopping and
 * resetting, sending messages, registering callbacks, and exposing connected endpoints and a
 * UiState status.
 */
package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.devices.ConnectedDevice
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import uistate.UiState

interface MeshProcessor
 {
    fun startAdvertising()
    fun stop()
    fun sendMessage(message: MeshMessage)
    fun setStopCallback(callback: () -> Unit)
    fun isActive(): Boolean
    fun setValueListener(listener: (String) -> Unit)
    fun setAdvertiseCallback(callback: () -> Unit)
    fun reset()
    val endpoints: LiveData<List<ConnectedDevice>>
    val status: MutableLiveData<UiState>
    fun startSearching()
    fun setIdle()
}
