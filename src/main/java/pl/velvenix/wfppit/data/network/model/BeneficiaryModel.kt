/*
 * Describes a beneficiary as carried in network data and decoded with kotlinx.serialization,
 * nesting household memberships and personal documents while keeping birth and distribution dates
 * as raw strings.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other property defaults to null, an empty list or false, so input
 * lacking those keys still decodes.
 */
@Serializable
data class BeneficiaryModel(
        val id: String,
        val name: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val householdMembership: List<HouseholdMembershipModel> = emptyList(),
        val birthDate: String? = null,
        val phoneNumber: String? = null,
        val gender: String? = null,
        val idType: String? = null,
        val idNumber: String? = null,
        val personalDocuments: List<PersonalDocumentModel> = emptyList(),
        val lastDistributionDate: String? = null,
        val isMainBeneficiary: Boolean = false
)
