/*
 * Serializable verification entry carrying id, scopecard number, document and status as required
 * non-null strings.
 */
package pl.velvenix.wfppit.data.network.model.countries.cg

import kotlinx.serialization.Serializable

@Serializable
data class CGVerificationDataModel(
    val verificationId: String,
    val scopecardNumber: String,
    val document: String,
    val verificationStatus: String
)
