package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Action 0 goes back; any other value saves the entered id type and number.
 */
class ModifyIdClickListener(
    private val screen: CDModifyIdScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> screen.handleBackPressed()
            else -> {
                val documentHelper = screen.documentHelper
                val idType = documentHelper.idTypeAt(screen.binding.idTypeSpinner.selectedItemPosition, false)
                val model = screen.viewModel
                val idNumber = screen.binding.idNumberInput.text.toString()
                val logAction = screen.args.operationType.logAction
                val document = screen.documentHelper.documentFor(idType)
                try {
                    // If the factory throws UseCaseException, nothing below runs, model.value
                    // keeps its old state and the error is shown instead.
                    val beneficiaryDocument = model.beneficiaryDocumentFactory.create(idNumber, idType, logAction)
                    val withBeneficiaryDocument = model.value.withBeneficiaryDocument(beneficiaryDocument)
                    // With no beneficiary, null is passed on to withBeneficiary.
                    val beneficiary = model.value.beneficiary
                    // Keep the current beneficiary, only with the new id type and number
                    val updated = withBeneficiaryDocument.withBeneficiary(
                        beneficiary?.copy(idType = idType, idNumber = idNumber)
                    )
                    document.updateIdNumber(idNumber)
                    // model.value is assigned once, after the document and beneficiary are both
                    // updated.
                    model.value = updated.withScannedDocument(document)
                    // Skips the collector search only when pending validation is on and the
                    // updated value allows proceeding.
                    if (model.configuration.current().features.pendingValidation && model.value.canProceed()) {
                        model.navigateTo(model.value.flowType)
                    } else {
                        model.navigator.navigate(R.id.cdSearchByCollectorScreen)
                    }
                } catch (e: UseCaseException) {
                    model.showError(e.error, false)
                }
            }
        }
    }
}
