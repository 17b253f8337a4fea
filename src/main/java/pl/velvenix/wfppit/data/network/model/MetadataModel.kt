/*
 * Serializable form of the inMesh flag; the secondary constructor copies it from a domain
 * Metadata.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.Metadata

@Serializable
data class MetadataModel(
    val inMesh: Boolean,
) {
    constructor(
        metadata: Metadata,
    ) : this(
        inMesh = metadata.inMesh,
    )
}
