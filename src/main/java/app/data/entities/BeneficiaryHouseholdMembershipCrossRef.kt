/*
 * Links one beneficiary id to one household id, one pair per membership.
 */
package app.data.entities

data class BeneficiaryHouseholdMembershipCrossRef(val beneficiaryId: String, val householdId: String)
