/*
 * Immutable state for the redemption flow, with defaults of not loading, resume on, an empty site
 * name and nulls elsewhere. Changes are made by copying, and withLoading lets code working through
 * LoadingState toggle the flag without knowing the other fields.
 */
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
  LoadingState<RedemptionSharedData> {
  /**
   * Only isLoading changes, and every other field is copied as is.
   */
  override fun withLoading(isLoading: Boolean): RedemptionSharedData {
    return copy(isLoading = isLoading)
  }
}
