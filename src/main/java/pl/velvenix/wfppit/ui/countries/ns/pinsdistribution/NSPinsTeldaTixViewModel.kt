/*
 * Handles codes read by the scanner on a distribution screen and checks beneficiary documents,
 * cards and PINs against local data. Each code goes through processCode, which normalises the text
 * and dispatches on the view state's current scan type to one of three private handlers. The
 * handlers look the code up, record the outcome in the shared _viewState and move between scanner
 * screens. A personal ID is matched against the beneficiaries already in the state and passed to
 * continueIdNumberValidation. That method stores the beneficiary only when both a card and a PIN
 * are registered for the beneficiary's household.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.reportError
import extensions.e
import pl.velvenix.wfppit.mvvm.launchInScope
import extensions.matchesAcceptableType
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.invoke
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ScannerDirections
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import subtypes.GetSupportedSubTypes

/**
 * Hilt-injected view model that adds scan handling to its base class; the base class receives the
 * distribute, beneficiary, configuration, sound and string dependencies.
 */
@HiltViewModel
class NSPinsTeldaTixViewModel @Inject internal constructor(
        getPIByHouseholdId: GetPIByHouseholdId,
        getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
        getSupportedSubTypes: GetSupportedSubTypes,
        getPIByBarcode: GetPIByBarcode,
        distribute: Distribute,
        getBeneficiaries: GetBeneficiaries,
        sessionReader: UserSessionReader,
        documentHelper: DocumentHelper,
        configuration: CountrySessionConfig,
        getPIStatus: GetPIStatus,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider
) : BaseNSPinsTeldaTixViewModel(distribute, getBeneficiaries, configuration, soundResources, stringResources) {

    /**
     * The interactor references are kept in private fields because the constructor parameters are
     * plain parameters, not properties.
     */
    private val pinsByHouseholdId = getPIByHouseholdId
    private val distributionPinsByBarcode = getForDistributionPIByBarcode
    private val supportedSubTypes = getSupportedSubTypes
    private val pinByBarcode = getPIByBarcode
    protected val documentHelper = documentHelper
    private val pinStatus = getPIStatus

    /**
     * Copies the session's flow type into the view state once, when the view model is created,
     * inside the base class's loading launcher.
     */
    init {
        launchLoadingSingular {
            _viewState.value = _viewState.value.copy(flowType = sessionReader.flow)
        }
    }

    /**
     * Entry point for every code, whether typed or scanned; all work runs in a coroutine, so
     * callers return at once.
     */
    fun processCode(codeString: String, isScanned: Boolean, scannerViewType: ScannerViewType, barcodeFormat: Int, document: Document?) {
        launchInScope {
            try {
                // Upper-casing with Locale.ROOT keeps lookups independent of the device language,
                // and trimming drops stray whitespace from manual entry or scanner output. For
                // example, " ab12 " becomes "AB12".
                val code = codeString.uppercase(Locale.ROOT).trim()
                val state = _viewState.value.withScanning(false)
                // A confirmation message is built only for scanned input; manual entry sets the
                // scan message to null.
                val message = if (isScanned) {
                    when {
                        scannerViewType == ScannerViewType.NFC -> stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
                        // 256 is the QR code barcode format
                        barcodeFormat == 256 -> stringResources.formatString(R.string.scanned_qr_code_number, code)
                        else -> stringResources.formatString(R.string.scanned_item_number, code)
                    }
                } else {
                    null
                }

                _viewState.value = state.withScanMessage(message)

                // The branch is chosen by the scan type already in the state, not by the caller.
                // Any other scan type leaves only the message and scanning flag updated.
                when (_viewState.value.scanType) {
                    ScanType.DOCUMENT -> processDocumentScan(code, document)
                    ScanType.CARD -> processCardScan(code, scannerViewType)
                    ScanType.PIN -> processPINScan(code, scannerViewType)
                    else -> Unit
                }
            } catch (ex: Exception) {
                // Any exception from lookup or navigation is caught here, so one bad code plays
                // the error sound and is reported instead of ending the coroutine.
                soundResources.playError()
                reportError(errorSink, ex, errorMapper)
                logger.e("process code exception: {}", ex)
            }
        }
    }

    private suspend fun processCardScan(codeString: String, type: ScannerViewType) {
        // Looks the card up by barcode. A card whose status is REPLACED is rejected with the same
        // "not in database" error as a missing card.
        val pfc = pinByBarcode(codeString, PaymentInstrumentType.CARD, type)

        if (pfc != null) {
            if (pfc.status == PaymentInstrumentStatus.REPLACED.value) {
                showFormattedError(R.string.no_payment_instrument_in_db)
                return
            }
        }
        // CARD_SCANNED is appended only when the state already holds a status list; if the list is
        // null, null is written back and no status is recorded.
        var status: List<ScanStatus>? = null
        _viewState.value.scanStatuses?.let {
            status = it + ScanStatus.CARD_SCANNED
        }

        // The lookup only counts as a match when the returned barcode equals the state's
        // scannedCode, not just the code that was typed or scanned. A null result or null barcode
        // counts as no match.
        val cardScanned = pfc?.barcode?.equals(_viewState.value.scannedCode) == true
        if (pfc == null || !cardScanned) {
            // On failure the typed code is still stored, so the screen can show it, while the
            // instrument is cleared and scanning stops.
            _viewState.value = _viewState.value.withCardCode(codeString).withCardFound(false).withCardInstrument(null).withScanStatuses(status).withScanning(false)
            showFormattedError(R.string.no_payment_instrument_in_db)
        } else {
            _viewState.value = _viewState.value.withCardCode(codeString).withCardFound(true).withCardInstrument(pfc).withScanStatuses(status)
            soundResources.playSuccess()
            // When a linked PIN code exists, its status is fetched as CARD type before leaving for
            // the PIN scan screen.
            _viewState.value.linkedPinCode?.let {
                checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
            }
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showNSPinsDistributionScanPinScreen))
        }
    }

    private suspend fun processPINScan(codeString: String, type: ScannerViewType) {
        // PINs use the distribution lookup. A found PIN must match a supported subtype and must
        // not be REPLACED; either failure stops here with the "not in database" error.
        val p = distributionPinsByBarcode(codeString, PaymentInstrumentType.PIN, type)

        if (p != null) {
            if (p.matchesAcceptableType(supportedSubTypes())) {
                if (p.status == PaymentInstrumentStatus.REPLACED.value) {
                    showFormattedError(R.string.no_payment_instrument_in_db)
                    return
                }
            } else {
                showFormattedError(R.string.no_payment_instrument_in_db)
                return
            }
        }
        var status: List<ScanStatus>? = null
        _viewState.value.scanStatuses?.let {
            status = it + ScanStatus.PIN_SCANNED
        }

        // As with cards, success requires the found barcode to equal the state's scannedCode.
        val pinScanned = p?.barcode?.equals(_viewState.value.scannedCode) == true
        if (p == null || !pinScanned) {
            _viewState.value = _viewState.value.withPinCode(codeString).withPinFound(false).withPinInstrument(null).withScanStatuses(status).withScanning(false)
            showFormattedError(R.string.no_payment_instrument_in_db)
        } else {
            _viewState.value = _viewState.value.withPinCode(codeString).withPinFound(true).withPinInstrument(p).withScanStatuses(status)
            soundResources.playSuccess()
            // A matching PIN returns to the previous screen instead of opening another scanner.
            navigator.navigateUp()
        }
    }

    private suspend fun processDocumentScan(codeString: String, document: Document?) {
        // Without a document description there is nothing to parse, so the call ends silently.
        if (document == null) return

        _viewState.value = _viewState.value.withDocument(document)
        var status: List<ScanStatus>? = null
        _viewState.value.scanStatuses?.let {
            status = it + ScanStatus.BENEFICIARY_SCANNED
        }
        _viewState.value = _viewState.value.withScanStatuses(status)

        // The raw code is handed to the document, which derives its number. A blank or null number
        // stops the flow with an error before any type-specific matching.
        document.setScannedValue(codeString)
        if (document.number().isNullOrBlank()) {
            showFormattedError(R.string.document_id_cannot_be_empty)
            _viewState.value = _viewState.value.withScanning(false)
            return
        }

        // Document type strings are compared exactly, so any other type updates only the stored
        // document and statuses.
        if (document.type == "PERSONAL_ID") {
            val number = document.number()
            _viewState.value = _viewState.value.withPersonalIdNumber(number)

            // Collects one entry per matching personal document, not per beneficiary. A
            // beneficiary holding two documents with number "X1" therefore yields two entries and
            // opens the chooser.
            val list: MutableList<PersonalDocumentWithBeneficiary> = mutableListOf()
            _viewState.value.beneficiaries?.let {
                for (b in it) {
                    for (pd in b.personalDocuments) {
                        if (pd.idNumber.equals(number)) {
                            list.add(PersonalDocumentWithBeneficiary(pd, b))
                        }
                    }
                }
            }

            // Zero or one match goes straight to validation. With zero matches the beneficiary is
            // null, which validation reports as "id not found". Two or more matches let the user
            // pick in a dialog.
            if (list.size < 2) {
                val bhp: Beneficiary? = list.singleOrNull()?.beneficiary
                continueIdNumberValidation(bhp)
            } else {
                navigator.navigateDirections(
                        ScannerDirections.showChooseDocumentDialog(list.toTypedArray())
                )
            }

        } else if (document.type == "HOUSEHOLD_ID") {
            val number = document.number()
            // The household ID must equal the householdId of the selected beneficiary's first
            // membership; any later memberships are ignored. If no beneficiary is selected, the
            // comparison fails.
            if (number.equals(_viewState.value.selectedBeneficiary?.householdMembership?.firstOrNull()?.householdId)) {
                _viewState.value = _viewState.value.withHouseholdId(number)
                navigator.navigateUp()
            } else {
                showFormattedError(R.string.id_not_found)
                // On a mismatch the scanned number is shown as the scan message so the user sees
                // what was read.
                _viewState.value = _viewState.value.withScanning(false).withScanMessage(number)
            }
        }
    }

    /**
     * Fetches the instrument status by code and stores it on the card or PIN side according to
     * type; any other type leaves the state unchanged.
     */
    override suspend fun checkPaymentInstrumentStatus(cardCode: String, type: PaymentInstrumentType) {
        val status = pinStatus(cardCode)
        _viewState.value = when (type) {
            PaymentInstrumentType.CARD -> {
                _viewState.value.withCardStatus(status)
            }
            PaymentInstrumentType.PIN -> {
                _viewState.value.withPinStatus(status)
            }
            else -> _viewState.value
        }
    }

    override suspend fun continueIdNumberValidation(bhp: Beneficiary?) {
        // Only the first household membership is used, and its number serves as the household key
        // for the instrument lookups below.
        val membershipId = bhp?.householdMembership?.firstOrNull()?.number
        if (bhp == null || membershipId == null) {
            showFormattedError(R.string.id_not_found)
            return
        }
        // Both a card and a PIN must be registered for the household; if either one is missing,
        // nothing is stored in the state.
        val card = pinsByHouseholdId.repository.findByHouseholdId(membershipId, PaymentInstrumentType.CARD)
        val pin = pinsByHouseholdId.repository.findByHouseholdId(membershipId, PaymentInstrumentType.PIN)
        if (card == null || pin == null) {
            // Pops back to the distribution screen without removing it. The error is raised in a
            // separate coroutine 200 ms later, so this method returns without waiting for it.
            navigator.popBackStack(R.id.nsPinsDistributionScreen, false)
            launchInScope {
                delay(200)
                showFormattedError(R.string.beneficiary_does_not_have_any_assigned_cards_or_pins)
            }
        } else {
            // The beneficiary, its ID, the membership ID and both assigned instruments are written
            // in one state update before returning to the distribution screen.
            _viewState.value = _viewState.value.withMembershipId(membershipId).withBeneficiary(bhp).withBeneficiaryId(bhp.id).withAssignedCard(card).withAssignedPin(pin)
            soundResources.playSuccess()

            navigator.popBackStack(R.id.nsPinsDistributionScreen, false)
        }
    }
}
