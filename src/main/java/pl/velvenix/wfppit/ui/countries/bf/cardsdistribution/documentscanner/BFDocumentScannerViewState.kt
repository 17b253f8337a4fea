/*
 * Immutable state for the document scanner screen: a loading flag, a resume flag that defaults to
 * true, and an optional scanned-code label.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : LoadingState<BFDocumentScannerViewState> {
    override fun withLoading(isLoading: Boolean): BFDocumentScannerViewState {
        return copy(isLoading = isLoading)
    }
}
