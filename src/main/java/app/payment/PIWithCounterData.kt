/*
 * Pairs a payment instrument entity with an integer counter value.
 */
package app.payment

import app.data.entity.PaymentInstrumentEntity

data class PIWithCounterData(
    val paymentInstrument: PaymentInstrumentEntity,
    val paymentInstrumentsCounter: Int
)
