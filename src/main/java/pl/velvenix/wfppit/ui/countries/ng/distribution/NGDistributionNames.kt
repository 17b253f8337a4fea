package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.NavigationController
import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import extensions.e
import extensions.showError
import extensions.showErrorMessage
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.ui.AppBarConfiguration
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

// Members the Nigeria distribution screens read under these names; each hands on to the one that holds it.

/** The fragment's activity, child fragment manager and view, under the short names the NG screens call. */
internal fun BaseFragment.j(): FragmentActivity? = activity
internal fun BaseFragment.V(): FragmentActivity = requireActivity()
internal fun BaseFragment.o(): FragmentManager = childFragmentManager
internal val BaseFragment.Y: View? get() = view

/** The app bar configuration, read as a call. */
internal operator fun AppBarConfiguration.invoke(): AppBarConfiguration = this

/** The session's selected subtype, read as a getter call. */
internal fun UserSessionReader.getSelectedSubType() = selectedSubType

/** The generic distribute view model's reset when the NG flow starts again. */
internal fun BaseDistributeViewModel.resetState() = resetAll()

/** The document of a verification method (household id or name, personal id...) or of an id type. */
internal fun DocumentHelper.documentFor(type: String?): Document =
    if (type in verificationMethodTypes) loadDocument(type!!) else findDocumentByType(type)

private val verificationMethodTypes = setOf("HOUSEHOLD_ID", "HOUSEHOLD_NAME", "PERSONAL_ID", "MULTIPLE_DOCUMENTS", "SEARCH_BY_FIELDS")

internal fun DocumentHelper.findDocument(idType: String?): Document = findDocumentByType(idType)

/** The view model's flow state as the screens observe it. */
internal val BaseNGDistributeViewModel.state: LiveData<DistributeSharedData> get() = liveData
internal val BaseNGDistributeViewModel.distributeData: LiveData<DistributeSharedData> get() = liveData

/** Replaces the flow's state. */
internal fun BaseNGDistributeViewModel.update(newValue: DistributeSharedData) = setStateToValue(newValue)
internal fun BaseNGDistributeViewModel.updateDistributeSharedData(newValue: DistributeSharedData) = setStateToValue(newValue)

/** Leaves the flow: back to its first screen, everything picked cleared. */
internal fun BaseNGDistributeViewModel.reset() = resetFields()

/** Starts a scan of [type]; the document scans and identification hand their document on. */
internal fun BaseNGDistributeViewModel.startScan(type: ScanType, document: Document?) = onScanResult(type, document)
internal fun BaseNGDistributeViewModel.startIdentificationScan(type: ScanType, document: Document?) = navigateToIdentification(type, document)

/** A scan started from a screen (after the camera permission), with no document of its own. */
internal fun BaseNGDistributeViewModel.onScanResult(type: ScanType, thirdPartyResult: Any?) = onScanResult(type, null as Document?)

/** The scanner is ready for the next code: loading and the last code's label cleared. */
internal fun BaseNGDistributeViewModel.restart() = setStateToValue(state.withLoading(false).withResume(true).withScannedCodeLabel(null))

/**
 * Distributes what the flow hands out to the chosen beneficiary, as the card and PIN listeners do: in the cards flow
 * the card scanned on the card screen and the PIN scanned with it, in the PINs flow the PIN.
 */
internal fun NGDistributeViewModel.distribute() {
    val current = state
    val pin = current.pinPaymentInstrument ?: return
    val card = current.cardPaymentInstrument.takeIf { current.flowType == FlowType.CARDS_DISTRIBUTION }
        ?: return BaseNGDistributeViewModel.distribute(this, pin, beneficiaryId = current.beneficiaryId, completelyNewCollector = false)
    // The card is handed out first, and only then the PIN, whose distribution opens the one confirmation (two
    // distributions at once would each open it, the second one possibly after the user has left it).
    viewModelScope.launch {
        try {
            value.run {
                distributeInteractor(card, null, current.beneficiaryId, null, selectedHouseholdId, document?.type,
                    witnesses.orEmpty(), beneficiaryDocument, this.beneficiary, false)
            }
        } catch (e: Exception) {
            logger.e("Distribute error", e)
            if (e is UseCaseException) errorSink.showErrorMessage(e.messageResId) else errorSink.showError(e, null)
            return@launch
        }
        BaseNGDistributeViewModel.distribute(this@distribute, pin, beneficiaryId = current.beneficiaryId, completelyNewCollector = false)
    }
}

/** The four digits typed match the household's card: the scanned elements are kept and the PIN screen opens. */
internal fun processCardLastDigits(viewModel: NGDistributeViewModel, scannedElements: List<ScanStatus>?): suspend CoroutineScope.() -> Unit = {
    viewModel.setStateToValue(viewModel.state.withScannedElements(scannedElements))
    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showNGDistributePinsBeneficiaryScreen))
}

/** The digits screen's view model. */
internal fun BaseNGDistributeScreen.getDistributeSharedVm(): NGDistributeViewModel = distributeSharedVm

/** The scan of the household's card from its beneficiary screen. */
internal fun NGDistributeCardsBeneficiaryScreen.launchStartGoogleScanAndMove() = startScanning(ScanType.CARD_SCAN)

/** The PIN screen's card mailer scan, digits entry and PIN scan: each opens its screen with the scan type set. */
internal fun NGDistributePinsBeneficiaryScreen.navigateTo(actionId: Int) {
    when (actionId) {
        R.id.action_distribution_pins_scan_barcode -> startScanning(ScanType.CARD_MAILER_SCAN)
        R.id.action_distribution_pins_scan_pin -> startScanning(ScanType.PIN_SCAN)
        else -> distributeSharedVm.navigator.navigate(ActionOnlyNavDirections(actionId))
    }
}

/** The distribute button runs the distribution at once. */
internal fun BaseNGDistributeScreen.confirmDistribution(block: () -> Unit) = block()

/** The state has a chosen beneficiary. */
internal val DistributeSharedData.hasBeneficiary: Boolean get() = beneficiary != null

/** The documents line of the beneficiary card: the id type's label and the documents scanned. */
internal fun BeneficiaryInfoView.setDocuments(idType: String, documents: List<Document?>) = addDocuments(idType, documents)

/** The beneficiary card's name. */
internal var BeneficiaryInfoView.beneficiaryName: String?
    get() = null
    set(value) = setBeneficiaryName(value)

/** The voucher subtypes under the names the confirmation compares, as the generic confirmation pairs them. */
internal val PaymentInstrumentSubType.Companion.VOUCHER get() = PaymentInstrumentSubType.RTE_VOUCHER
internal val PaymentInstrumentSubType.Companion.VOUCHER_SHEETS get() = PaymentInstrumentSubType.HOT_MEAL_VOUCHER

/** The flow's state under the name the digits screen reads it by. */
internal fun BaseNGDistributeViewModel.getValue(): DistributeSharedData = value

/** The session the screens read the distributor and the subtype from. */
internal val BaseNGDistributeScreen.sessionReader: NGSessionReader get() = NGSessionReader(session)

internal class NGSessionReader(private val session: UserSessionReader) {
    @Suppress("UNCHECKED_CAST")
    val userLiveData: LiveData<User?> get() = session.userLiveData as LiveData<User?>
    val selectedSubType: PaymentInstrumentSubType? get() = session.selectedSubType
}

/** The confirmation's OK: the distribution is done, the flow starts again from its first screen. */
internal fun NGConfirmationScreen.confirm() = distributeSharedVm.resetFields()

/** A document's type and number, in the calls the confirmation makes. */
internal fun Document.type(): String = type
internal fun Document.setIdNumber(number: String) { idNumber = number }
internal val Document.title: String get() = name

/** The household a beneficiary belongs to, as its number. */
internal val HouseholdMembership.householdNumber: String get() = householdId

/** A date as the confirmation shows it. */
internal fun String.formatSimpleDate(): String = pl.velvenix.wfppit.utils.formatSimpleDate(this)

/** The witnesses the beneficiary screen lists. */
internal var BeneficiaryWitnessesAdapter.witnesses: List<Witness>?
    get() = currentList
    set(value) = submitList(value)

/** A household's card or PIN as the card and PIN tiles show it: its number, batch (box and sequence) and dates. */
internal val PaymentInstrument.primaryNumber: String? get() = cardNumber
internal val PaymentInstrument.secondaryNumber: String? get() = scopecardNumber
internal val PaymentInstrument.prefix: String? get() = boxNumber
internal val PaymentInstrument.suffix: String? get() = sequence
internal val PaymentInstrument.issueDate: String? get() = createDate
internal fun PaymentInstrument.batchNumber(): String? = boxNumber
internal fun PaymentInstrument.batchCount(): String? = sequence
internal val PaymentInstrument.activationDate: String? get() = createDate
internal val PaymentInstrument.creationDate: String? get() = createDate
internal val PaymentInstrument.expirationDate: String? get() = expiryDate
internal val PaymentInstrument.lastDigits: String? get() = lastNumberDigits
internal val PaymentInstrument.productType: String? get() = subType?.code

/** When a distributed card was handed over. */
internal val CardStatus.dateTime: String? get() = (this as? CardStatus.Distributed)?.distributedAt

/** The card tile of the card screen, its values in the places the other countries' card screens hand them. */
internal fun CardInfoView.setCardDetails(
    cardInformation: List<CardInformation>?,
    householdId: String?,
    batch: String?,
    cardNumber: String?,
    expiryDate: String?,
    serialNumber: String?,
    maskedCardNumber: Boolean,
) = setCardInfo(cardInformation, householdId, batch, cardNumber, expiryDate, serialNumber, maskedCardNumber)

/** The card tile of the PIN screen: the configured fields, the household and the PIN's batch. */
internal fun CardInfoView.setCardInfo(
    cardInformation: List<CardInformation>?,
    country: String?,
    programme: String?,
    dateIssued: String?,
    dateExpired: String?,
    productType: String?,
) = setCardInfo(
    visibleItems = cardInformation,
    household = country,
    batch = programme,
    box = null,
    sequence = null,
    referenceNumber = null,
)

/** The camera of the scanner screen, built from the names it passes. */
internal fun CameraUtils(context: Context, lifecycleOwner: LifecycleOwner, viewFinder: PreviewView, scannerMode: String?) =
    CameraUtils(context, lifecycleOwner, viewFinder, scannerMode)

/** The NFC reader's tag listener and its start and stop, under the names the scanner screen calls. */
internal var NFCUtils.onTagReadListener: ((String) -> Unit)?
    get() = onTagRead
    set(value) { onTagRead = value }
internal fun NFCUtils.enableNFCForegrounIntentProcessing() = startNFCScanning()
internal fun NFCUtils.disableForegroundNfcProcessing() = stopNFCScanning()

/** A code read by the NFC reader or typed, with whether the scanner read it. */
internal fun NGDistributeViewModel.processCode(
    codeString: String,
    document: Document?,
    fromScanner: Boolean,
    scannerViewType: ScannerViewType,
) = processCode(codeString, -1, document, fromScanner, scannerViewType)

/** Work started on the screen's lifecycle scope. */
internal fun LifecycleCoroutineScope.b(block: suspend CoroutineScope.() -> Unit) = launch(block = block)

/** The flow's events: a cancel (the camera refused) leaves the scanner. */
internal val BaseNGDistributeViewModel.events: NGFlowEvents get() = NGFlowEvents(this)

internal class NGFlowEvents(private val viewModel: BaseNGDistributeViewModel) {
    fun cancel() = viewModel.navigator.navigateUp()
}

/** Which scan types the scanner's "trouble scanning" button answers: the card mailer's opens the digits entry. */
internal val NGDistributeScannerScreen.Companion.ScanTypeSwitchMap: NGScanTypeSwitchMap get() = NGScanTypeSwitchMap

internal object NGScanTypeSwitchMap {
    val scanTypeIndex: IntArray = IntArray(ScanType.values().size).also { it[ScanType.CARD_MAILER_SCAN.ordinal] = 1 }
}

// The view model's calls in the names it makes them.

/** Whether a household id list (one or more ids) holds the selected household; none selected matches any. */
internal fun String.contains(householdId: String?): Boolean =
    householdId.isNullOrEmpty() ||
        Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(householdId) + "(?![\\p{L}\\p{N}])").containsMatchIn(this)

/** Opens a destination of the flow with its options. */
internal fun NavigationController.navigateTo(@IdRes resId: Int, navOptions: NavOptions?) = navigate(resId, navOptions = navOptions)

/** A payment instrument looked up by its scanned code, type and the device that read it. */
internal suspend fun PaymentInstrumentFinder.findPaymentInstrument(
    barcodeId: String,
    paymentInstrumentType: PaymentInstrumentType,
    scanDevice: ScannerViewType,
) = findPaymentInstrument(barcode = barcodeId, type = paymentInstrumentType, scannerViewType = scanDevice)

internal suspend operator fun GetForDistributionPIByBarcode.invoke(
    barcodeId: String,
    paymentInstrumentType: PaymentInstrumentType,
    scanDevice: ScannerViewType,
) = invoke(barcode = barcodeId, type = paymentInstrumentType, scannerViewType = scanDevice)

/** The state with a new card or PIN status, beneficiary, household card or PIN, or household name. */
internal fun DistributeSharedData.withCardStatus(newCardStatus: CardStatus?) = withCardStatus(cardStatus = newCardStatus)
internal fun DistributeSharedData.withPinStatus(newPinStatus: CardStatus?) = withPinStatus(pinStatus = newPinStatus)
internal fun DistributeSharedData.withBeneficiary(newBeneficiary: Beneficiary?) = withBeneficiary(beneficiary = newBeneficiary)
internal fun DistributeSharedData.withSelectedHouseholdCard(newCard: PaymentInstrument?) =
    withSelectedHouseholdCard(selectedHouseholdCard = newCard)
internal fun DistributeSharedData.withSelectedHouseholdPin(newPin: PaymentInstrument?) = withSelectedHouseholdPin(selectedHouseholdPin = newPin)
internal fun DistributeSharedData.withSelectedHouseholdName(newHouseholdName: String?) =
    withSelectedHouseholdName(selectedHouseholdName = newHouseholdName)

/** A document's shown name. */
internal val Document.displayName: String get() = displayName()
