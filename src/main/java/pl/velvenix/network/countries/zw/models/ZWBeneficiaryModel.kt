/*
 * Serializable record of one beneficiary, tied to a household and its memberships.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

/**
 * With no defaults, each key is required; only nullable ones take null.
 */
@Serializable
data class ZWBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val householdId: String,
    val householdName: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<ZWHouseholdMembershipModel>?,
)
