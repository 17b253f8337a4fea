/*
 * Serializable identity of one witness for a distribution record; since no field has a default,
 * every field must be present when decoded.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
