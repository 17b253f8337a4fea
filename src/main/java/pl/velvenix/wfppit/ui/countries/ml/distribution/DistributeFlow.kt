/*
 * Runs one distribution. It calls the distribute use case with the caller's beneficiary details
 * plus the household, document, witnesses and beneficiary from the view model's current state.
 * Then it saves the beneficiary's personal document and opens the confirmation screen. Any
 * exception skips the remaining steps, is logged, and is reported through errorSink.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.navigation.ActionOnlyNavDirections
import extensions.e
import extensions.showError
import extensions.showErrorMessage
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.UseCaseException

internal suspend fun CoroutineScope.distributeFlow(
    vm: BaseMLDistributeViewModel,
    paymentInstrument: PaymentInstrument,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean?,
) {
    try {
        val distributeSharedData = vm.value
        // Null witnesses are sent as an empty list.
        vm.distribute.invoke(
            paymentInstrument,
            idNumber,
            beneficiaryId,
            beneficiary,
            distributeSharedData.selectedHouseholdId,
            distributeSharedData.document?.type,
            distributeSharedData.witnesses.orEmpty(),
            distributeSharedData.beneficiaryDocument,
            distributeSharedData.beneficiary,
            sendDocumentType,
        )

        // Reads vm.value again rather than reusing the earlier snapshot, so it sees the state as
        // it is after distribute returns.
        vm.value.let {
            vm.saveBeneficiaryPersonalDocumentsUseCase.addPersonalDocument(
                beneficiary = it.beneficiary,
                document = it.beneficiaryDocument,
            )
        }

        vm.navigator.navigateDirections(
            ActionOnlyNavDirections(R.id.showMLConfirmationScreen),
        )
    } catch (e: Exception) {
        vm.logger2.e("Distribute error", e)
        // Use case failures carry their own message resource. Any other exception is passed to the
        // generic error display.
        if (e is UseCaseException) {
            vm.errorSink.showErrorMessage(e.messageResId)
        } else {
            vm.errorSink.showError(e, null)
        }
    }
}
