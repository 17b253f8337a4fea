/*
 * Handles the back and confirm clicks of the modify-id screen. Back calls the screen's
 * navigateBack; confirm reads the id type from the spinner and the id number from the text field,
 * has the factory build a beneficiary document, and sets one new shared state holding that
 * document, the beneficiary carrying the new id, and a Document with the number. It then goes
 * straight into the flow or opens the collector search screen. The private extensions at the end
 * map the names used here onto members of the screen, view model, helper, config and navigator.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.DistributionSettingsView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * mode picks the button; only BACK_BUTTON_MODE is named, and every other value confirms.
 */
class TDModifyIdClickListener(
    val screen: TDModifyIdScreen,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            BACK_BUTTON_MODE -> screen.onBackBtnClicked()
            else -> {
                // Passing false looks the position up in the type list without an unknown entry,
                // so the spinner must be filled from that same list.
                val idType = screen.getDocumentHelper()
                    .getIdType((screen.binding!!.i as Spinner).selectedItemPosition, false)
                val model = screen.getDistributeViewModel()
                val idNumber = (screen.binding!!.f as EditText).text.toString()
                val logAction = screen.args.value.operationType.logAction
                // Made before the try; it reaches the state only if the factory call succeeds.
                val document = screen.getDocumentHelper().createDocument(idType)
                try {
                    // A UseCaseException here skips every state update below and goes to the error
                    // message.
                    val beneficiaryDocument = model.beneficiaryDocumentFactory.create(idNumber, idType, logAction)
                    val stateWithDocument = model.value.withBeneficiaryDocument(beneficiaryDocument)
                    val beneficiary = model.value.beneficiary
                    // With no beneficiary chosen, ?.copy gives null and the state keeps none.
                    val updatedState = stateWithDocument.withBeneficiary(
                        beneficiary?.copy(idType = idType, idNumber = idNumber)
                    )
                    document.updateIdNumber(idNumber)
                    model.updateState(updatedState.withDocument(document))
                    // model.value is now the state just set, so a missing beneficiary sends the
                    // user to the collector search even when the setting is on.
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

// The names this listener reads under, for what stands elsewhere under other names.

private fun TDModifyIdScreen.onBackBtnClicked() = navigateBack()
private fun TDModifyIdScreen.getDocumentHelper(): DocumentHelper = documentHelper

/** The id type code (BIRTH_CERTIFICATE) at a position of the spinner, whose list shows getDocumentTypes(withUnknown). */
private fun DocumentHelper.getIdType(position: Int, withUnknown: Boolean): String = getDocumentLabel(position, withUnknown)

/** The activity-log action a new id is recorded with: CREATE or EDIT. */
private val TDModifyIdOperationType.logAction: String get() = value

/**
 * Returns the BeneficiaryDocumentFactory object itself; the view model is not read.
 */
private val TDDistributeViewModel.beneficiaryDocumentFactory: BeneficiaryDocumentFactory get() = BeneficiaryDocumentFactory
private fun BeneficiaryDocumentFactory.create(idNumber: String, idType: String, logAction: String): BeneficiaryDocument =
    createBeneficiaryDocument(idNumber, idType, logAction)

private fun Document.updateIdNumber(number: String) = updateNumber(number)
private fun TDDistributeViewModel.updateState(state: TDDistributeSharedData) = setValue(state)

private fun CountrySessionConfig.getConfig(): ConfigurationModel = configuration
/** With pending beneficiaries verified, a complete identification skips the collector search. */
private val DistributionSettingsView.skipCollectorSearch: Boolean get() = pendingValidation
/** A beneficiary is chosen and its new id recorded. */
private fun TDDistributeSharedData.isComplete(): Boolean = beneficiary != null && beneficiaryDocument != null

private fun NavigationController.navigateTo(destinationId: Int) = navigateToAction(destinationId, null)
private val UseCaseException.errorMessage: Int get() = messageResId
