/*
 * Serializable record of one action on a nested payment instrument, naming its parent instrument,
 * user and site; id defaults to null.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NestedPIAction(
        val paymentInstrumentId: String,
        val nestedPaymentInstrumentId: String,
        val status: String,
        val date: String,
        val type: String,
        val userId: String,
        val siteId: String,
        val id: Int? = null
)
