package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWAddWitnessViewModel : BaseViewModelData<ZWAddWitnessViewState>(ZWAddWitnessViewState()) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: ZWCardsTeldaTixData

}
