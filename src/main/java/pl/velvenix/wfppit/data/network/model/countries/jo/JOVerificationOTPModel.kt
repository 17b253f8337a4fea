/*
 * Serializable pair of phone number and ID number, both required when decoding.
 */
package pl.velvenix.wfppit.data.network.model.countries.jo

import kotlinx.serialization.Serializable

@Serializable
data class JOVerificationOTPModel(
    val phoneNumber: String,
    val idNumber: String,
)
