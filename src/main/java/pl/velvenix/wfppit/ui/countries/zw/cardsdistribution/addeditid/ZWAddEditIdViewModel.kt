/*
 * Holds the screen state and the beneficiary flow data, and exposes the save interactor that the
 * screen runs through this view model's scope.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid

import javax.inject.Inject

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWSaveBeneficiaryDocumentInteractor

class ZWAddEditIdViewModel @Inject constructor(
    val saveBeneficiaryDocumentInteractor: ZWSaveBeneficiaryDocumentInteractor
) : BaseViewModelData<ZWAddEditIdViewState>(ZWAddEditIdViewState()) {

    /**
     * The screen must assign this before any read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: ZWCardsTeldaTixData

    /** Shows the message as an error label, as the screen does when a field is empty. */
    fun showError(@StringRes messageId: Int) {
        errorSink.showLabel(LabelSink.ErrorMessage(messageId), isError = true)
    }
}
