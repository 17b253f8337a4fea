/*
 * Holds the state shared by this flow's distribution screens as one immutable
 * MLDistributeSharedData value, replaced whole on each change. It also drives navigation between
 * the distribute, scanner, search and witness screens. Screens call startScan or
 * performIdNumberView to choose a verification method, and reset to return to the distribute
 * screen with per-beneficiary state cleared.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import extensions.showToast
import pl.velvenix.app.NavGraphDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryPersonalDocumentsUseCase
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import org.slf4j.Logger
import org.slf4j.LoggerFactory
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

abstract class BaseMLDistributeViewModel(
    val distribute: Distribute,
    val getBeneficiaries: GetBeneficiaries,
    val searchByCallback: SearchFieldsState?,
    val documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    val soundResources: FeedbackPlayer,
    val stringResources: StringProvider,
    val saveBeneficiaryPersonalDocumentsUseCase: SaveBeneficiaryPersonalDocumentsUseCase
) : BaseViewModelData<MLDistributeSharedData>(MLDistributeSharedData()) {

    companion object {
        @JvmStatic
        fun resetPicker(screen: MLDistributeViewModel) {
            // Sends position -1 and no id number, the same values the witnesses list uses when it
            // has no adapter position.
            screen.navigator.navigateDirections(MLWitnessesListScreenDirections.showMLAddWitnessScreen(-1, null))
        }
    }

    /**
     * Read once when the view model is created, then passed as the count of every toast from
     * showErrorMessage.
     */
    val configValue = configuration.getConfiguration().messageDuration

    val logger: Logger = LoggerFactory.getLogger(javaClass)

    /** Other names this flow's code uses for [logger] and for the view model's errorSink. */
    val logger2: Logger get() = logger
    val showInfo: LabelSink get() = errorSink

    /** The state read and replaced under the names the search screens use. */
    fun currentState(): MLDistributeSharedData = value

    fun updateState(newState: MLDistributeSharedData) {
        value = newState
    }

    fun reset() {
        // With inclusive false, mlDistributeScreen stays on the stack and only the screens above
        // it are removed.
        navigator.popBackStack(R.id.mlDistributeScreen, false)
        // Clears every per-beneficiary field in one chained copy, so observers get a single new
        // value. Resume becomes true, the card match flag false, and lists become empty rather
        // than null.
        value =
            value.withBeneficiaryId(null)
                .withIdNumber(null)
                .withWitnesses(null)
                .withResume(true)
                .withCardNumber(null)
                .copy(flowType = null)
                .withCardPaymentInstrument(null)
                .withCardMatched(false)
                .clearCardStatus()
                .withDocument(null)
                .withBeneficiaryDocument(null)
                .withScanType(null)
                .withScannedElements(emptyList())
                .withBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaries(emptyList())
                .withPendingVerificationBeneficiaryName(null)
                .copy(beneficiary = null)
                .clearSelectedHouseholdId()
                .clearSelectedHouseholdName()
                .withSelectedHouseholdBeneficiaries(emptyList())
                .clearSelectedHouseholdBeneficiariesGroup()
                .clearSelectedHouseholdCard()
                .withBeneficiary(null)
                .withScannedCodeLabel(null)
                .withLastDistributionDate(null)
        // When no SearchFieldsState was injected, there are no search fields to clear.
        searchByCallback?.reset()
    }

    fun navigateForFlow(flowType: FlowType?) {
        // Only the cards distribution flow has a next screen. A null or any other flow type leaves
        // navigation where it is.
        when (flowType) {
            FlowType.CARDS_DISTRIBUTION -> {
                navigator.navigateDirections(NavGraphDirections.showMLDistributeCardsBeneficiaryScreen())
            }
            else -> {}
        }
    }

    fun startScan(scanType: ScanType, document: Document?) {
        // A personal ID document starts a beneficiary reload before the scanner opens.
        if (document?.idType() == "PERSONAL_ID") {
            refreshBeneficiaries()
        }

        // Only a document scan stores the document in state; other scan types keep the previously
        // stored document.
        if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            value = value.withDocument(document).withScanType(scanType)
        } else {
            value = value.withScanType(scanType)
        }

        // The document also goes in the navigation bundle under selected_item_key, and the bundle
        // stays empty when the document is null.
        navigator.navigateAction(
            MLDistributeScreenDirections.showMLDistributeScannerScreen(),
            Bundle().apply { document?.let { putSerializable("selected_item_key", it) } }
        )
    }

    /**
     * A tapped verification method: search by fields opens the search screen, any other document
     * opens the scanner for a document scan.
     */
    fun performIdNumberView(document: Document) {
        if (document.type == "SEARCH_BY_FIELDS") {
            navigator.navigate(R.id.mlSearchByScreen)
        } else {
            startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }

    fun refreshBeneficiaries() {
        launchLoadingSingular(this, RefreshBeneficiariesAction(this))
    }

    fun markLoading() {
        val vm = this
        vm.value = vm.value.withResume(true).withScannedCodeLabel(null)
    }

    fun showErrorMessage(stringRes: Int, sound: Boolean, vararg format: Any?) {
        // The error sound is optional. The toast always shows, with format filling the string's
        // placeholders.
        if (sound) soundResources.playError()
        errorSink.showToast(stringRes, *format, count = configValue)
    }

}
