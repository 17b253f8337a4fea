/*
 * Five collector templates, one of which Confirmation requires; describe returns each constant's
 * code string, spelled exactly as the constant's own name.
 */
package pl.velvenix.wfppit.session

import app.describe.Describable

enum class CollectorTemplate(private val code: String) : Describable<String> {
    HOUSEHOLD_ID_TEMPLATE("HOUSEHOLD_ID_TEMPLATE"),
    HOUSEHOLD_NAME_TEMPLATE("HOUSEHOLD_NAME_TEMPLATE"),
    PERSONAL_ID_TEMPLATE("PERSONAL_ID_TEMPLATE"),
    MULTIPLE_DOCUMENTS_TEMPLATE("MULTIPLE_DOCUMENTS_TEMPLATE"),
    VOUCHER_TEMPLATE("VOUCHER_TEMPLATE");

    override fun describe() = code
}
