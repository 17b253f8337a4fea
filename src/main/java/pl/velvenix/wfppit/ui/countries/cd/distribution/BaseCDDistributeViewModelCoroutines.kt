/*
 * Suspend extensions on BaseCDDistributeViewModel. distributeBeneficiary merges its arguments with
 * the flow's shared state, calls the distribute use case, and opens the confirmation screen on
 * success; failures are logged and shown to the user, not rethrown. refreshBeneficiaries reloads
 * all beneficiaries into shared state.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import extensions.e
import extensions.showMessage
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.utils.UseCaseException

internal suspend fun BaseCDDistributeViewModel.distributeBeneficiary(
  paymentInstrument: PaymentInstrument,
  idNumber: String,
  beneficiaryId: String,
  beneficiary: Beneficiary?,
  sendDocumentType: Boolean?
) {
  try {
    // Read once, so every field passed below comes from the same state snapshot.
    val state = sharedState
    distribute.invoke(
      paymentInstrument,
      idNumber,
      beneficiaryId,
      beneficiary,
      state.selectedHouseholdId,
      state.document?.code,
      state.witnesses.orEmpty(),
      state.beneficiaryDocument,
      state.beneficiary,
      sendDocumentType
    )
    // Reached only if the use case returned without throwing.
    navigator.navigate(CDDistributeScreenDirections.showCDConfirmationScreen())
  } catch (error: Exception) {
    logger.e("Distribute error", error)
    // UseCaseException carries a message key to show; any other error goes to the generic error
    // display.
    if (error is UseCaseException) {
      messenger.showMessage(error.errorKey)
    } else {
      messenger.showError(error, null)
    }
  }
}

internal suspend fun BaseCDDistributeViewModel.refreshBeneficiaries() {
  // Unlike distributeBeneficiary, repository errors here are not caught and reach the caller.
  val data = getBeneficiaries.repository.getAll()
  setState(sharedState.copy(beneficiaries = data))
}
