/*
 * Serializable record of a collector's identity and contact details; every field defaults to null,
 * so absent keys decode without error.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectorModel(
    val birthDate: String? = null,
    val idType: String? = null,
    val gender: String? = null,
    val householdId: String? = null,
    val name: String? = null,
    val idNumber: String? = null,
    val phoneNumber: String? = null
)
