/*
 * Immutable UI state for the card-verification-success screen: a loading flag plus beneficiary,
 * card box and witness details, each null until set.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

data class ZWCardVerificationSuccessViewState(
  override val isLoading: Boolean = false,
  val beneficiaryFullName: String? = null,
  val beneficiaryIdNumber: String? = null,
  val beneficiaryIdType: String? = null,
  val cardBoxNumber: String? = null,
  val witness: ZWWitnessFlowData? = null,
) : LoadingState<ZWCardVerificationSuccessViewState> {
  /**
   * Returns a copy in which only isLoading differs, so every other field is kept.
   */
  override fun withLoading(isLoading: Boolean): ZWCardVerificationSuccessViewState =
  this.copy(isLoading = isLoading)
}
