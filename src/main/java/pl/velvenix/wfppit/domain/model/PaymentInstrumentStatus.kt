/*
 * Payment instrument statuses, replaced or current; describe returns each one's code string.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class PaymentInstrumentStatus(val code: String): Describable<String> {
    REPLACED("REPLACED"),
    CURRENT("CURRENT");

    override fun describe() = code
}
