/*
 * Serializable box record requiring only id and number; absent paymentInstruments decodes as an
 * empty list, most other absent fields as null.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailsBoxModel(
    val id: String,
    val number: String,
    val oldNumber: String? =null,
    val paymentInstruments: List<PaymentInstrumentModel> = emptyList(),
    val lastFromOfficeId: String? = null,
    val lastToOfficeId: String? = null,
    val lastActionDate: String? = null,
    val status: String? = ""
)
