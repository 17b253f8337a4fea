/*
 * Serializable wrapper holding a list of VerificationResult entries under the verifications key.
 */
package pl.velvenix.wfppit.data.network.model.countries.jo

import kotlinx.serialization.Serializable

@Serializable
data class JOVerificationResultModel(
    val verifications: List<VerificationResult>
)
