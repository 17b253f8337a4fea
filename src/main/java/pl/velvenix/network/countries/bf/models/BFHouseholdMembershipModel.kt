/*
 * Describes one household membership as decoded from JSON by kotlinx.serialization.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON "householdWfpName" fills householdName and JSON "householdName" fills realHouseholdId,
 * while householdId keeps its own key.
 */
@Serializable()
data class BFHouseholdMembershipModel(
                                 val householdId: String,
                                 @SerialName("householdWfpName")
                                 val householdName: String,
                                 @SerialName("householdName")
                                 val realHouseholdId: String)
