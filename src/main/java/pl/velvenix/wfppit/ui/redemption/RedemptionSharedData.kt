package pl.velvenix.wfppit.ui.redemption

import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState

data class RedemptionSharedData(
  override val isLoading: Boolean = false,
  val resume: Boolean = true
  ,
  val scannedCode: String? = null,
  val currentDistributionSiteName: String = "",
  val currentSubType: PaymentInstrumentSubType? = null,
  val nestedPaymentInstrument: NestedPaymentInstrument? = null,
  val paymentInstrument: PaymentInstrument? = null
) :
  LoadingState {
  /**
   * Only isLoading changes, and every other field is copied as is. The return type is Any, so
   * callers must cast.
   */
  override fun withLoading(isLoading: Boolean): Any {
    return copy(isLoading = isLoading)
  }
}
