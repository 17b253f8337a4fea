/*
 * Serializable lost instrument: required barcode, plus an optional distributedOn that defaults to
 * null.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LostPaymentInstrumentModel(
    val barcode: String,
    val distributedOn: String? = null,
)
