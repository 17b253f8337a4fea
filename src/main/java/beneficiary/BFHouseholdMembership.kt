/*
 * One household membership: household id, name and real household id.
 */
package beneficiary

data class BFHouseholdMembership(
  val householdId: String,
  val householdName: String,
  val realHouseholdId: String
)
