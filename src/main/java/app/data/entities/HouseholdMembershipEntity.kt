/*
 * Holds a household's id and name, plus a real household id that may be null.
 */
package app.data.entities

data class HouseholdMembershipEntity(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String?
)
