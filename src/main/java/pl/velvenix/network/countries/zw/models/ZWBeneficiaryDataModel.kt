/*
 * Pairs a required value with optional document data, which defaults to null when its key is
 * absent.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
public data class ZWBeneficiaryDataModel(
    val value: String,
    val addOrEditBeneficiaryId: ZWBeneficiaryDocumentDataModel? = null,
)
