/*
 * Versioned envelope around a mesh message; the PS handler only acts on version 3.
 */
package pl.velvenix.wfppit.main.mesh.models

import kotlinx.serialization.Serializable

@Serializable
data class MeshMessageWrapper(
    val meshVersion: Int,
    val message: MeshMessage
) {
    /**
     * Messages built this way always carry version 3.
     */
    constructor(message: MeshMessage) : this(
        meshVersion = 3,
        message
    )
}
