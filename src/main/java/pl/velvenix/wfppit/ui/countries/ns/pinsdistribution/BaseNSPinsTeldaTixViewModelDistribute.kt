/*
 * Runs the distribute use case for the given instrument and beneficiary, taking the household id,
 * document number and selected beneficiary from the current view-model state, then navigates to
 * the confirmation screen. Any exception is logged; a UseCaseException is shown through its error
 * data model, and anything else is shown as an error dialog.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.UseCaseException

// Distributes the instrument and opens the confirmation screen; failures are logged and reported to the user.
internal suspend fun BaseNSPinsTeldaTixViewModel.distributeInstrument(
    paymentInstrument: PaymentInstrument,
    idNumber: String,
    beneficiaryId: String,
    beneficiary: Beneficiary,
    sendDocumentType: Boolean?
) {
    try {
        distributeUseCase(
            paymentInstrument,
            idNumber,
            beneficiaryId,
            beneficiary,
            value.householdId,
            value.document?.number,
            emptyList(),
            null,
            value.selectedBeneficiary,
            sendDocumentType
        )
        // Reached only when the use case returns without throwing, so a failed distribution never
        // opens the confirmation screen.
        navigationController.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionConfirmationScreen))
    } catch (ex: Exception) {
        logger.e("Distribute error", ex)
        if (ex is UseCaseException) {
            errorSink.showError(ex.errorDataModel)
        } else {
            errorSink.showErrorDialog(ex, null)
        }
    }
}
