/*
 * Carries a beneficiary document's identifier, type and update specifics as three non-null strings
 * with no defaults, so decoding requires all three.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFBeneficiaryDocumentDataModel(val documentId : String,
                                                    val documentType : String,
                                                    val documentUpdateSpecifics : String)
