package viewstate

/** The NW Syria cards flow's state, under the name its beneficiary screen reads it by. */
typealias DistributeViewState = flowstate.BaseDistributionFlowState
