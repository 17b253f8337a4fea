/*
 * Decodes one beneficiary from JSON via kotlinx.serialization. Two keys are swapped around: JSON
 * householdWfpName fills householdName, and JSON householdName fills realHouseholdId.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BFBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<BFHouseholdMembershipModel>?
)
