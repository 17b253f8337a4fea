/*
 * Runs the hub search for its dialog by exposing the mesh processor and its endpoint list as
 * devices. It restarts searching and schedules a delayed move to the no-devices dialog through the
 * navigator.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import androidx.lifecycle.LiveData
import app.devices.ConnectedDevice
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchInScope

class MeshSearchHubDialogViewModel(
        val meshProcessor: MeshProcessor
) : BaseViewModelData<MeshSearchHubDialogData>(
        MeshSearchHubDialogData()
) {

    var noDevicesJob: Job? = null

    val devices: LiveData<List<ConnectedDevice>> = meshProcessor.endpoints

    init {
        // Registered once at construction; when the processor stops, pending navigation runs
        // first, then the update-the-app error label is shown with false and 5000.
        meshProcessor.setStopCallback {
            launchInScope {
                navigator.executePending()
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.you_are_not_able_to_connect_update_the_app), false, 5000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        noDevicesJob = null
    }

    fun restartSearch() {
        meshProcessor.startSearching()
        triggerNoDevicesDialog()
    }

    /**
     * Waits 30,000 ms in the view model scope, then navigates; cancelling noDevicesJob before then
     * stops the navigation.
     */
    fun triggerNoDevicesDialog() {
        noDevicesJob = launchInScope {
            delay(30_000)
            navigator.navigateDirections(MeshSearchHubDialogDirections.actionShowMeshNoDevicesFoundDialog())
        }
    }
}
