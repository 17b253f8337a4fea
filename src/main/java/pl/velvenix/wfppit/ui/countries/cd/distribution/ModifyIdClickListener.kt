package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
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

// The names this listener reads under, for what stands elsewhere under other names.

/** The modify-id form's fields: the id type spinner and the id number. */
private val ModifyIdScreenBinding?.idTypeSpinner: Spinner get() = this!!.documentTypeSpinner
private val ModifyIdScreenBinding?.idNumberInput: EditText get() = this!!.documentNumberEditText

/** The id type code (BIRTH_CERTIFICATE) at a position of the spinner, whose list shows getDocumentTypes(withUnknown). */
private fun DocumentHelper.idTypeAt(position: Int, withUnknown: Boolean): String = getDocumentLabel(position, withUnknown)
private fun DocumentHelper.documentFor(idType: String): Document = findDocumentByType(idType)

/** The activity-log action a new id is recorded with: CREATE or EDIT. */
private val CDModifyIdOperationType.logAction: String get() = value

private val CDDistributeViewModel.beneficiaryDocumentFactory: BeneficiaryDocumentFactory get() = BeneficiaryDocumentFactory
private fun BeneficiaryDocumentFactory.create(idNumber: String, idType: String, logAction: String): BeneficiaryDocument =
    createBeneficiaryDocument(idNumber, idType, logAction)

/** The entered id stands as the collector's scanned document: its number is the one distributed to. */
private fun CDDistributeSharedData.withScannedDocument(document: Document): CDDistributeSharedData =
    withDocument(document).withIdNumber(document.number)

/** A beneficiary is chosen and its new id recorded. */
private fun CDDistributeSharedData.canProceed(): Boolean = beneficiary != null && beneficiaryDocument != null

private fun CDDistributeViewModel.showError(messageId: Int, shouldPlaySound: Boolean) = showMessage(messageId, shouldPlaySound)
private val UseCaseException.error: Int get() = messageResId
