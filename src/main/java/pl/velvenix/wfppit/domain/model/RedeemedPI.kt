/*
 * Serializable record of a redeemed payment instrument. The date is kept as a string, and id is
 * optional, defaulting to null.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RedeemedPI(
    val paymentInstrumentId: String,
    val date: String,
    val userId: String,
    val siteId: String,
    val id: Int? = null,
)
