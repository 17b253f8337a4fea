/*
 * Lists reasons a verification result can carry, each coded by its own name.
 */
package pl.velvenix.wfppit.domain.model

import pl.velvenix.codified.Codified

/**
 * Codes are fixed strings, so renaming a constant leaves its code unchanged.
 */
enum class VerificationResultReason(override val code: String) : Codified<String> {
    ID_NOT_FOUND("ID_NOT_FOUND"),
    CARD_NOT_FOUND("CARD_NOT_FOUND"),
    CARD_NOT_MATCHED("CARD_NOT_MATCHED"),
    PHOTO_NOT_MATCHED("PHOTO_NOT_MATCHED");
}
