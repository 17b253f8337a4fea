/*
 * Holds three required document strings; under default Json settings, decoding fails if any key is
 * missing.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
public data class ZWBeneficiaryDocumentDataModel(
    val documentId: String,
    val documentType: String,
    val documentUpdateSpecifics: String
)
