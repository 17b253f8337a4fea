/*
 * Groups one household membership with the list of its beneficiary records.
 */
package app.data.entity

data class HouseholdWithBeneficiaries(
    val householdMembership: HouseholdMembershipEntity,
    val beneficiaries: List<BeneficiaryEntity>
)
