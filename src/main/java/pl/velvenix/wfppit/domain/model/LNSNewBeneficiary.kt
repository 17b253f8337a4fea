/*
 * Serializable new-beneficiary details: the children-under-5 count is kept as a String, and the
 * head-of-household or alternates ID may be absent.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LNSNewBeneficiary(
    val name: String,
    val status: Status,
    val childrenUnder5: String,
    val phone: String,
    val householdName: String,
    val headOfHouseholdOrAlternatesID: String? = null
)
