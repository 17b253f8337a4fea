/*
 * Enumerates verification outcomes; describe returns each constant's string code, which equals its
 * name.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class VerificationResultType(val code: String) : Describable<String> {
    SUCCESSFUL("SUCCESSFUL"),
    UNSUCCESSFUL("UNSUCCESSFUL"),
    INCONCLUSIVE("INCONCLUSIVE"),
    PENDING("PENDING");

    override fun describe() = code
}
