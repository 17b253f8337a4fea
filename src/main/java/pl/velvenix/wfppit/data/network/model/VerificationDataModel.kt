/*
 * Serializable network record pairing a verification id and id number with optional card and phone
 * numbers and a status string.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class VerificationDataModel(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val status: String
)
