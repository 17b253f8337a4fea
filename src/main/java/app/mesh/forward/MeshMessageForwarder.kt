/*
 * Passes each mesh message it receives back to the mesh, wrapped in MeshMessageWrapper and encoded
 * as a JSON string.
 */
package app.mesh.forward

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mesh.MeshMessageListener
import pl.velvenix.wfppit.main.mesh.LowLevelMeshApi
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper

class MeshMessageForwarder(
    val mesh: LowLevelMeshApi,
) : MeshMessageListener {
    override fun onMessage(message: MeshMessage) {
        // Encoding the wrapper rather than the bare message gives the payload the wrapper's JSON
        // shape.
        val payload = Json.encodeToString(MeshMessageWrapper(message))
        mesh.sendToEndpoints(payload, emptySet())
    }
}
