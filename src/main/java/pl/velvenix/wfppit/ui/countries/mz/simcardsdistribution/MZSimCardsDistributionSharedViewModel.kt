/*
 * Drives the SIM card distribution flow, keeping one shared flow state that the flow's screens
 * read and change. navigateToScanner has to run first: it sets the scanType and, for a personal
 * ID, reloads the beneficiaries. processCode then pauses scanning, builds the label for the code
 * and passes the normalized text to the document or card handler that scanType selects. A matched
 * ID moves the flow on by flow type, and a matched card returns to the previous screen. distribute
 * records the hand-out and opens the confirmation, and reset clears the state for the next
 * beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import java.util.Locale
import app.payment.Outcome
import extensions.e
import extensions.matchesAcceptableType
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.RemoveWitness
import teldatix.MZSimCardsTeldaTixData

/**
 * Each step assigns a new value built from the with and copy calls of MZSimCardsTeldaTixData,
 * starting from its default instance. The Document objects it holds are changed in place when a
 * scan or prefill sets their number.
 */
class MZSimCardsDistributionSharedViewModel(
    private val distribute: Distribute,
    private val getBeneficiaries: BeneficiaryRepositoryHolderC,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getLastDistributionDate: GetLastDistributionDate,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    private val addWitness: AddWitness,
    private val deleteWitness: RemoveWitness,
    val documentHelper: DocumentHelper,
    private val modifyIdScreenRegistry: SearchFieldsState,
    private val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider,
    private val sessionReader: UserSessionReader,
    configuration: CountrySessionConfig,
) : BaseViewModelData<MZSimCardsTeldaTixData>(
    MZSimCardsTeldaTixData(),
) {

    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * Display duration from the country configuration, passed with the error labels from showError
     * and from processCode's failure path.
     */
    val defaultMessageStyle = configuration.configuration.errorMessagesDuration

    init {
        // Reads the session's flow type once at creation; navigateByFlowType later uses it to pick
        // the screen after a beneficiary is matched.
        launchLoadingSingular {
            val type = sessionReader.flow
            value = value.copy(flowType = type)
        }
    }

    private suspend fun processCardScan(
        scanString: String,
        scannerViewType: ScannerViewType,
    ) {
        val simCardPaymentInstrument = getForDistributionPIByBarcode(
            scanString,
            PaymentInstrumentType.CARD,
            scannerViewType
        )

        // A found card is still refused when its subtype is not among the session's supported
        // subtypes or its status is REPLACED. Both cases show the not-found error and return
        // before the state changes, so the code is not recorded.
        if (simCardPaymentInstrument != null) {
            if (!simCardPaymentInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
                showError(R.string.no_payment_instrument_in_db, true)
                return
            } else if (simCardPaymentInstrument.currentStatus == PaymentInstrumentStatus.REPLACED.code) {
                showError(R.string.no_payment_instrument_in_db, true)
                return
            }
        }
        // Prepends CARD_SCANNED so the newest scan comes first; a null list stays null, while
        // reset stores an empty list so markers are kept after a reset.
        val scannedElements = value.scannedElements?.let {
            listOf(ScanStatus.CARD_SCANNED) + it
        }

        if (simCardPaymentInstrument != null) {
            value = value
                .withCardNumber(scanString)
                .withCardMatched(true)
                .withCardPaymentInstrument(simCardPaymentInstrument)
                .withScannedElements(scannedElements)
            // On a match the card data is kept and the scanner screen is left; resume stays false
            // as processCode set it.
            soundResources.playSuccess()
            navigator.navigateUp()
        } else {
            // On no match the code is still stored but the card fields are cleared, and resume
            // stays false until resumeBarcodeScanning or clearSelection.
            value = value
                .withCardNumber(scanString)
                .withCardMatched(false)
                .withCardPaymentInstrument(null)
                .withScannedElements(scannedElements)
                .withResume(false)
            showError(R.string.no_payment_instrument_in_db, true)
        }
    }

    private fun processDocumentScan(scanString: String, document: Document?) {
        // A null document ends the call with no state change and no error.
        document?.let {
            // Writes the scanned text into the passed Document object itself before storing it in
            // the state.
            document.number = scanString
            val documentValue = value.withDocument(document)
            var scannedElements = value.scannedElements

            scannedElements = scannedElements?.let {
                listOf(ScanStatus.BENEFICIARY_SCANNED) + it
            }
            value = documentValue.withScannedElements(scannedElements)

            // processCode trims the text first, so a blank number means the code held only spaces
            // or nothing.
            if (document.number.isBlank()) {
                showError(
                    R.string.document_id_cannot_be_empty,
                    true
                )
                value = value.withResume(false)
            } else if (document.type == "PERSONAL_ID") {
                val scanedID = document.number
                value = value.withIdNumber(scanedID)
                // Matches case-insensitively against the list loaded by refreshBeneficiaries, so
                // scanned AB12 finds idNumber ab12; a null or empty list matches nothing.
                val ben = value.beneficiaries?.firstOrNull { it.idNumber.equals(scanedID, ignoreCase = true) }
                // When a beneficiary is already selected and the ID belongs to another one, the
                // scan is refused. If the ID matches nobody, this check is skipped and the branch
                // below reports not found.
                if (value.beneficiary?.id != null && ben != null) {
                    if (value.beneficiary?.id != ben.id) {
                        errorSink.showLabel(LabelSink.ErrorMessage(R.string.id_does_not_match_or_cannot_be_found))
                        return
                    }
                }
                if (ben != null) {
                    value = value.withBeneficiary(ben).withBeneficiaryId(ben.id)
                    soundResources.playSuccess()
                    navigateByFlowType(value.flowType)
                } else {
                    showError(
                        R.string.id_not_found,
                        true
                    )
                }
            } else {
                // Document types other than PERSONAL_ID are not matched here and always end as not
                // found.
                showError(
                    R.string.id_not_found,
                    true
                )
            }
        }
    }


    /**
     * Entry point for scanned and typed codes, run in one loading job. Any exception, including an
     * unsupported scanType, ends in an error sound, an error label and a log line.
     */
    fun processCode(
        codeString: String,
        barcodeFormat: Int = -1,
        document: Document?,
        isScanned: Boolean,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA,
    ) {
        launchLoadingSingular {
            try {
                // Locale.ROOT keeps upper-casing independent of the device language; for example "
                // ab12 " becomes "AB12".
                val nonCaseSensitiveString = codeString.uppercase(Locale.ROOT).trim()
                // Setting resume to false first keeps the analyzer from taking more codes while
                // this one is handled.
                val notResumedValue = value.withResume(false)
                value = if (isScanned) {
                    // The NFC check comes first, so an NFC read gets the serial-number label
                    // whatever barcodeFormat is; the default -1 falls through to the generic
                    // label.
                    val label = if (scannerViewType == ScannerViewType.NFC) {
                        stringResources.formatString(R.string.scanned_item_nfc_serial_number, nonCaseSensitiveString)
                    } else if (barcodeFormat == 256) {
                        // 256 is the QR code barcode format
                        stringResources.formatString(R.string.scanned_qr_code_number, nonCaseSensitiveString)
                    } else {
                        stringResources.formatString(R.string.scanned_item_number, nonCaseSensitiveString)
                    }
                    notResumedValue.withScannedCodeLabel(label)
                } else {
                    notResumedValue.withScannedCodeLabel(null)
                }
                // scanType comes from navigateToScanner. It is null after reset, so a code that
                // arrives before the next navigateToScanner call throws and is reported.
                when (value.scanType) {
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> {
                        processDocumentScan(nonCaseSensitiveString, document)
                    }

                    ScanType.CARD_SCAN -> {
                        processCardScan(
                            nonCaseSensitiveString,
                            scannerViewType
                        )
                    }

                    else -> throw UnsupportedOperationException(
                        "${value.scanType} is not supported in MZ SIM cards scanner"
                    )
                }
            } catch (e: Exception) {
                soundResources.playError()
                errorSink.showError(e, defaultMessageStyle)

                logger.e("process code exception: {}", e)
            }
        }
    }

    fun openDistributeScreen() {
        // Pops back to the distribute screen, keeping it on the stack since inclusive is false,
        // then clears the state.
        navigator.popBackStack(R.id.mzSimCardsDistributeScreen, false)
        reset()
    }

    fun reset() {
        // Returns the flow fields to their start values and sets resume to true. scannedElements
        // and beneficiaries end as empty lists rather than null, and witnesses are left unchanged.
        value = value.withBeneficiaryId(null)
            .withIdNumber(null)
            .withBeneficiaries(null)
            .withResume(true)
            .withCardNumber(null)
            .withCardPaymentInstrument(null)
            .withCardMatched(false)
            .withDocument(null)
            .withBeneficiaryDocument(null)
            .withScanType(null)
            .withScannedElements(emptyList())
            .copy(beneficiaries = emptyList())
            .copy(selectedHouseholdId = null).withBeneficiary(null)
            .withScannedCodeLabel(null)
            .withLastDistributionDate(null)
        modifyIdScreenRegistry.reset()
    }

    /*
        Chooses the next screen to show for the given flow type.
    */
    fun navigateByFlowType(flowType: FlowType?) {
        // Only CARDS_DISTRIBUTION leads to a screen; any other flow type, or null, leaves the
        // current screen in place.
        val action = when (flowType) {
            FlowType.CARDS_DISTRIBUTION -> {
                ActionOnlyNavDirections(R.id.showMZSimCardsBeneficiaryScreen)
            }

            else -> null
        }
        action?.let {
            navigator.navigateDirections(it)
        }
    }

    fun navigateToScanner(
        type: ScanType,
        document: Document? = null
    ) {
        // The personal ID match needs the beneficiary list, so it is reloaded in its own loading
        // job; the navigation below does not wait for it.
        if (document?.type == "PERSONAL_ID") {
            refreshBeneficiaries()
        }
        // Only a document scan replaces the stored document; a card scan keeps the current one,
        // whose type distribute later sends.
        value = if (type == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            value.withDocument(document)
                .withScanType(type)
        } else {
            value.withScanType(type)
        }
        val actionCamera = ActionOnlyNavDirections(R.id.showMZSimCardsScannerScreen)
        val bundle = Bundle()
        // The document, when given, is also handed to the scanner screen as a serializable
        // argument under selected_item_key.
        document?.let { bundle.putSerializable("selected_item_key", document) }
        navigator.navigateAction(actionCamera, bundle)
    }

    /** The flow state the scanner screen observes. */
    val state get() = liveData

    /**
     * Scanning resumes: the scanned label is cleared and the analyzer takes codes again. The
     * scanner view type is the screen's; the state does not keep it.
     */
    fun resumeBarcodeScanning(scannerViewType: ScannerViewType) {
        value = value.withResume(true).withScannedCodeLabel(null)
    }

    /** Clears the criteria of an earlier search, so a new search starts from empty fields. */
    fun clearSearchState() = modifyIdScreenRegistry.reset()

    fun refreshBeneficiaries() {
        launchLoadingSingular {
            // Replaces the whole list; processDocumentScan and performBeneficiaryValidation search
            // it.
            val beneficiaries = getBeneficiaries.beneficiariesRepository.getBeneficiaries()
            value = value.copy(beneficiaries = beneficiaries)
        }
    }

    fun clearSelection() {
        value = value.withResume(true)
            .withScannedCodeLabel(null)
    }

    fun prefillPersonalIdDocument() {
        // The flag is true when the ID number is missing, so the prefill runs only for a
        // beneficiary with a non-blank ID.
        val doesBeneficiaryHasIdNumber = value.beneficiary?.idNumber.isNullOrBlank()
        if (!doesBeneficiaryHasIdNumber) {
            // Sets the number on the helper's PERSONAL_ID document object and makes that document
            // current.
            val personalIdDocument = documentHelper.findDocumentByType("PERSONAL_ID").apply {
                number = this@MZSimCardsDistributionSharedViewModel.value.beneficiary?.idNumber ?: ""
            }
            value = value.withDocument(personalIdDocument)
        }
    }

    fun showError(
        @StringRes messageId: Int,
        playSound: Boolean,
        vararg args: Any,
    ) {
        // args fill the message's placeholders and are passed on as a list.
        if (playSound) {
            soundResources.playError()
        }
        errorSink.showLabel(
            LabelSink.ErrorMessage(messageId, args.toList()),
            false,
            defaultMessageStyle,
        )
    }

    fun distribute(
        paymentInstrument: PaymentInstrument,
        idNumber: String?,
        beneficiaryId: String?,
        beneficiary: Beneficiary?,
        sendDocumentType: Boolean?,
    ) {
        launchLoadingSingular {
            try {
                // Sends the given card and beneficiary along with the state's household, document
                // type, witnesses (an empty list when none), beneficiary document and selected
                // beneficiary. Only a call that returns without throwing reaches the confirmation
                // screen.
                distribute.invoke(
                    paymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    value.selectedHouseholdId,
                    value.document?.type,
                    value.witnesses ?: emptyList(),
                    value.beneficiaryDocument,
                    value.beneficiary,
                    sendDocumentType,
                )
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZSimCardsConfirmationScreen))
            } catch (e: Exception) {
                logger.e("Distribute error", e)
                // A UseCaseException carries its own message resource; any other error is shown
                // with no display style.
                if (e is UseCaseException) {
                    errorSink.showLabel(LabelSink.ErrorMessage(e.messageResId))
                } else {
                    errorSink.showError(e, null)
                }
            }
        }
    }

    fun getLastDistributionDate(beneficiaryId: String?) {
        launchLoadingSingular {
            // Loads at most once per flow, since any stored outcome skips the query until reset
            // clears it.
            if (value.lastDistributionDate != null) {
                return@launchLoadingSingular
            }
            // A null beneficiaryId does nothing.
            val id = beneficiaryId ?: return@launchLoadingSingular
            val date = getLastDistributionDate.invoke(id)
            // A missing date is stored as Failure(null), so a lookup that found no date differs
            // from one not yet made.
            value = value.withLastDistributionDate(
                if (date != null) Outcome.Success(date) else Outcome.Failure(null)
            )
        }
    }

    fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            try {
                // The id is stored before the lookup, so it stays set even when no beneficiary
                // matches.
                value = value.withBeneficiaryId(beneficiaryId)
                // single throws NoSuchElementException when no beneficiary has this id, and that
                // is caught below. With a null list the beneficiary becomes null instead.
                val beneficiary = value.beneficiaries?.single { it.id == beneficiaryId }
                value = value.withBeneficiary(beneficiary)

                // A SEARCH_BY_FIELDS document leads to the collector search instead of the flow
                // screen.
                if (value.document?.type == "SEARCH_BY_FIELDS") {
                    navigator.navigateDirections(
                        ActionOnlyNavDirections(R.id.showMZSimCardsSearchByCollectorScreen)
                    )
                } else {
                    // at this stage flow depends only on the scanned doc type
                    prefillPersonalIdDocument()
                    navigateByFlowType(value.flowType)
                }
            } catch (e: NoSuchElementException) {
                // The error plays no sound, and resume is set to false.
                showError(R.string.beneficiary_not_found, false)
                value = value.withResume(false)
            }
        }
    }

    /** The witness use cases, as the witness screens call them. */
    val addWitnessUseCase: AddWitness get() = addWitness
    val removeWitnessUseCase: RemoveWitness get() = deleteWitness

    /** Loads the beneficiaries when the flow's first screen opens. */
    fun load() = refreshBeneficiaries()

    /** The confirmation's continue: back to the flow's first screen with the state cleared. */
    fun submit() = openDistributeScreen()
}
