/*
 * Enumerates reasons a CG verification can fail; describe returns the code matching each name.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

import app.describe.Describable

enum class CGVerificationUnsuccessfulReason(val code: String) : Describable<String> {
    ID_NOT_FOUND("ID_NOT_FOUND"),
    CARD_NOT_MATCHED("CARD_NOT_MATCHED"),
    NOT_FAMILY_MEMBER("NOT_FAMILY_MEMBER");

    override fun describe() = code
}
