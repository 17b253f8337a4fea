/*
 * Identifies a household by id and name, neither of which may be null.
 */
package app.data.entity

data class HouseholdMembershipEntity(
    val householdId: String,
    val householdName: String
)
