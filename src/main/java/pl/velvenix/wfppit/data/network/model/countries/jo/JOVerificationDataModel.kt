/*
 * Serializable verification record whose identifiers, type and status are required, while card and
 * phone numbers default to null when absent from the input.
 */
package pl.velvenix.wfppit.data.network.model.countries.jo

import kotlinx.serialization.Serializable

@Serializable
data class JOVerificationDataModel(
    val verificationCycleId: String,
    val verificationId: String,
    val idNumber: String,
    val type: String,
    val status: String,
    val cardNumber: String? = null,
    val phoneNumber: String? = null
)
