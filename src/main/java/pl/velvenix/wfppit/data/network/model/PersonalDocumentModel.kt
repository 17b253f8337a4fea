/*
 * Serializable pair of an identity document type and its number, both required.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonalDocumentModel(
    val idType: String,
    val idNumber: String,
)
