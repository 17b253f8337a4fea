package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData

class ZWAddWitnessViewModel : BaseViewModelData<ZWAddWitnessViewState>(ZWAddWitnessViewState()) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: ZWCardsTeldaTixData

    /** Keeps the witness in the flow data and goes on to the card verification with it. */
    fun addBen(firstName: String, lastName: String, idNumber: String, idType: String) {
        flowData = flowData.copy(witness = ZWWitnessFlowData(idNumber, idType, firstName, lastName))
        navigator.navigateDirections(ZWAddWitnessScreenDirections.ShowZWCardVerificationScreen(flowData))
    }

    fun cancel() = navigator.navigateBack()
}
