/*
 * Immutable state for the phone-number change flow, holding the payment instrument and
 * scanned-code details alongside a loading flag.
 */
package app.phone.flow

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class MZModifyPhoneNumberFlowData(
  override val isLoading: Boolean = false,
  val paymentInstrument: PaymentInstrument? = null,

  val resume: Boolean = true,
  val scannedCodeLabel: String? = null,
  val phoneNumber: String? = null,
  val beneficiaryName: String? = null
) : LoadingState<MZModifyPhoneNumberFlowData> {
  /**
   * copy keeps every other field, such as phoneNumber and resume, and changes only isLoading.
   */
  override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
