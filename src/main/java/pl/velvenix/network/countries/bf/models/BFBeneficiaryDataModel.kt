/*
 * Pairs a beneficiary value with optional document data, which defaults to null when absent from
 * decoded input.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFBeneficiaryDataModel(val value : String,
                                  val addOrEditBeneficiaryId : BFBeneficiaryDocumentDataModel? = null)
