/*
 * Names the two mobile status flows; describe returns each one's lowercase code string.
 */
package pl.velvenix.wfppit.data.network

import app.describe.Describable

enum class MobileStatusFlow(val code: String) : Describable<String> {
    DISTRIBUTION("distribution"),
    REDEMPTION("redemption");

    override fun describe(): String = code
}
