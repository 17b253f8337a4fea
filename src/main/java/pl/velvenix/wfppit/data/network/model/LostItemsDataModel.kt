/*
 * Serializable set of lost payment instruments; only paymentInstruments must be present when
 * decoding.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LostItemsDataModel(
    val householdName: String? = null,
    val idNumber: String? = null,
    val paymentInstruments: List<LostPaymentInstrumentModel>,
)
