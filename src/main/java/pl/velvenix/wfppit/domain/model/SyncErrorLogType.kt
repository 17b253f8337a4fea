/*
 * Kinds of sync action, each mapped to a lower-case, hyphenated code that describe and getCode
 * both return.
 */
package pl.velvenix.wfppit.domain.model

import app.describe.Describable

enum class SyncErrorLogType(private val code: String) : Describable<String> {
    DISTRIBUTION("distribution"),
    DISBURSEMENT_DISTRIBUTION("disbursement-distribution"),
    DISBURSEMENT_FINAL_CHECK("disbursement-final-check"),
    /**
     * Its code is spelled "canceled", with one l, unlike the constant name.
     */
    CANCELLED_DISTRIBUTION("canceled-distribution"),
    FINAL_CHECK("final-check"),
    RETURN_ITEM("return-item"),
    /**
     * The constant name is plural, but its code "nested-pi-action" is singular.
     */
    NESTED_PI_ACTIONS("nested-pi-action"),
    REDEEMED_PI("redeemed-pi"),
    SIMCARD_UPDATE("simcard-update"),
    VERIFICATION_RESULT("verification-result"),
    SYNC_ERROR_LOG("sync-error-log"),
    GENERIC("generic");

    override fun describe(): String{
        return code
    }

    fun getCode(): String{
        return code
    }
}
