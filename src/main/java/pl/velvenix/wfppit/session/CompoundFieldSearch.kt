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
)
