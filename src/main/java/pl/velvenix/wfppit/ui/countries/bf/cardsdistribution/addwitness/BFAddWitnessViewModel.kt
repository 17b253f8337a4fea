package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

class BFAddWitnessViewModel() :
    BaseViewModelData<BFAddWitnessViewState>(BFAddWitnessViewState()) {
    /**
     * Public and lateinit so the screen can assign it after creation. A read before that
     * assignment throws.
     */
    lateinit var flowData: BFCardsTeldaTixData

    /** Keeps the witness in the flow data and goes on to the card verification with it. */
    fun addWitness(firstName: String, lastName: String, idNumber: String, idType: String) {
        flowData = flowData.copy(witness = BFWitnessFlowData(idNumber, idType, firstName, lastName))
        navigator.navigateDirections(BFAddWitnessScreenDirections.showBFCardVerificationScreen(flowData))
    }

    fun cancel() = navigator.navigateBack()
}
