/*
 * Holds the shared state of the TD distribution flow and moves the user through it. distribute is
 * the entry point for a chosen verification method: it records the scan type and document in
 * state, may reload beneficiaries, and opens either the identification screen or the scanner
 * screen. navigateToFlow sends an identified beneficiary on to the flow's next screen.
 * resetDistribution returns to the distribute screen and clears every selection made along the
 * way.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeSharedData as DistributeViewState

abstract class BaseTDDistributeViewModel(
    internal val distribute: Distribute,
    private val getBeneficiaries: GetBeneficiaries,
    private val searchFields: SearchFieldsState?,
    private val documentHelper: DocumentHelper,
    private val configuration: CountrySessionConfig,
    protected val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider,
) : BaseViewModelData<DistributeViewState>(DistributeViewState()) {
    /**
     * Read once when the view model is built; showError uses this stored value.
     */
    private val errorDuration = configuration.countryConfig.errorDuration

    /**
     * The error sound plays only when withVoice is true. The message always shows, with
     * messageArguments passed on in order, for errorDuration.
     */
    fun showError(messageId: Int, withVoice: Boolean, vararg messageArguments: Any) {
        if (withVoice) {
            soundResources.playError()
        }
        messages.showMessage(messageId, *messageArguments, duration = errorDuration)
    }

    fun resetDistribution() {
        // Pops back to the distribute screen but keeps it, since inclusive is false.
        navigator.popBackStack(R.id.tdDistributeScreen, false)
        // Clears the beneficiary, card, document, scan and household selections and sets resume to
        // true, so the next distribution starts from an empty state. searchFields is reset
        // afterwards only when one was supplied.
        value = value.withBeneficiaryId(null)
            .withIdNumber(null)
            .withWitnesses(null)
            .withResume(true)
            .withCardNumber(null)
            .withCardPaymentInstrument(null)
            .withCardMatched(false)
            .reset()
            .withDocument(null)
            .withBeneficiaryDocument(null)
            .withScanType(null)
            .withScannedElements(emptyList())
            .withBeneficiaries(emptyList())
            .withPendingVerificationBeneficiaries(emptyList())
            .withPendingVerificationBeneficiaryName(null)
            .withSelectedHouseholdName(null)
            .withSelectedHouseholdId(null)
            .resetFlow()
            .withSelectedHouseholdBeneficiaries(emptyList())
            .withSelectedHouseholdBeneficiariesGroup(null)
            .withSelectedHouseholdCard(null)
            .withBeneficiary(null)
            .withScannedCodeLabel(null)
            .resetAll()
        searchFields?.reset()
    }

    /**
     * Only CARDS_DISTRIBUTION has a destination; a null or any other flow type leaves navigation
     * unchanged.
     */
    fun navigateToFlow(flowType: FlowType?) {
        val directions = when (flowType) {
            FlowType.CARDS_DISTRIBUTION -> {
                ActionOnlyNavDirections(R.id.showTDDistributeCardsBeneficiaryScreen)
            }
            else -> null
        }
        if (directions != null) {
            navigator.navigate(directions)
        }
    }

    fun distribute(documentType: ScanType?, document: Document?) {
        // A personal ID choice starts a reload of the beneficiary list before the state update and
        // navigation below.
        if (document?.type == "PERSONAL_ID") {
            refreshBeneficiaries()
        }
        // Only a document scan stores the document in state; every other scan type keeps the
        // previous document and changes only the scan type.
        value = if (documentType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            value.withDocument(document)
                .withScanType(documentType)
        } else {
            value.withScanType(documentType)
        }
        // Text identification for a document scan opens the identification screen. Everything else
        // opens the scanner screen, for example distribute(CARD_SCAN, null). In both cases a
        // non-null document travels in the bundle under selected_item_key.
        if (configuration.countryConfig.verificationMethods.beneficiaryIdentification.scanningType == BeneficiaryIdentificationScanningType.TEXT
            && documentType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
        ) {
            value = value.withScanType(documentType)
            navigator.navigate(
                ActionOnlyNavDirections(R.id.showBeneficiaryIdentificationScreen),
                Bundle().apply {
                    document?.run {
                        putSerializable(
                            "selected_item_key",
                            this
                        )
                    }
                }
            )
        } else {
            navigator.navigate(
                ActionOnlyNavDirections(R.id.showTDDistributeScannerScreen),
                Bundle().apply {
                    document?.run {
                        putSerializable(
                            "selected_item_key",
                            this
                        )
                    }
                }
            )
        }
    }

    fun refreshBeneficiaries() {
        launchLoadingSingular {
            // The loaded list replaces the state's beneficiaries, and nothing else in the state
            // changes.
            getBeneficiaries().also { value = value.withBeneficiaries(it) }
        }
    }

    /** The sound and string resources, under the names the TD view model uses. */
    val feedbackPlayer: FeedbackPlayer get() = soundResources
    val stringProvider: StringProvider get() = stringResources

    /** Where alerts and failures are shown. */
    val alertController get() = errorSink

    /** A failure's message shows for the country's error duration, as showError's do. */
    protected val exceptionMessages: Int get() = errorDuration

    /** The document types of the country, for the screens and listeners of the flow. */
    val documentProvider: DocumentHelper get() = documentHelper

    /** The session's country configuration. */
    protected val sessionConfiguration: CountrySessionConfig get() = configuration

    /** The session's country configuration, as the modify-id listener reads it. */
    val configRepository: CountrySessionConfig get() = configuration

    /** The scanner is opened for [scanType], with [documentType] as the document it scans. */
    fun startScan(scanType: ScanType?, documentType: Document?) = distribute(scanType, documentType)

    /** Once the beneficiary is identified, the flow goes on to its next screen. */
    fun continueScanFlow(flowType: FlowType?) = navigateToFlow(flowType)

    /**
     * Sets resume to true and clears the scanned code label; the scanner screen's id 2 button
     * calls this.
     */
    fun resetScanning() {
        value = value.withResume(true).withScannedCodeLabel(null)
    }

    companion object {
        @JvmStatic
        fun showAddWitness(model: TDDistributeViewModel) {
            model.navigator.navigate(
                TDSearchByCollectorDirections.ShowTDAddWitnessScreen(-1, null)
            )
        }
    }
}
