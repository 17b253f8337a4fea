/*
 * Carries only the inMesh flag, which the secondary constructor copies from the domain Metadata.
 */
package app.data.entity

import pl.velvenix.wfppit.domain.model.Metadata

data class MetadataEntity(
    val inMesh: Boolean,
) {
    constructor(metadata: Metadata) : this(
        inMesh = metadata.inMesh,
    )
}
