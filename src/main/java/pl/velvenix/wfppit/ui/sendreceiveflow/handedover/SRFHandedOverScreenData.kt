/*
 * Immutable state for the handed-over screen. withLoading returns a copy that changes only
 * isLoading, so the offices, the selection and the search-bar flag survive loading toggles.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.LoadingState

data class SRFHandedOverScreenData(
    override val isLoading: Boolean = false,
    val offices: List<Office> = emptyList(),
    val selectedBox: Box? = null,
    val isSearchBarVisible: Boolean = false,
) : LoadingState<SRFHandedOverScreenData> {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
