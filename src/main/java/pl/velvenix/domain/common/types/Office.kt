/*
 * Serializable data class for an office, compared and copied by value.
 */
package pl.velvenix.domain.common.types

import kotlinx.serialization.Serializable

@Serializable
data class Office(
        val id: String,
        val name: String,
        val type: String,
        val timezone: Int
)
