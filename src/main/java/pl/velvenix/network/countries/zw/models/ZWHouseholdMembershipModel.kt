/*
 * Serializable record pairing a household's identifier with its name.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWHouseholdMembershipModel(
    val householdId: String,
    val householdName: String,
)
