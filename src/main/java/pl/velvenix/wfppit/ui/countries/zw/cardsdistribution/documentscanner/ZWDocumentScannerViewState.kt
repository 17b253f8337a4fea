/*
 * Immutable state for the scanner screen. withLoading returns a copy that changes only isLoading
 * and keeps resume and scannedCodeLabel as they were.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.LoadingState

data class ZWDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : LoadingState<ZWDocumentScannerViewState> {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

}
