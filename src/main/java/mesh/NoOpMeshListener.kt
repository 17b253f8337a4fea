/*
 * MeshMessageListener whose onMessage discards every message, returning Unit.
 */
package mesh

import pl.velvenix.wfppit.main.mesh.models.MeshMessage

class NoOpMeshListener : MeshMessageListener {
    override fun onMessage(message: MeshMessage) = Unit
}
