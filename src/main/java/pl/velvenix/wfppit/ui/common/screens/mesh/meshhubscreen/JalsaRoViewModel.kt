/*
 * Exposes the mesh processor's endpoints to the hub screen as a list with one device per label,
 * and starts from a default JalsaRoData.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.devices.ConnectedDevice
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.BaseViewModelData

class JalsaRoViewModel(val meshProcessor: MeshProcessor) : BaseViewModelData<JalsaRoData>(JalsaRoData()) {
    /**
     * The map runs on every emission of endpoints and keeps the original order: [A(label x),
     * B(label x), C(label y)] becomes [A, C].
     */
    val connectedDevices: LiveData<List<ConnectedDevice>> = meshProcessor.endpoints.map(ConnectedDevicesDeduplicator()::apply)

    // Keeps only the first device reported for each label.
    class ConnectedDevicesDeduplicator : Function<List<ConnectedDevice>, List<ConnectedDevice>> {
        override fun apply(input: List<ConnectedDevice>): List<ConnectedDevice> {
            return input.distinctBy { it.label }
        }
    }
}
