/*
 * Two modify-ID operations, each carrying a fixed string value.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

enum class MZScopecardsModifyIdOperationType constructor(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT"),
}
