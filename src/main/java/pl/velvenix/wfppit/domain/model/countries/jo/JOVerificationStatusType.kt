/*
 * Lists the four statuses a verification result can carry.
 */
package pl.velvenix.wfppit.domain.model.countries.jo

import app.describe.Describable

enum class JOVerificationStatusType(val code: String) : Describable<String> {
    SUCCESSFUL("SUCCESSFUL"),
    UNSUCCESSFUL("UNSUCCESSFUL"),
    INCONCLUSIVE("INCONCLUSIVE"),
    PENDING("PENDING"),
    ;

    /**
     * Each code equals its constant name, so describe returns that name.
     */
    override fun describe(): String {
        return code
    }
}
