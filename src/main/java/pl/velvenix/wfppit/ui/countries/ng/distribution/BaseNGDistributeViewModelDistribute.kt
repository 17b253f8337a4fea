/*
 * Runs a distribution on the view model's coroutine scope. It merges the caller's arguments with
 * the household, document, witnesses and beneficiary data held in the current
 * DistributeSharedData, calls distributeInteractor, and moves to the NG confirmation screen only
 * if that call returns normally.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import androidx.lifecycle.viewModelScope
import extensions.showError
import extensions.showErrorMessage
import extensions.e
import kotlinx.coroutines.launch
import pl.velvenix.app.EmptyNavigationDirections
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.utils.UseCaseException

fun BaseNGDistributeViewModel.distribute(
    paymentInstrument: PaymentInstrument,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean? = true,
) {
    viewModelScope.launch {
        try {
            (value as DistributeSharedData).run {
                distributeInteractor(
                    paymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    selectedHouseholdId,
                    document?.type,
                    witnesses.orEmpty(),
                    beneficiaryDocument,
                    this.beneficiary,
                    sendDocumentType,
                )
            }
            navigator.navigateDirections(EmptyNavigationDirections.showNGConfirmationScreen())
        }catch (e: Exception){
            logger.e("Distribute error", e)
            // UseCaseException carries a string resource to show. Every other exception goes to
            // the generic error display.
            when (e) {
                is UseCaseException -> errorSink.showErrorMessage(e.messageResId)
                else -> errorSink.showError(e, null)
            }
        }
    }
}
