/*
 * Groups one household membership with the list of beneficiaries that go with it.
 */
package app.data.entities

data class HouseholdWithBeneficiaries(
    val householdMembership: HouseholdMembershipEntity,
    val beneficiaries: List<BeneficiaryEntity>
)
