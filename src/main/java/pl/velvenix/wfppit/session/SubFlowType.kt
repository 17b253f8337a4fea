package pl.velvenix.wfppit.session

/** The sub flow picked inside a food flow, stored in the session by name. */
enum class SubFlowType {
    NOT_SELECTED,
    FOOD,
    LNS
}
