/*
 * Serializable record of a new beneficiary in which every field is a string, and
 * headOfHouseholdOrAlternatesID defaults to null when the input omits it.
 */
package pl.velvenix.wfppit.data.db.model

import kotlinx.serialization.Serializable

@Serializable
data class LNSNewBeneficiaryEntity(
    val name: String,
    val status: String,
    val childrenUnder5: String,
    val phone: String,
    val householdName: String,
    val headOfHouseholdOrAlternatesID: String? = null
)
