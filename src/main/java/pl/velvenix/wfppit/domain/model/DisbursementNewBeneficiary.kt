/*
 * Serializable beneficiary record with household details; gender, alternate name and phone default
 * to null when omitted.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementNewBeneficiary(
    val name: String,
    val gender: Gender? = null,
    val alternateName: String? = null,
    val phone: String? = null,
    val householdName: String,
    val householdSize: Int
)
