/*
 * Serializable beneficiary; only id and name must be present when decoding.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementBeneficiaryModel(
    val id: String,
    val name: String,
    val isMainBeneficiary: Boolean = false,
    val documentType: String? = null,
)
