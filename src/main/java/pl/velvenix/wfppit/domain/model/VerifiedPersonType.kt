/*
 * Classifies who was verified; describe returns the code, which equals the constant's name.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class VerifiedPersonType(val code: String) : Describable<String> {
    PRINCIPAL("PRINCIPAL"),
    ADULT("ADULT"),
    MINOR("MINOR"),
    NOT_FAMILY("NOT_FAMILY");

    override fun describe() = code
}
