/*
 * Lists error codes that kotlinx.serialization can serialize and that describe themselves by a
 * string code.
 */
package pl.velvenix.wfppit.mvvm

import app.describe.Describable
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorCode(private val code: String) : Describable<String> {
    BARCODE_NOT_RECOGNIZED("BARCODE_NOT_RECOGNIZED"),
    SCOPECARD_NUMBER_NOT_RECOGNIZED("SCOPECARD_NUMBER_NOT_RECOGNIZED"),
    ITEM_HAS_BEEN_REPLACED("ITEM_HAS_BEEN_REPLACED"),
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    NOT_MARKED_AS_ISSUED("NOT_MARKED_AS_ISSUED"),
    NOT_IN_YOUR_CUSTODIANSHIP("NOT_IN_YOUR_CUSTODIANSHIP"),
    NOT_IN_HANDOVER("NOT_IN_HANDOVER"),
    ;


    /**
     * Returns the code string, which for every constant matches its name.
     */
    override fun describe(): String {
        return code
    }

}
