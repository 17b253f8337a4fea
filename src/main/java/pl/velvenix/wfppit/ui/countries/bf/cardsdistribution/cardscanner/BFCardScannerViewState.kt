/*
 * Holds the scanner screen state; resume starts true so scanning runs at first, and withLoading
 * changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.LoadingState

data class BFCardScannerViewState(
  override val isLoading: Boolean = false,
  val resume: Boolean = true,
  val scannedCodeLabel: String? = null,
) : LoadingState<BFCardScannerViewState> {
  override fun withLoading(isLoading: Boolean): BFCardScannerViewState {
    return copy(isLoading = isLoading)
  }
}
