package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * One listener type serves both buttons: mode 0 goes back, and any other value saves the entered
 * id.
 */
class TDModifyIdClickListener(
    val screen: TDModifyIdScreen,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            BACK_BUTTON_MODE -> screen.onBackBtnClicked()
            else -> {
                val idType = screen.getDocumentHelper()
                    .getIdType((screen.binding!!.i as Spinner).selectedItemPosition, false)
                val model = screen.getDistributeViewModel()
                val idNumber = (screen.binding!!.f as EditText).text.toString()
                val logAction = screen.args.value.operationType.logAction
                val document = screen.getDocumentHelper().createDocument(idType)
                // Every state change comes after the document factory call, so a UseCaseException
                // leaves the state as it was and only shows the error.
                try {
                    val beneficiaryDocument = model.beneficiaryDocumentFactory.create(idNumber, idType, logAction)
                    val stateWithDocument = model.value.withBeneficiaryDocument(beneficiaryDocument)
                    val beneficiary = model.value.beneficiary
                    // A null beneficiary stays null; an existing one keeps everything except
                    // idType and idNumber.
                    val updatedState = stateWithDocument.withBeneficiary(
                        beneficiary?.copy(idType = idType, idNumber = idNumber)
                    )
                    document.updateIdNumber(idNumber)
                    model.updateState(updatedState.withDocument(document))
                    // Read after updateState, so isComplete sees the new document; without both
                    // conditions, the collector search screen opens.
                    if (model.configRepository.getConfig().distributionSettings.skipCollectorSearch &&
                        model.value.isComplete()
                    ) {
                        model.navigateToFlow(model.value.flowType)
                    } else {
                        model.navigator.navigateTo(R.id.tdSearchByCollectorScreen)
                    }
                } catch (e: UseCaseException) {
                    model.showError(e.errorMessage, false)
                }
            }
        }
    }

    companion object {
        const val BACK_BUTTON_MODE = 0
    }
}
