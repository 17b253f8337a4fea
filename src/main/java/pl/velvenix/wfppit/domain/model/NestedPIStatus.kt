/*
 * Nested payment instrument statuses; describe returns each one's code string.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class NestedPIStatus(val code: String): Describable<String> {
    DISTRIBUTED("DISTRIBUTED"),
    REDEEMED("REDEEMED"),
    NEW("NEW");

    override fun describe() = code
}
