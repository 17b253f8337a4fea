/*
 * Two id operations, each carrying the string code it stands for.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

enum class CDModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
