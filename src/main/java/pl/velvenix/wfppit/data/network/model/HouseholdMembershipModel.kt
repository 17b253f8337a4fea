/*
 * Serializable pair of household id and name; decoding needs both fields.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class HouseholdMembershipModel(
    val householdId: String,
    val householdName: String,
)
