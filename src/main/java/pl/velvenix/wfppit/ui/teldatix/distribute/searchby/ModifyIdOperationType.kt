/*
 * Lists the add and edit id operations; ADD's string value is "CREATE".
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

enum class ModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
