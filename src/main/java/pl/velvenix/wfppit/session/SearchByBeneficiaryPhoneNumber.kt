/*
 * Serializable phone-search settings: the flag must be present when decoded, while the text label
 * may be absent.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class SearchByBeneficiaryPhoneNumber(
    val searchByBeneficiaryPhoneNumber: Boolean,
    val searchByPhoneNumberLabel: String? = null
)
