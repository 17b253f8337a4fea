package app.beneficiary

/**
 * A Burkina Faso beneficiary as the cards distribution flow reads it: its own household, the real
 * household id the cards are registered to, and every household it is a member of.
 */
data class BFBeneficiaryData(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String?,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<BFHouseholdMembershipData>?
)

data class BFHouseholdMembershipData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String? = null,
    val beneficiaryName: String = ""
)
