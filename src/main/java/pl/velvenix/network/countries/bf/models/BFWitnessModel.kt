/*
 * Identifies one distribution witness by ID document and name, serialized inside the distribution
 * record.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
