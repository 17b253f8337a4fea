/*
 * Holds a NestedPIAction as flat public fields, all strings except a nullable integer id, filled
 * from the domain model by the secondary constructor.
 */
package app.data.entity

import pl.velvenix.wfppit.domain.model.NestedPIAction

data class NestedPIActionEntity(
    @JvmField
    val paymentInstrumentId: String,
    @JvmField
    val nestedPaymentInstrumentId: String,
    @JvmField
    val status: String,
    @JvmField
    val date: String,
    @JvmField
    val type: String,
    @JvmField
    val userId: String,
    @JvmField
    val siteId: String,
    @JvmField
    val id: Int?,
) {
    /**
     * Arguments are passed by position, so their order must stay in step with the primary
     * constructor's parameter order.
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
