/*
 * A view model for NS card distribution, built on `BaseTeldaTixViewModel` over a
 * `BaseDistributionFlowState`. `distributeFlow` merges the caller's arguments with the remote
 * document id, document and selected beneficiary taken from the current state. It passes them all
 * to `distribute`, and on success moves on to the NS confirmation screen.
 * `refreshBeneficiariesFlow` reloads the beneficiary list and writes it back into the state,
 * leaving the other fields unchanged.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import dialog.showDialog
import dialog.showErrorDialog
import extensions.e
import kotlin.coroutines.cancellation.CancellationException
import flowstate.BaseDistributionFlowState
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

open class BaseNSTeldaTixViewModel(
    distributionState: BaseDistributionFlowState,
    optionModel: BaseOptionsModel
) : BaseTeldaTixViewModel<BaseDistributionFlowState>(distributionState, optionModel) {

    /** The form the NS view models are built by: a new flow state, and the use cases as one options model. */
    constructor(
        distribute: Distribute,
        getBeneficiaries: BeneficiaryRepositoryHolderC,
        searchBy: SearchFieldsState?,
        documentHelper: DocumentHelper,
        configuration: CountrySessionConfig,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider
    ) : this(
        BaseDistributionFlowState(),
        BaseOptionsModel(distribute, getBeneficiaries, searchBy, documentHelper, configuration, soundResources, stringResources)
    )

    /**
     * Reads the document and beneficiary from the current state, distributes, then opens the
     * confirmation screen. Cancellation propagates; other exceptions are logged and shown as a dialog rather than propagated:
     * use-case errors show their own message, others a generic error dialog.
     */
    public suspend fun distributeFlow(
        paymentInstrument: PaymentInstrument?,
        idNumber: String?,
        beneficiaryId: String?,
        beneficiary: Beneficiary?,
        sendDocumentType: Boolean?
    ) {
        try {
            val remoteDocumentId: String? = (getValue() as BaseDistributionFlowState).remoteDocumentId
            val document: Document? = (getValue() as BaseDistributionFlowState).document
            // With no document in the state, the document type passed on is null.
            val documentType: String? = document?.typeId()
            val selectedBeneficiary: Beneficiary? = (getValue() as BaseDistributionFlowState).selectedBeneficiary
            distribute(
                paymentInstrument,
                idNumber,
                beneficiaryId,
                beneficiary,
                remoteDocumentId,
                documentType,
                emptyList(),
                null,
                selectedBeneficiary,
                sendDocumentType
            )
            // Navigation is reached only when `distribute` returns normally; any exception skips
            // it and leaves the user on the current screen.
            val controller: NavigationController = navigator
            controller.navigateDirections(ActionOnlyNavDirections(R.id.showNSConfirmationScreen))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every non-cancellation failure is logged before the dialog is chosen.
            logger.e("Distribute error", e)
            if (e is UseCaseException) {
                dialogs.showDialog(e.errorMessage)
            } else {
                dialogs.showErrorDialog(e, null)
            }
        }
    }

    /**
     * Has no try/catch, so a failing repository call goes to the caller and the state stays as it
     * was.
     */
    public suspend fun refreshBeneficiariesFlow() {
        val beneficiaries = getBeneficiaries.beneficiariesRepository.getBeneficiaries()
        // The state is replaced only after the fetch succeeds, and `copy` keeps every field except
        // the beneficiaries list.
        setValue(
            (getValue() as BaseDistributionFlowState).copy(beneficiaries = beneficiaries)
        )
    }
}
