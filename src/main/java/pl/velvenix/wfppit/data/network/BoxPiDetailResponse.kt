/*
 * Serializable lookup result for a payment instrument and a box, where all three fields are
 * nullable but only errorCode has a default.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DetailsBoxModel
import pl.velvenix.wfppit.data.network.model.PaymentInstrumentModel

@Serializable
data class BoxPiDetailResponse(
    val paymentInstrument: PaymentInstrumentModel?,
    val box: DetailsBoxModel?,
    val errorCode: BoxPiDetailError? = null
)
