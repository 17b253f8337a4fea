/*
 * View model scoped to the flow that holds the verification state and the flow data; the flow data
 * must be assigned before it is read.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFDocumentVerificationViewModel : BaseViewModelData<BFDocumentVerificationViewState>(BFDocumentVerificationViewState()) {
    lateinit var cardTeldaTixData: BFCardsTeldaTixData
}
