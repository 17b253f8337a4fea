package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.app.NavGraphDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * Base for the scopecards screens. All share one MZScopecardsDistributeSharedData state, which
 * starts from its default value.
 */
abstract class BaseMZScopecardsDistributeViewModel(
    protected val distribute: Distribute,
    protected val getBeneficiaries: GetBeneficiaries,
    protected val searchByHelper: SearchFieldsState?,
    internal val documentHelper: DocumentHelper,
    internal val configuration: CountrySessionConfig,
    protected val soundResources: FeedbackPlayer,
    protected val stringResources: StringProvider
) : BaseViewModelData<MZScopecardsDistributeSharedData>(
    MZScopecardsDistributeSharedData()
) {
    /**
     * Read once when the model is built, so later configuration changes are not seen. It is passed
     * with every message from showError as the time the message stays shown.
     */
    protected val maxBeneficiaries = configuration.configuration.errorMessagesDuration

    fun distribute(
        paymentInstrument: PaymentInstrument,
        name: String? = null,
        proxyName: String? = null,
        beneficiary: Beneficiary? = null,
        isOpportunisticVerified: Boolean? = true
    ) {
        launchLoadingSingular { distribute.invoke(paymentInstrument, name, proxyName, beneficiary, value.selectedHouseholdId, value.document?.type, value.witnesses ?: emptyList(), value.beneficiaryDocument, value.beneficiary, isOpportunisticVerified) }
    }

    /**
     * The beneficiary screen's distribute: the matched card goes to the chosen beneficiary, under
     * the scanned id number, then the confirmation screen shows. Nothing happens before a card is
     * matched; a failure is shown by the view model's error handler and the screen stays.
     */
    fun distribute() {
        val card = value.cardPaymentInstrument ?: return
        launchLoadingSingular {
            distribute.invoke(card, value.idNumber, value.beneficiaryId, value.beneficiary, value.selectedHouseholdId, value.document?.type, value.witnesses ?: emptyList(), value.beneficiaryDocument, value.beneficiary, true)
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZScopecardsConfirmationScreen))
        }
    }

    /** The flow's navigator, under the name the listeners use. */
    val navigation get() = navigator

    /** The current flow state, as the listeners read it. */
    fun getTyped(): MZScopecardsDistributeSharedData = value

    /** The beneficiaries use case, under the name the reload reads it by. */
    internal val beneficiaries get() = getBeneficiaries

    fun showAddWitnessScreen() {
        navigator.navigateDirections(MZScopecardsWitnessesListScreenDirections.showMZScopecardsAddWitnessScreen(-1, null))
    }

    /** The flow state the scanner screen observes, and its current value. */
    val viewState get() = liveData

    fun currentState(): MZScopecardsDistributeSharedData = value

    /** Scanning resumes with no scanned label, as the scanner shows it on resume or a mode switch. */
    fun setLoading() {
        value = value.withResume(true).withScannedCodeLabel(null)
    }

    /** The flow state the confirmation screen observes. */
    val sharedDataLiveData get() = liveData

    /** The flow state the witnesses list and search screens observe. */
    val data get() = liveData

    /** The flow state the search-by-collector screen observes. */
    val state get() = liveData

    /** The search-by-collector screen's add-witness button (its nav listener's 0): the add-witness form opens. */
    fun navigateBack() = showAddWitnessScreen()

    /** Done on the confirmation screen ends the distribution, as closing the screen does. */
    fun onFinish() = closeScreen()

    /** Back on the confirmation screen ends the distribution too. */
    fun onBackPressed() = closeScreen()

    fun closeScreen() {
        // With inclusive false the distribute screen stays on the stack. State is cleared only
        // after popping back to it.
        navigator.popBackStack(R.id.mzScopecardsDistributeScreen, false)
        resetState()
    }

    fun resetState() {
        // Clears everything tied to the current beneficiary and scan. Scanning resumes, and
        // witnesses become null rather than an empty list.
        val currentState: MZScopecardsDistributeSharedData = value
        val newState: MZScopecardsDistributeSharedData = currentState
            .withBeneficiary(null)
            .withCardNumber(null)
            .withWitnesses(null)
            .withResume(true)
            .withCardMatched(false)
            .withScannedCodeLabel(null)
            .clearCardStatus()
            .withCardPaymentInstrument(null)
            .withSelectedHouseholdCard(null)
            .withIdNumber(null)
            .withDocument(null)
            .clearSelectedHouseholdName()
            .withScanType(null)
        // List fields are reset to empty lists, not null, so readers can iterate without null
        // checks.
        value =
            newState
                .withBeneficiaries(emptyList())
                .withSelectedHouseholdBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaries(emptyList())
                .withBeneficiaryId(null)
                .withSelectedHouseholdBeneficiariesGroup(null)
                .withPendingVerificationBeneficiaryName(null)
                .withScannedElements(emptyList())
                .clearLastDistributionDate()
                .withBeneficiaryDocument(null)
                .withSelectedHouseholdId(null)

        // Search fields are held outside the shared state, so they are cleared separately. Nothing
        // happens when no helper was given.
        searchByHelper?.reset()
    }

    fun navigateToFlow(flowType: FlowType?) {
        // Only CARDS_DISTRIBUTION navigates. Any other flow, or null, leaves the current screen as
        // it is.
        var action: NavDirections? = null
        when (flowType) {
            FlowType.CARDS_DISTRIBUTION -> {
                action = NavGraphDirections.showMZScopecardsDistributeCardsBeneficiaryScreen()
            }
            else -> {
                action = null
            }
        }
        action?.let { navigator.navigateDirections(it) }
    }

    fun startScan(scanType: ScanType?, selectedDocument: Document?) {
        // A personal ID document triggers a beneficiary refresh. Other documents and a null
        // document do not.
        if (selectedDocument?.type == IDENTIFICATION_NUMBER) {
            refreshBeneficiaries()
        }
        // The document is stored only for a document scan. Other scan types keep whatever document
        // is already in the state.
        val withDocument: MZScopecardsDistributeSharedData = if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            value.withDocument(selectedDocument).withScanType(scanType)
        } else {
            value.withScanType(scanType)
        }
        value = withDocument

        // navigate to scan
        val action: NavDirections = ScanNavigation.showMZScopecardsDistributeScannerScreen()
        // The scanner reads the document under "selected_item_key". The key is absent when no
        // document was chosen.
        val bundle = Bundle()
        if (selectedDocument != null) {
            bundle.putSerializable("selected_item_key", selectedDocument)
        }
        navigator.navigate(action.actionId, bundle)
    }

    fun refreshBeneficiaries() {
        launchLoadingSingular { reloadBeneficiaries() }
    }

    fun resumeCamera() {
        value = value.withResume(true).withSelectedHouseholdId(null)
    }

    fun showError(resId: Int, isErrorSound: Boolean, vararg args: Any?) {
        if (isErrorSound) {
            soundResources.playError()
        }
        // maxBeneficiaries is passed with every message, whatever resId is.
        errorSink.showLabel(LabelSink.ErrorMessage(resId, args.filterNotNull()), false, maxBeneficiaries)
    }

    companion object {
        /**
         * Compared against Document.type in startScan.
         */
        const val IDENTIFICATION_NUMBER: String = "PERSONAL_ID"
    }
}
