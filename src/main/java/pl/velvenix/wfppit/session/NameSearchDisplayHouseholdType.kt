/*
 * Display options whose describe returns a code equal to each constant's own name, so SCOPECARD
 * describes as "SCOPECARD".
 */
package pl.velvenix.wfppit.session

import app.describe.Describable

enum class NameSearchDisplayHouseholdType(private val code: String) : Describable<String> {
    BASIC_INFO("BASIC_INFO"),
    HOUSEHOLD_ID("HOUSEHOLD_ID"),
    HOUSEHOLD_NAME("HOUSEHOLD_NAME"),
    SCOPECARD("SCOPECARD"),
    BUNDLE("BUNDLE"),
    NONE("NONE");

    override fun describe(): String {
        return code
    }
}
