/*
 * Runs the distribute use case and then navigates to the confirmation screen. The caller supplies
 * the payment instrument and beneficiary details; household, document type, witnesses and
 * beneficiary data come from the view model's current state. Any exception is logged and reported
 * through errorSink, and the navigation is skipped.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import extensions.showError
import extensions.logger
import extensions.e
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.UseCaseException

suspend fun BaseTDDistributeViewModel.distributeBlock(
    paymentInstrument: PaymentInstrument?,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean?,
) {
    try {
        val value = value
        distribute.invoke(
            paymentInstrument = paymentInstrument,
            idNumber = idNumber,
            beneficiaryId = beneficiaryId,
            beneficiary = beneficiary,
            selectedHouseholdId = value.selectedHouseholdId,
            documentType = value.document?.documentId(),
            witnesses = value.witnesses,
            beneficiaryDocument = value.beneficiaryDocument,
            beneficiaryWithPhone = value.beneficiary,
            sendDocumentType = sendDocumentType,
        )
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showTDConfirmationScreen))
    } catch (e: Exception) {
        logger.e("Distribute error", e)
        // Use-case failures show their own message resource; any other exception goes to the
        // generic error display.
        if (e is UseCaseException) {
            showMessage(errorSink, e.messageRes())
        } else showError(errorSink, e)
    }
}
