/*
 * Re-sends every mesh message it is notified of: the message is wrapped, encoded with the default
 * Json instance, and handed to the low-level mesh.
 */
package app.mesh.forward

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mesh.MeshMessageListener
import pl.velvenix.wfppit.main.mesh.LowLevelMeshApi
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper

class MeshMessageRelay(
    val mesh: LowLevelMeshApi,
) : MeshMessageListener {
    override fun onMessage(message: MeshMessage) {
        val payload = Json.encodeToString(MeshMessageWrapper(message))
        // An empty set is passed here, so no endpoint is named in the call.
        mesh.sendToEndpoints(payload, emptySet())
    }
}
