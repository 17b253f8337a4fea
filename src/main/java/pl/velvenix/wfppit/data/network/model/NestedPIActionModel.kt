/*
 * Serializable network form of a nested payment instrument action; its secondary constructor
 * builds one from the domain NestedPIAction.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.NestedPIAction

@Serializable
data class NestedPIActionModel (
        val paymentInstrumentId: String,
        val nestedPaymentInstrumentId: String,
        val status: String,
        val date: String,
        val type: String,
        val userId: String,
        val siteId: String
) {
    /**
     * Copies the seven domain fields by position, so their order must match the primary
     * constructor's parameters.
     */
    constructor(
            nestedPIAction: NestedPIAction
    ) : this(
            nestedPIAction.paymentInstrumentId, nestedPIAction.nestedPaymentInstrumentId,
            nestedPIAction.status, nestedPIAction.date, nestedPIAction.type, nestedPIAction.userId,
            nestedPIAction.siteId
    )
}
