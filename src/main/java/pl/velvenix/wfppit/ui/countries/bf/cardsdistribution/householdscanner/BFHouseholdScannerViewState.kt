/*
 * Immutable scanner screen state, changed only by copying; withLoading swaps just isLoading.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
): LoadingState<BFHouseholdScannerViewState> {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
