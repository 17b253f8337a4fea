/*
 * Holds the immutable state of the box details screen: a loading flag and the payment instruments,
 * which start as false and an empty list. withLoading returns a copy where only the flag changes,
 * so the list is kept.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class ForDistributionBoxDetailsScreenData(
  override val isLoading: Boolean = false,
  val paymentInstruments: List<PaymentInstrument> = emptyList(),
) : LoadingState<ForDistributionBoxDetailsScreenData> {

  override fun withLoading(isLoading: Boolean): ForDistributionBoxDetailsScreenData =
    copy(isLoading = isLoading)
}
