/*
 * Holds the verification view state together with the flow data. cardTeldaTixData is lateinit, so
 * reading it before the screen assigns it throws UninitializedPropertyAccessException.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWDocumentVerificationViewModel : BaseViewModelData<ZWDocumentVerificationViewState>(
    ZWDocumentVerificationViewState()) {
    lateinit var cardTeldaTixData: ZWCardsTeldaTixData
}
