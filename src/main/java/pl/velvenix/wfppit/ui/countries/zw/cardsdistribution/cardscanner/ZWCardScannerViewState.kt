/*
 * Immutable card scanner screen state; withLoading returns a copy that changes only isLoading and
 * keeps resume and scannedCodeLabel.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.LoadingState

data class ZWCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
) : LoadingState<ZWCardScannerViewState> {
    override fun withLoading(isLoading: Boolean): ZWCardScannerViewState =
        copy(isLoading = isLoading)
}
