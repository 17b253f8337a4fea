/*
 * Marks whether an ID document is being added or edited.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

enum class BFAddEditIdOperationType(val value: String) {
    ADD("ADD"),
    EDIT("EDIT")
}
