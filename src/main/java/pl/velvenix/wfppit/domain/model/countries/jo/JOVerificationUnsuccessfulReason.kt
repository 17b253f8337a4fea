/*
 * Lists six reasons a verification can be unsuccessful, covering ID, card, photo, number update
 * and code problems.
 */
package pl.velvenix.wfppit.domain.model.countries.jo

import app.describe.Describable

enum class JOVerificationUnsuccessfulReason(
    val code: String
) : Describable<String> {

    ID_NOT_FOUND("ID_NOT_FOUND"),
    CARD_NOT_MATCHED("CARD_NOT_MATCHED"),
    PHOTO_NOT_MATCHED("PHOTO_NOT_MATCHED"),
    UPDATE_NUMBER("UPDATE_NUMBER"),
    CODE_NOT_RECEIVED("CODE_NOT_RECEIVED"),
    CODE_NOT_CORRECT("CODE_NOT_CORRECT");

    /**
     * Returns the stored code, which is spelled the same as the constant name.
     */
    override fun describe(): String {
        return code
    }

}
