/*
 * Serializable payload describing a new beneficiary for a disbursement.
 */
package pl.velvenix.wfppit.data.network.model.countries.ps

import kotlinx.serialization.Serializable

/**
 * Only name and the household fields are required; the others default to null.
 */
@Serializable
data class DisbursementNewBeneficiaryModel(
    val name: String,
    val gender: String? = null,
    val alternateName: String? = null,
    val phone: String? = null,
    val householdName: String,
    val householdSize: Int
)
