/*
 * Runs the distribution use case in the view model's coroutine scope. It combines the caller's
 * payment instrument and identity values with the flow's stored data, then navigates to the
 * confirmation screen. Any exception is logged and sent to the error sink, and use-case errors are
 * shown by their message resource.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import androidx.lifecycle.viewModelScope
import extensions.e
import extensions.logger
import extensions.showMessage
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.UseCaseException

internal fun BaseSYScopecardsTeldaTixViewModel.distribute(
    paymentInstrument: PaymentInstrument?,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean?
) {
    viewModelScope.launch {
        try {
            // A null payment instrument ends the coroutine before the use case runs, so nothing is
            // distributed and there is no navigation.
            distribute.invoke(
                paymentInstrument ?: return@launch,
                idNumber,
                beneficiaryId,
                beneficiary,
                data.selectedHouseholdId,
                data.document?.value,
                emptyList(),
                null,
                data.beneficiary,
                sendDocumentType,
            )
            navigator.navigateDirections(ScreenDirections.showSYScopecardsConfirmationScreen())
        } catch (e: Exception) {
            logger.e("Distribute error", e)
            if (e is UseCaseException) {
                errorSink.showMessage(e.messageResId)
            } else {
                errorSink.showError(e, null)
            }
        }
    }
}
