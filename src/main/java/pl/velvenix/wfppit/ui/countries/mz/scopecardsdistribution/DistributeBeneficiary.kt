/*
 * Runs a distribution for one beneficiary on the distribute view model. It passes the given
 * arguments, plus the household, document image path, witnesses and documents from the current
 * state, to distribute, then navigates to the scopecards confirmation screen. Any exception skips
 * navigation, is logged, and is sent to errorSink, localized first when it is a UseCaseException.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.UseCaseException

suspend fun BaseMZScopecardsDistributeViewModel.distributeBeneficiary(paymentInstrument: PaymentInstrument, idNumber: String, beneficiaryId: String, beneficiary: Beneficiary, sendDocumentType: Boolean?) {
    try {
        distribute(
            paymentInstrument,
            idNumber,
            beneficiaryId,
            beneficiary,
            value.selectedHouseholdId,
            value.document?.imageLocalPath,
            value.witnesses,
            value.beneficiaryDocument,
            value.beneficiary,
            sendDocumentType)
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZScopecardsConfirmationScreen))
    } catch(e: Exception) {
        logger2.e("Distribute error", e)
        if (e is UseCaseException) {
            errorSink.accept(e.localize())
        }
        else {
            errorSink.accept(e, null)
        }
    }
}
