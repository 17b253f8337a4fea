/*
 * Serializable network record of an office, with its timezone held as an integer.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OfficeModel(
        val id: String,
        val name: String,
        val type: String,
        val timezone: Int
)
