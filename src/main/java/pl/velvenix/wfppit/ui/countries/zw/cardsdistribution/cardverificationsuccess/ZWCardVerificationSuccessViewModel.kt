/*
 * Holds the card-verification-success screen state, which starts from a default
 * ZWCardVerificationSuccessViewState, and exposes the card-distribution interactor passed in at
 * construction.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWDistributeCardInteractor

class ZWCardVerificationSuccessViewModel(
  val distributeCardInteractor: ZWDistributeCardInteractor,
) : BaseViewModelData<ZWCardVerificationSuccessViewState>(
    ZWCardVerificationSuccessViewState()
) {
  /**
   * Must be assigned before it is first read, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var cardTeldaTixData: ZWCardsTeldaTixData
}
