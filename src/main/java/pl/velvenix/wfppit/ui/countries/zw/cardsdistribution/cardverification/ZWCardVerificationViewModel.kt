/*
 * Holds the verification view state and the lateinit flow data, which the screen assigns before
 * reading it.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWCardVerificationViewModel : BaseViewModelData<ZWCardVerificationViewState>(
    ZWCardVerificationViewState()
) {

    lateinit var flowData: ZWCardsTeldaTixData

}
