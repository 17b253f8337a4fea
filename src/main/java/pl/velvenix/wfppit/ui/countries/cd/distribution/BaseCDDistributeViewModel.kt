/*
 * Holds the shared distribution state for the CD screens and moves the user between them. Every
 * screen reads and replaces one CDDistributeSharedData value, and the many getters below are only
 * aliases of it. Scans, lookups and resets change that value first and then navigate, so the next
 * screen finds the state already updated. The companion holds static entry points that the click
 * listeners call with a CDDistributeViewModel.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * The state starts as a default CDDistributeSharedData, and each change replaces the whole value
 * through its with-methods.
 */
abstract class BaseCDDistributeViewModel(
    val distribute: Distribute,
    val getBeneficiaries: GetBeneficiaries,
    val searchByHelper: SearchFieldsState?,
    val documentHelper: DocumentHelper,
    val configuration: CountrySessionConfig,
    val soundResources: FeedbackPlayer,
    val stringResources: StringProvider
) : BaseViewModelData<CDDistributeSharedData>(CDDistributeSharedData()) {

    /**
     * Passed as the limit of every message that showMessage adds to the error sink.
     */
    val documentLimit = configuration.configuration.documentLimit

    val logger: Logger = LoggerFactory.getLogger(javaClass)

    /** The state and the services under the names the CD view model and screens use. */
    val data: CDDistributeSharedData get() = value
    val sharedState: CDDistributeSharedData get() = value
    val messageEvent: LabelSink get() = errorSink
    val errorMessages: Int get() = configuration.configuration.errorMessagesDuration
    val sessionConfiguration: CountrySessionConfig get() = configuration
    val viewEvents = CDViewEvents(this)

    val currentState: CDDistributeSharedData get() = value

    /** The state as the collector screen observes it. */
    val state: androidx.lifecycle.LiveData<CDDistributeSharedData> get() = liveData

    /**
     * Replaces the whole state in one step, with no merge of fields.
     */
    fun updateState(newState: CDDistributeSharedData) {
        value = newState
    }

    /** Opens the scanner for the household's card; the scan is checked against the household. */
    fun openScanBarcode(card: PaymentInstrument?) {
        // The card is stored before the scan starts. onDocumentScanned(CARD, null) skips the
        // refresh because there is no document, sets the scan type to CARD and, since CARD is not
        // the verification scan, opens the scanner screen with an empty bundle.
        value = value.withSelectedHouseholdCard(card)
        onDocumentScanned(ScanType.CARD, null)
    }

    /** Only a card from a box for distribution can be handed out. */
    fun isValidPaymentInstrument(paymentInstrument: PaymentInstrument?): Boolean = isForDistribution(paymentInstrument)

    /**
     * The step after a lookup: with no beneficiary chosen yet, the chooser; a beneficiary found
     * by search fields goes to the collector verification; otherwise the flow's destination.
     */
    fun navigateNext() {
        // The order of checks matters: a search-by-fields document with no beneficiary yet still
        // leads to the chooser, because the null check comes first.
        when {
            value.beneficiary == null ->
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showCDChooseBeneficiaryScreen))
            value.document?.type == "SEARCH_BY_FIELDS" ->
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showCDSearchByCollectorScreen))
            else -> navigateTo(value.flowType)
        }
    }

    companion object {
        /**
         * Runs the distribution block through launchLoadingSingular. viaCard is true unless the
         * caller passes another value, so the card path is the default.
         */
        fun distribute(
            model: CDDistributeViewModel,
            paymentInstrument: PaymentInstrument,
            idNumber: String? = null,
            cardNumber: String? = null,
            beneficiary: Beneficiary? = null,
            viaCard: Boolean? = true
        ) {
            launchLoadingSingular(
                model,
                distributeBlock(
                    viewModel = model,
                    idNumber = idNumber,
                    cardNumber = cardNumber,
                    beneficiary = beneficiary,
                    paymentInstrument = paymentInstrument,
                    viaCard = viaCard,
                )
            )
        }

        fun isForDistribution(instrument: PaymentInstrument?): Boolean {
            // A null instrument gives false, because null never equals FOR_DISTRIBUTION.
            return instrument?.boxTab == DistributionBoxTab.FOR_DISTRIBUTION
        }

        /** The add-witness buttons: a new witness, at no position of the list and with no id number. */
        fun resetFilters(model: CDDistributeViewModel) {
            model.navigator.navigateDirections(
                    CDDistributeDirections.ResultsNavigation(
                        actionId = R.id.showCDAddWitnessScreen,
                        arguments = CDSearchByCollectorDirections.showCDAddWitnessScreen(-1, null).arguments
                )
            )
        }
    }

    fun resetScreen() {
        // Pops back to the distribute screen and keeps it on the stack, because inclusive is
        // false. The state is then rebuilt empty, and only the flow type is carried over when one
        // is set.
        navigator.popBackStack(R.id.cdDistributeScreen, false)
        value =
            value.flowType?.let { CDDistributeSharedData.create().withFlowType(it) }
                ?: CDDistributeSharedData.create()
        // The search fields are cleared only when a helper was injected.
        searchByHelper?.reset()
    }

    fun navigateTo(type: FlowType?) {
        // Only the cards flow has a destination. Any other flow type, and null, leaves navigation
        // unchanged.
        when (type) {
            FlowType.CARDS_DISTRIBUTION -> ActionOnlyNavDirections(R.id.showCDDistributeCardsBeneficiaryScreen)
            else -> null
        }?.let { navigator.navigateDirections(it) }
    }

    fun onDocumentScanned(
        type: ScanType,
        document: Document?
    ) {
        // A personal ID starts a beneficiary refresh in the background. It does not wait for the
        // refresh, so the navigation below happens at once.
        if (document?.type == "PERSONAL_ID") {
            launchLoadingSingular(this, refreshBeneficiariesBlock(this))
        }

        // Only a verification-method scan stores the document. Other scan types keep whatever
        // document the state already held.
        value = if (type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            value.withDocument(document).withScanType(type)
        } else {
            value.withScanType(type)
        }

        // With TEXT scanning and a verification scan, the user goes to the identification screen;
        // every other case goes to the scanner screen. Both bundles carry the document under
        // "selected_item_key" when it is non-null.
        if (configuration.configuration.beneficiaryIdentification.scanning.scanningType == BeneficiaryIdentificationScanningType.TEXT &&
            type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
        ) {
            value = value.withScanType(type)
            val id = R.id.showBeneficiaryIdentificationScreen
            val bundle = Bundle().apply {
                if (document != null) {
                    putSerializable("selected_item_key", document)
                }
            }
            navigator.navigateAction(ActionOnlyNavDirections(id), bundle)
            return
        } else {
            val id = R.id.showCDDistributeScannerScreen
            val bundle = Bundle().apply {
                if (document != null) {
                    putSerializable("selected_item_key", document)
                }
            }
            navigator.navigateAction(ActionOnlyNavDirections(id), bundle)
            return
        }
    }

    /** The confirmation screen's next delivery, and its back press: both start the flow over. */
    fun newDelivery() = resetScreen()

    fun resetState() = resetScreen()

    /** Scanning goes on after a paused scan. */
    fun resumeScan() {
        // Sets the resume flag in the state; screens observing the state pick it up.
        value = value.withResume(true)
    }

    fun openSearchByCollector() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showCDSearchByCollectorScreen))
    }

    fun clearSearch() {
        // Sets the flag for adding a new collector and clears the scanned-code label in one state
        // update.
        value = value.withAddNewCollectorFlow(newAddNewCollectorFlow = true)
            .withScannedCodeLabel(null)
    }

    fun showMessage(messageId: Int, shouldPlaySound: Boolean, vararg args: Any) {
        // The error sound plays before the message is added, and only when the caller asks for it.
        if (shouldPlaySound) soundResources.playError()
        errorSink.addMessage(
            messageId,
            *args,
            limit = documentLimit
        )
    }
}
