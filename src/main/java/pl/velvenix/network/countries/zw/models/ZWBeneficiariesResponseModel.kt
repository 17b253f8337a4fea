/*
 * Holds a page of beneficiaries, a timestamp and ids listed for removal; nextPage may be null.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
public data class ZWBeneficiariesResponseModel(
    val beneficiaries: List<ZWBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
