/*
 * Immutable state for the sub-flow chooser; the defaults mean an empty site name and a hidden
 * change-flow button until loading finishes.
 */
package pl.velvenix.wfppit.ui.countries.ps

import pl.velvenix.wfppit.mvvm.LoadingState

data class PSChooseSubFlowScreenData(
    override val isLoading: Boolean = false,
    val currentDistributionSiteName : String = "",
    val isChangeFlowButtonVisible : Boolean = false,
) : LoadingState<PSChooseSubFlowScreenData> {

    override fun withLoading(isLoading: Boolean): PSChooseSubFlowScreenData {
        return this.copy(isLoading = isLoading)
    }
}
