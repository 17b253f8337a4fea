package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import java.util.Arrays
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import distribution.SYScopecardsTeldaTixSharedData as TeldaTixSharedData
// The refresh that keeps the read beneficiaries in the flow state (the private member only reads them).
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.refreshBeneficiaries as refreshBeneficiaryList

abstract class BaseSYScopecardsTeldaTixViewModel(
    distribute: Distribute,
    getBeneficiaries: GetBeneficiaries,
    configuration: CountrySessionConfig,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : BaseViewModelData<TeldaTixSharedData>(TeldaTixSharedData()) {
    val distribute: Distribute
    val getBeneficiaries: GetBeneficiaries
    val soundResources: FeedbackPlayer
    val stringResources: StringProvider
    val maxScanCount: Int

    init {
        this.distribute = distribute
        this.getBeneficiaries = getBeneficiaries
        this.soundResources = soundResources
        this.stringResources = stringResources
        // Read once at construction; later configuration changes are not picked up.
        maxScanCount = configuration.configuration.errorMessagesDuration
    }

    /** The flow state the screens observe. */
    val sharedState get() = liveData

    /** The flow state as it stands now; the scanner reads its scan type from it. */
    fun currentSharedData() = value

    /** The flow's navigator, under the name the scan handlers use. */
    val passport get() = navigator

    /** The beneficiaries use case, under the name the refresh reads it by. */
    val beneficiaries get() = getBeneficiaries

    /** The shared flow state, under the name the refresh writes it by. */
    var data: TeldaTixSharedData
        get() = value
        set(newValue) { value = newValue }

    fun resetState() {
        val data = value.copy(idType = null).copy(idNumber = null)
            .withResume(true).withCardNumber(null)
            .withCardPaymentInstrument(null).withCardMatched(false)
            .copy(cardDetails = null)
            .withDocument(null).withScanType(null)
        // The cleared state is built in two steps but published once, so observers see a single
        // update.
        setValue(
            data.withScannedElements(emptyList())
                .copy(matchedItems = emptyList()).copy(selectedHouseholdName = null)
                .withSelectedHouseholdId(null)
                .copy(householdMembers = null).copy(beneficiary = null)
                .withScannedCodeLabel(null)
                .copy(pendingVerificationBeneficiaries = null)
        )
    }

    fun openDocumentScanner(type: ScanType?, document: Document?) {
        // Only PERSONAL_ID documents refresh beneficiaries, and the refresh runs in the background
        // without holding up navigation.
        if (document?.type == "PERSONAL_ID") {
            refreshBeneficiaryList()
        }
        // The document is stored only for verification document scans; other scan types keep the
        // document already in state.
        setValue(
            if (type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) value.withDocument(document)
                .withScanType(
                    type
                ) else value.withScanType(type)
        )
        navigator.navigateAction(
            androidx.navigation.ActionOnlyNavDirections(R.id.showSYDistributeScannerScreen),
            Bundle().apply {
                // With no document the scanner gets an empty bundle.
                document?.let { putSerializable("selected_item_key", it) }
            })
    }

    /** Opens the scanner for [type], the form the household-name click starts it in. */
    fun startScan(type: ScanType?, document: Document?) = openDocumentScanner(type, document)

    private fun refreshBeneficiaries() {
        launchInScope(this) {
            getBeneficiaries()
        }
    }

    fun showLoading() {
        setValue(value.withResume(true).withScannedCodeLabel(null))
    }

    protected fun showMessage(resId: Int, vararg formatArgs: Any?) {
        // The error sound plays before the message is posted.
        soundResources.playError()
        errorSink.showMessage(resId, *Arrays.copyOf(formatArgs, formatArgs.size), errorResId = maxScanCount)
    }
}
