package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFAddWitnessViewModel() :
    BaseViewModelData<BFAddWitnessViewState>(BFAddWitnessViewState()) {
    /**
     * Public and lateinit so the screen can assign it after creation. A read before that
     * assignment throws.
     */
    lateinit var flowData: BFCardsTeldaTixData
}
