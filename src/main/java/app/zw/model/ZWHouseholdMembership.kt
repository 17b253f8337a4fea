/*
 * Links a beneficiary to one household by its id and name.
 */
package app.zw.model

data class ZWHouseholdMembership(
        val householdId: String,
        val householdName: String
)
