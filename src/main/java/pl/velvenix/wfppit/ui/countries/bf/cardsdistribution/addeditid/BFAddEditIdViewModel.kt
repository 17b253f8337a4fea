package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.SaveBeneficiaryDocumentInteractor

class BFAddEditIdViewModel(
    private val saveBeneficiaryDocumentInteractor: SaveBeneficiaryDocumentInteractor
) :
    BaseViewModelData<BFAddEditIdViewState>(BFAddEditIdViewState()) {
    /**
     * Set only through setFlowData. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowData: BFCardsTeldaTixData

    fun setFlowData(flowData: BFCardsTeldaTixData) {
        this.flowData = flowData
    }


}
