/*
 * Callback contract for MeshMessage delivery; the empty companion allows extension members.
 */
package mesh

import pl.velvenix.wfppit.main.mesh.models.MeshMessage

interface MeshMessageListener {
    fun onMessage(message: MeshMessage)

    companion object
}
