/*
 * Groups one beneficiary with the list of household memberships that go with it.
 */
package app.data.entities

data class BeneficiaryWithHouseholds(
    val beneficiary: BeneficiaryEntity,
    val householdMembership: List<HouseholdMembershipEntity>
)
