/*
 * Beneficiary record that carries a display name next to its separate name parts, plus household
 * and identity-document details.
 */
package beneficiary

data class BFBeneficiary(
  val id: String,
  val firstName: String?,
  val lastName: String,
  val name: String,
  val householdId: String,
  val householdName: String,
  val realHouseholdId: String,
  val idNumber: String?,
  val idType: String?,
  val householdMembership: List<BFHouseholdMembership>?,
) {
  /**
   * Builds name by joining firstName, or an empty string when it is null, with lastName, then
   * trimming. For example, null and "Diallo" gives "Diallo" rather than " Diallo".
   */
  constructor(
    id: String,
    firstName: String?,
    lastName: String,
    householdId: String,
    householdName: String,
    realHouseholdId: String,
    idNumber: String?,
    idType: String?,
    householdMembership: List<BFHouseholdMembership>?,
  ) : this(
    id,
    firstName,
    lastName,
    ("${firstName ?: ""} $lastName").trim(),
    householdId,
    householdName,
    realHouseholdId,
    idNumber,
    idType,
    householdMembership,
  )
}
