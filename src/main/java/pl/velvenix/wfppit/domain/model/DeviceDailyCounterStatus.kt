/*
 * Names the four distribution and redemption states, each tied to a fixed lowercase code string.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class DeviceDailyCounterStatus(val code: String) : Describable<String> {
    DISTRIBUTED("distributed"),
    DISTRIBUTION_CANCELED("distribution-canceled"),
    REDEEMED("redeemed"),
    REDEMPTION_CANCELED("redemption-canceled");

    /**
     * Describes a state by its code.
     */
    override fun describe(): String {
        return code
    }
}
