/*
 * Serializable network form of a redeemed payment instrument, with all four fields required.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.RedeemedPI

@Serializable
data class RedeemedPIModel(
    val paymentInstrumentId: String,
    val date: String,
    val userId: String,
    val siteId: String,
) {
    /**
     * Builds the model from the domain RedeemedPI by copying each field one to one.
     */
    constructor(redeemedPI: RedeemedPI) : this(
        paymentInstrumentId = redeemedPI.paymentInstrumentId,
        date = redeemedPI.date,
        userId = redeemedPI.userId,
        siteId = redeemedPI.siteId
    )
}
