package app.data.entity

import pl.velvenix.wfppit.domain.model.NestedPIAction

/**
 * Flat record of an action on a nested payment instrument; every field is a plain string except
 * the nullable id.
 */
data class NestedPIActionEntity(
    val paymentInstrumentId: String,
    val nestedPaymentInstrumentId: String,
    val status: String,
    val date: String,
    val type: String,
    val userId: String,
    val siteId: String,
    val id: Int?,
) {
    /**
     * Copies the domain action field by field; its entryId becomes id, so a null entryId gives a
     * null id.
     */
    constructor(nestedPIAction: NestedPIAction) : this(
        nestedPIAction.paymentInstrumentId,
        nestedPIAction.nestedPaymentInstrumentId,
        nestedPIAction.status,
        nestedPIAction.date,
        nestedPIAction.type,
        nestedPIAction.userId,
        nestedPIAction.siteId,
        nestedPIAction.id
    )
}
