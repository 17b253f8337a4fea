/*
 * Holds one serializable page of beneficiaries, a nextPage string that may be null, a timestamp,
 * and string identifiers listed under toRemove.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFBeneficiariesResponseModel(val beneficiaries: List<BFBeneficiaryModel>,
                              val nextPage: String?,
                              val timestamp : String,
                              val toRemove : List<String>) {

}
