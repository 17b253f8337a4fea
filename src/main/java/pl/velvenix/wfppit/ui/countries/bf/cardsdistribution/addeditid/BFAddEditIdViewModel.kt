package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.SaveBeneficiaryDocumentInteractor

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchInScope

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

    /** The flow data, under the name the screen reads and replaces it. */
    var cardTeldaTixData: BFCardsTeldaTixData
        get() = flowData
        set(newData) {
            flowData = newData
        }

    /** The current state, read and replaced as a whole by the screen. */
    var state: BFAddEditIdViewState
        get() = value
        set(newState) {
            value = newState
        }

    /** Stores the beneficiary's document when the screen saves it. */
    val saveDocumentInteractor: SaveBeneficiaryDocumentInteractor get() = saveBeneficiaryDocumentInteractor

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launchInScope(block)

    /** Where the screen's messages go: this view model's error sink. */
    val messageDispatcher: BFAddEditIdViewModel get() = this

    fun showMessage(@StringRes id: Int) = errorSink.showLabel(LabelSink.ErrorMessage(id), isError = true)


}
