/*
 * Holds the shared state of the NS PINs distribution flow as a DistributionViewState and drives
 * navigation between its screens. Screens call startScan to record the scan type and document
 * before the scanner opens, resetState to pop back to the distribution screen with every scan and
 * beneficiary field cleared, and distribute to record the hand-out and then open the confirmation.
 * Subclasses supply the payment instrument status check and the ID validation. Errors go through
 * showFormattedError, which plays a sound and shows a message with the configured limit. Selecting
 * a personal ID document reloads the beneficiaries in the background.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections

import messages.showMessage

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

import viewstate.DistributionViewState

abstract class BaseNSPinsTeldaTixViewModel(val distribute: Distribute,
                                                   val getBeneficiaries: GetBeneficiaries,
                                                   configuration: CountrySessionConfig,
                                                   val soundResources: FeedbackPlayer,
                                                   val stringResources: StringProvider) : BaseViewModelData<DistributionViewState>(DistributionViewState()) {

    /**
     * Read once when the view model is built, so the value stays fixed for its lifetime; it is the
     * limit passed with every formatted error message.
     */
    val configuredLimit = configuration.getConfiguration().limit

    val logger: Logger = LoggerFactory.getLogger(javaClass)

    /** The navigation, messages and state under the names the NS PINs screens and view model use. */
    val navigation: NavigationController get() = navigator
    val messageEvents: LabelSink get() = errorSink
    val errorMapper: Int get() = configuredLimit
    val state get() = liveData
    val stateLiveData get() = liveData
    /**
     * Returns the view model itself, so reads and writes through this name use the same state as
     * value and setValue.
     */
    protected val _viewState: BaseViewModelData<DistributionViewState> get() = this

    /** Plays the error sound and shows the message for the configured time. */
    fun showFormattedError(@StringRes errorS: Int, vararg errorData: Any) = showFormattedError(this, errorS, arrayOf(*errorData))

    abstract suspend fun checkPaymentInstrumentStatus(cardCode: String, type: PaymentInstrumentType)

    abstract suspend fun continueIdNumberValidation(bhp: Beneficiary?)

    fun resetState() {
        // Pops back to the distribution screen without removing it, so the scanner, card and
        // confirmation screens above it leave the stack.
        navigation.popBackStack(R.id.nsPinsDistributionScreen, false)
        // Builds the cleared state from the current one. Each scan, card, PIN, code-input,
        // beneficiary and result field is nulled or emptied, and scanning is re-enabled. Fields
        // not named here, such as householdId and beneficiaryId, carry over.
        val resetState = value.withScannedPIN(null).withCardResult(null)
                .withScanningEnabled(true).withPinResult(null)
                .withCodeInputType(null).withPersonalRefreshed(false)
                .withHelperCodeInputLabelRes(null).withSelectedItem(null)
                .withScanType(null).withBeneficiaries(listOf<Beneficiary>())
                .withBeneficiariesOptions(listOf<String>()).withBeneficiariesErrorMsg(null)
                .withBeneficiaryErrorMsg(null).withVerificationMethod(null)
                .withVerificationMethodError(null).withScannedCard(null)
                .withBeneficiary(null).withCodeInput(null)
                .withCodeInputError(null).withBeneficiariesRefreshed(false)
                .withDistributionResult(null)
        setValue(resetState)
    }

    fun startScan(scanType: ScanType, document: Document?) {
        // Only a document whose idType is "PERSONAL_ID" triggers a beneficiary reload; a null
        // document, as requestScan passes, skips it.
        if (document?.idType == "PERSONAL_ID") {
            refreshBeneficiaries()
        }

        // Only a verification document scan stores the document as the selected item; other scan
        // types keep whatever selection the state already holds.
        setValue(
                if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) value.withSelectedItem(document).withScanType(scanType)
                else value.withScanType(scanType)
        )
        val arguments = Bundle()
        // The scanner screen receives the document under "selected_item_key"; with no document the
        // bundle goes out empty.
        if (document != null) {
            arguments.putSerializable("selected_item_key", document)
        }
        navigation.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionScannerScreen), arguments)
    }

    fun clearSelection() {
        setValue(value.withScanningEnabled(true))
    }

    fun distribute(paymentInstrument: PaymentInstrument, beneficiary: Beneficiary?, pin: String?,
                   verificationDocument: Document?, isOffline: Boolean?) {
        launchLoadingSingular {
            // A null beneficiary argument falls back to the one in state; of the verification
            // document only its type is sent.
            distribute.invoke(paymentInstrument, value.householdId, value.beneficiaryId, beneficiary ?: value.beneficiary, value.householdId, verificationDocument?.type, emptyList(), null, value.beneficiary, isOffline)
            // Reached only when the distribution was recorded: the confirmation follows, as distributeInstrument opens it.
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showNSPinsDistributionConfirmationScreen))
        }
    }

    private fun refreshBeneficiaries() {
        launchLoadingSingular {
            // The refreshed flag tells observers that a loaded empty list differs from one never
            // loaded. The state is read after the fetch, so what startScan set meanwhile (scan type,
            // selected document) is kept.
            val beneficiaries = getBeneficiaries()
            setValue(value.withBeneficiaries(beneficiaries).withBeneficiariesRefreshed(true))
        }
    }

    companion object {
        @JvmStatic
        fun showFormattedError(field: BaseNSPinsTeldaTixViewModel, @StringRes errorS: Int, errorData: Array<Any>) {
            // The sound plays before the message is shown; the spread errorData fills the format
            // arguments of the string resource.
            field.soundResources.playError()
            field.messageEvents.showMessage(errorS, *errorData, limit = field.configuredLimit)
        }
    }
}
