/*
 * Maps the id operation modes to their string codes.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

enum class TDModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
