package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Only compoundFieldSearch is required; excluded flows default to empty, order to null.
 */
@Serializable
data class CompoundFieldSearch(
   val compoundFieldSearch: Boolean,
   val compoundFieldSearchExcludedFlows: List<FlowType> = emptyList(),
   val compoundFieldsInOrder: List<Int>? = null
) {
    // The names the flows read these settings under: the search is on except in the listed flows.
    val enabled: Boolean get() = compoundFieldSearch
    val flows: List<FlowType> get() = compoundFieldSearchExcludedFlows
    val flowTypes: List<FlowType> get() = compoundFieldSearchExcludedFlows
    val excludedFlowTypes: List<FlowType> get() = compoundFieldSearchExcludedFlows
    val documentIds: List<Int>? get() = compoundFieldsInOrder
    val labelResIds: List<Int>? get() = compoundFieldsInOrder
    val enabledTypeIds: List<Int>? get() = compoundFieldsInOrder
}
