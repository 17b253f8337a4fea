/*
 * Enumerates CG family roles; describe returns each code, identical to the constant's name.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

import app.describe.Describable

enum class CGFamilyMemberType(val code: String) : Describable<String> {
    PRINCIPAL("PRINCIPAL"),
    ADULT("ADULT"),
    MINOR("MINOR"),
    /**
     * Spelled NOT_FAMILY_MEMBER here, unlike NOT_FAMILY in VerifiedPersonType.
     */
    NOT_FAMILY_MEMBER("NOT_FAMILY_MEMBER");

    override fun describe() = code
}
