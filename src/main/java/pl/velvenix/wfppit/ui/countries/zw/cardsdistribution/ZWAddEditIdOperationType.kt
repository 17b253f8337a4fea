/*
 * Pairs each operation, ADD and EDIT, with an identical string value.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

enum class ZWAddEditIdOperationType (val value: String) {
    ADD("ADD"),
    EDIT("EDIT")
}
