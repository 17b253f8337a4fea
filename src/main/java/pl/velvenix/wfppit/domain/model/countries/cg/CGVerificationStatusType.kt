/*
 * Enumerates CG verification statuses; describe returns the code, which equals each constant's
 * name.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

import app.describe.Describable

enum class CGVerificationStatusType(val code: String) : Describable<String> {
    SUCCESSFUL("SUCCESSFUL"),
    UNSUCCESSFUL("UNSUCCESSFUL"),
    INCONCLUSIVE("INCONCLUSIVE"),
    PENDING("PENDING");

    override fun describe() = code
}
