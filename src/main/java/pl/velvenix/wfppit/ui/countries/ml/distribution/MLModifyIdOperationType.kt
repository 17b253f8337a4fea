/*
 * Pairs each ID operation with its string value; ADD carries CREATE.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

enum class MLModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
