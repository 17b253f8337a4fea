/*
 * Holds a distribution flow's state as an immutable DistributeSharedData in value, replaced
 * through chained with-copies, and moves between flow screens through navigator. Scan results
 * record the scan type and the chosen document, then route either to text identification or to the
 * scanner screen. resetFields and clearSelection wipe state at two depths, and loadDocuments
 * refills the unique identifier list from configuration. The companion distribute wraps the final
 * distribution call in launchLoadingSingular, and showMessage reports errors through errorSink
 * with the configured digit limit.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import extensions.liveTextError
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.app.EmptyNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

abstract class BaseNGDistributeViewModel : BaseViewModelData<DistributeSharedData> {

    val distribute: Distribute
    val getBeneficiaries: GetBeneficiaries
    val searchBy: SearchFieldsState?
    val documentHelper: DocumentHelper
    val configuration: CountrySessionConfig
    val soundResources: FeedbackPlayer
    val stringResources: StringProvider
    /**
     * Copied from configuration.configuration when the view model is built, and passed to every
     * liveTextError call.
     */
    val digitLimit: Int

    constructor(
        distribute: Distribute,
        getBeneficiaries: GetBeneficiaries,
        searchBy: SearchFieldsState?,
        documentHelper: DocumentHelper,
        configuration: CountrySessionConfig,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider,
    ) : super(DistributeSharedData()) {
        this.distribute = distribute
        this.getBeneficiaries = getBeneficiaries
        this.searchBy = searchBy
        this.documentHelper = documentHelper
        this.configuration = configuration
        this.soundResources = soundResources
        this.stringResources = stringResources
        this.digitLimit = configuration.configuration.digitLimit
    }

    /**
     * Pops back to ngDistributeScreen, keeping that screen on the stack because inclusive is
     * false, then clears every beneficiary, document, card, PIN and household field and sets
     * loading to true. flowType and the unique identifier list are not cleared, so the
     * loadDocuments call at the end runs against the current flow type and leaves the old list in
     * place for an excluded flow.
     */
    fun resetFields() {
        navigator.popBackStack(R.id.ngDistributeScreen, false)
        value = value.withBeneficiaryId(null)
                .withIdNumber(null)
                .withWitnesses(null)
                .withLoading(true)
                .withIsAddNewCollectorFlow(false)
                .withCardNumber(null)
                .withPinNumber(null)
                .withCardPaymentInstrument(null)
                .withIsCardMatched(false)
                .withCardStatus(null)
                .withPinPaymentInstrument(null)
                .withIsPinMatched(false)
                .withPinStatus(null)
                .withDocument(null)
                .withBeneficiaryDocument(null)
                .withScanType(null)
                .withScannedElements(emptyList())
                .withLostPaymentInstruments(emptyList())
                .withBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaryName(null)
                .withBackendCachedCollectors(null)
                .withSelectedHouseholdId(null)
                .withSelectedHouseholdName(null)
                .withSelectedHouseholdBeneficiaries(emptyList())
                .withSelectedHouseholdBeneficiariesGroup(null)
                .withSelectedHouseholdCard(null)
                .withSelectedHouseholdPin(null)
                .withBeneficiary(null)
                .withScannedCodeLabel(null)
                .withLastDistributionDate(null)
        // Search field input is reset only when a SearchFieldsState was supplied.
        searchBy?.reset()
        loadDocuments()
    }

    /**
     * Clears only the card and PIN matching state and the scanned elements, so the beneficiary,
     * chosen document and household selection stay, unlike in resetFields.
     */
    fun clearSelection() {
        value = value.withCardNumber(null)
                .withPinNumber(null)
                .withCardPaymentInstrument(null)
                .withIsCardMatched(false)
                .withCardStatus(null)
                .withPinPaymentInstrument(null)
                .withIsPinMatched(false)
                .withPinStatus(null)
                .withScannedElements(emptyList())
    }

    fun loadDocuments() {
        // Flow types listed in excludedFlowTypes get no new unique identifier list.
        if (configuration.configuration.verificationMethods.uniqueIdentifiers.excludedFlowTypes.contains(value.flowType)) {
            return
        }

        // Each configured document id becomes a Document named by documentHelper.typeNameOf with
        // an empty second field; a null id list yields an empty list, never null.
        val list = configuration.configuration.verificationMethods.uniqueIdentifiers.documentIds?.map {
            Document(
                documentHelper.typeNameOf(it),
                ""
            )
        }
        value = value.withUniqueIdentifiers(list ?: emptyList())
    }

    /**
     * Records the scan type before navigating, so the identification screen can read it from
     * state; a null document leaves the bundle without selected_item_key.
     */
    fun navigateToIdentification(type: ScanType, document: Document?) {
        value = value.withScanType(type)
        navigator.navigateAction(
            EmptyNavigationDirections.showNGBeneficiaryIdentificationScreen(),
            Bundle().apply {
                document?.let { putSerializable("selected_item_key", it) }
            }
        )
    }

    fun onScanResult(type: ScanType, document: Document?) {
        // Only a PERSONAL_ID document triggers loading the beneficiary list, done under
        // launchLoadingSingular.
        if (document?.type == "PERSONAL_ID") {
            launchLoadingSingular(this) {
                val beneficiaries = getBeneficiaries()
                value = value.withBeneficiaries(beneficiaries)
            }
        }

        // The document is stored only for a verification-method document scan; other scan types
        // keep the previous document and update only the scan type.
        value = if (type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN)
            value.withDocument(document).withScanType(type) else value.withScanType(type)

        // With TEXT identification a document scan goes to typed entry through
        // navigateToIdentification, which sets the scan type again; any other combination, such as
        // a CARD_SCAN under TEXT, opens the scanner screen.
        if (configuration.configuration.verificationMethods.beneficiaryIdentification.scanningType == BeneficiaryIdentificationScanningType.TEXT &&
            type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
        ) {
            navigateToIdentification(type, document)
        } else {
            navigator.navigateAction(
                EmptyNavigationDirections.showNGDistributeScannerScreen(),
                Bundle().apply {
                    document?.let { putSerializable("selected_item_key", it) }
                }
            )
        }
    }

    companion object {

        /**
         * Shared entry for the card and PIN listeners that runs model.distribute under
         * launchLoadingSingular. completelyNewCollector defaults to true, which the
         * add-new-collector path relies on by leaving it out; the existing-beneficiary path passes
         * false with a beneficiaryId.
         */
        internal fun distribute(
            model: NGDistributeViewModel,
            paymentInstrument: PaymentInstrument,
            idNumber: String? = null,
            beneficiaryId: String? = null,
            beneficiary: Beneficiary? = null,
            completelyNewCollector: Boolean? = true,
        ) {
            launchLoadingSingular(model) {
                model.distribute(
                    paymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    completelyNewCollector
                )
            }
        }
    }

    fun showProgress() {
        value = value.withLoading(true).withScannedCodeLabel(null)
    }

    /**
     * Plays the error sound first when playSound is set, then passes the message id, the format
     * arguments spread back into a vararg, and digitLimit to errorSink.liveTextError.
     */
    fun showMessage(
        messageId: Int,
        playSound: Boolean,
        vararg formatArgs: Any?
    ) {
        if (playSound) {
            soundResources.playError()
        }

        errorSink.liveTextError(
            messageId,
            formatArgs = *formatArgs,
            digitLimit = digitLimit
        )
    }

    /** The distribution use case under the name the distribute extension calls it. */
    val distributeInteractor: Distribute get() = distribute

    /**
     * Named after the runtime subclass, because javaClass resolves to the concrete view model.
     */
    val logger: Logger = LoggerFactory.getLogger(javaClass)

    val logger2: Logger get() = logger

    /** Replaces the flow's state, as setting [value] does. */
    fun setStateToValue(newValue: DistributeSharedData) {
        value = newValue
    }
}
