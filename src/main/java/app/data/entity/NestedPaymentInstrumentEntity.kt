/*
 * Stores a nested payment instrument with its status as raw text, and rebuilds the domain
 * NestedPaymentInstrument by resolving that text to NestedPIStatus through EnumLookup.
 */
package app.data.entity

import app.enums.EnumLookup
import pl.velvenix.wfppit.domain.model.NestedPIStatus
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument

data class NestedPaymentInstrumentEntity(
    val paymentInstrumentId: String,
    val nestedPaymentInstrumentId: String,
    val barcode: String,
    val status: String,
    val siteId: String,
    val updatedAt: String,
) {
    data class NestedPaymentInstrumentIdEntity(
        val nestedPaymentInstrumentId: String
    )

    /**
     * A status string with no matching NestedPIStatus makes the non-null assertion throw a
     * NullPointerException; validityEnd is always null because the entity keeps no such value.
     */
    fun toNestedPaymentInstrument() = NestedPaymentInstrument(
        paymentInstrumentId = paymentInstrumentId,
        nestedPaymentInstrumentId = nestedPaymentInstrumentId,
        barcode = barcode,
        status = EnumLookup.lookup(NestedPIStatus::class.java, status).getEnumOrNull()!! as NestedPIStatus,
        updatedAt = updatedAt,
        siteId = siteId,
        validityEnd = null,
    )
}
