/*
 * Lists two verification types, SIMCARD and BANK_CARD, each describing itself by its code.
 */
package pl.velvenix.wfppit.domain.model.countries.jo

import app.describe.Describable

enum class JOVerificationPIType(val code: String) : Describable<String> {
    SIMCARD("SIMCARD"),
    BANK_CARD("BANK_CARD"),
    ;

    override fun describe(): String {
        return code
    }

}
