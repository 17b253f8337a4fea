/*
 * Serializable network record linking a payment instrument to a nested one, with its barcode and
 * status.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NestedPaymentInstrumentModel(val paymentInstrumentId: String,
                                        val nestedPaymentInstrumentId: String,
                                        val barcode: String,
                                        val status: String,
                                        val updatedAt: String? = null,
                                        val validityEnd: String? = null
)
