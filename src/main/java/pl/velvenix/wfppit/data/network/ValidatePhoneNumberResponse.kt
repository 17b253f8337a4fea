/*
 * Decodes a response whose only content is one required integer status.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePhoneNumberResponse(val status: Int)
