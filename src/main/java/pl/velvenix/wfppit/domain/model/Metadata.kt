/*
 * Serializable wrapper holding a single inMesh Boolean flag.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val inMesh: Boolean
)
