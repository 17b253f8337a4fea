/*
 * Handles the codes an operator scans or types while distributing scope cards, and moves the
 * screen state from a matched card or identity document to a chosen beneficiary and household.
 * `processCode` normalises a code and, by the current scan type, hands it to the card path or the
 * document path. The document path continues through `validateIdNumber` and
 * `continueIdNumberValidation`. Picks made on the screens go through `validateBeneficiary` and
 * `validatePendingBeneficiariesList`. All of these read and replace the shared `value` state with
 * `with*` copies, and they navigate by the `flowType` stored at start-up.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import com.google.mlkit.vision.barcode.common.Barcode
import java.util.Locale
import extensions.matchesAcceptableType
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD as GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD as GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.RemoveWitness

/**
 * Adds card, document and beneficiary matching on top of the base distribute view model, which
 * supplies `value`, `navigator`, `showError`, `errorSink` and `navigateToFlow`. Most entry points
 * run their work inside `launchLoadingSingular`.
 */
class MZScopecardsDistributeViewModel(
        private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
        private val getPIByHouseholdId: GetPIByHouseholdId,
        distribute: Distribute,
        private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
        getBeneficiaries: GetBeneficiaries,
        private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
        modifyIdScreenRegistry: SearchFieldsState,
        private val sessionReader: UserSessionReader,
        documentHelper: DocumentHelper,
        configuration: CountrySessionConfig,
        private val getSupportedSubTypes: PaymentSubTypeProvider,
        val addWitness: AddWitness,
        private val deleteWitness: RemoveWitness,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider,
) : BaseMZScopecardsDistributeViewModel(distribute, getBeneficiaries, modifyIdScreenRegistry, documentHelper, configuration, soundResources, stringResources) {

    private val logger = LoggerFactory.getLogger(javaClass)

    /** The remove-witness use case, under the name the witnesses list reads it by. */
    val witnessesHelper: RemoveWitness get() = deleteWitness

    /**
     * Copies the session's flow type into the state, because every later
     * `navigateToFlow(value.flowType)` call reads it from there.
     */
    init {
        launchLoadingSingular {
            val flowType = sessionReader.flow
            value = value.copy(flowType = flowType)
        }
    }

    /**
     * Looks up the instrument by barcode as a card for the given scanner type. It accepts the card
     * when the card's household equals the selected household, or when pre-assigned checking is
     * switched off in the configuration.
     */
    private suspend fun processCardScan(code: String, scannerViewType: ScannerViewType) {
        val paymentInstument = getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, scannerViewType)
        // The stored card number is the instrument's own card number only when scope cards are
        // enabled and an instrument was found. For example, code "X1" with cardNumber "C7" stores
        // "C7", and with a null cardNumber it stores "X1". With no instrument found, the raw code
        // is always stored.
        val actualCardNumber = if (configuration.hasScopeCard() && paymentInstument != null) {
            paymentInstument.cardNumber ?: code
        } else {
            code
        }
        val pi = paymentInstument
        // An instrument whose subtype is outside the supported list, or whose status is REPLACED,
        // is reported as not found, and the state is left unchanged.
        if (pi != null && !pi.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showError(R.string.no_payment_instrument_in_db, true)
        } else if (pi != null && pi.currentStatus == PaymentInstrumentStatus.REPLACED.code) {
            showError(R.string.no_payment_instrument_in_db, true)
        } else {
            value.apply {
                // Puts CARD_SCANNED at the front of the history, so the newest scan comes first. A
                // null history stays null.
                val newScannedElements = scannedElements?.let { listOf(ScanStatus.CARD_SCANNED) + it }
                // The household ids are compared case-insensitively. A missing instrument or a
                // missing household id gives false.
                val areCardAndHouseholdMatched =
                        paymentInstument?.householdId?.equals(selectedHouseholdId, ignoreCase = true) == true
                val isSkipped = !configuration.configuration.verifyPreAssignedPI.verifyPreAssignedPI

                // On success, stores the card and the instrument and returns to the previous
                // screen.
                if (paymentInstument != null && (areCardAndHouseholdMatched || isSkipped)) {
                    value = withCardNumber(actualCardNumber)
                            .withCardMatched(true)
                            .withCardPaymentInstrument(paymentInstument)
                            .withScannedElements(newScannedElements)
                    soundResources.playSuccess()
                    navigator.navigateUp()
                } else {
                    // On failure, the scanned number is still recorded, but the instrument is
                    // cleared and resume is turned off before the error is shown.
                    value = withCardNumber(actualCardNumber)
                            .withCardMatched(false)
                            .withCardPaymentInstrument(null)
                            .withScannedElements(newScannedElements)
                            .withResume(false)
                    showError(R.string.no_payment_instrument_in_db, true)
                }
            }
        }

    }

    /**
     * A null document means there is no field to fill, so the scan is dropped without any message.
     */
    private suspend fun processDocumentScan(code: String, document: Document?) {
        if (document == null) {
            return
        }
        // Writes the code into the document object itself before that object is stored in the
        // state.
        document.value = code

        value.run {
            value = withDocument(document)
                    .withScannedElements(scannedElements?.let {
                        listOf(ScanStatus.BENEFICIARY_SCANNED) + it
                    })
        }
        // The code was already trimmed in `processCode`, so a blank value here means the input was
        // empty or held only whitespace.
        if (document.value.isBlank()) {
            showError(R.string.document_id_cannot_be_empty, true)
            value = value.withResume(false)
        } else {
            validateIdNumber(document.value)
        }
    }

    /**
     * Gathers every beneficiary who shares the selected one's exact, case-sensitive name, leaving
     * out the ids already listed as filtered duplicates. It then decides whether the match can be
     * validated directly or needs the operator to pick a collector.
     */
    private suspend fun validatePendingBeneficiariesList(
            selectedBeneficiary: Beneficiary,
            filteredDuplicateNameBeneficiaries: List<Beneficiary>,
            beneficiariesToFilter: List<Beneficiary>,
    ) {
        val filteredBeneficiaries = listOf(selectedBeneficiary) + beneficiariesToFilter.filter {
            (it.id !in filteredDuplicateNameBeneficiaries.map { beneficiary ->
                beneficiary.id
            }) && it.name == selectedBeneficiary.name
        }

        val selectedHouseholdsBeneficiaries: MutableList<Beneficiary> = mutableListOf()
        val beneficiariesGroupedByHouseholdId: HashMap<String, List<Beneficiary>> = HashMap()
        val selectedHouseholdsIds: MutableList<String> = mutableListOf()
        // Collects one entry per household membership without removing repeats. A household that
        // appears twice is fetched twice and counts twice toward the size check below.
        filteredBeneficiaries.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { membership ->
                selectedHouseholdsIds.add(membership.householdId)
            }
        }
        // Stores each household's members both in a flat list and in a map keyed by household id.
        // The collector screen later reads the map through `setSelectedHouseholdGroupBeneficiary`.
        selectedHouseholdsIds.forEach {
            val householdBeneficiaries = getBeneficiariesByHouseholdId(it)
            selectedHouseholdsBeneficiaries.addAll(householdBeneficiaries)
            beneficiariesGroupedByHouseholdId[it] = householdBeneficiaries
        }

        try {
            if (filteredBeneficiaries.isEmpty()) {
                showError(R.string.beneficiary_not_found, false)
                value = value.withResume(false)
            } else if (filteredBeneficiaries.size == 1 && selectedHouseholdsIds.size == 1) {
                val beneficiaryId = filteredBeneficiaries.first().id

                validateBeneficiary(beneficiaryId)
            } else {
                value = value.withPendingVerificationBeneficiaries(filteredBeneficiaries)
                        .withSelectedHouseholdBeneficiaries(selectedHouseholdsBeneficiaries)
                        .withPendingVerificationBeneficiaryName(filteredBeneficiaries.first().name)
                        .withSelectedHouseholdBeneficiariesGroup(beneficiariesGroupedByHouseholdId)

                navigator.navigateDirections(MZScopecardsDistributeFragmentDirections.showMZScopecardsSearchByCollectorScreen())
            }
        } catch (exception: NoSuchElementException) {
            showError(R.string.beneficiary_not_found, false)
            value = value.withResume(false)
        }
    }

    /** A code from the camera, the NFC reader or typed in, as the scanner screen hands it on. */
    fun onCodeScanned(code: String, format: Int = -1, document: Document?, fromScanner: Boolean, scannerViewType: ScannerViewType = ScannerViewType.CAMERA) =
        processCode(code, format, document, fromScanner, scannerViewType)

    /** A typed code, processed with the selected document. */
    fun processScannedCode(code: String, selectedDocument: Document?) = processCode(code, document = selectedDocument)

    /**
     * The code is ignored when the scan type is neither a document scan nor a card scan. Any
     * exception plays the error sound, is shown through the error sink and is logged.
     */
    fun processCode(
            codeString: String,
            barcodeFormat: Int = -1,
            document: Document?,
            isScanned: Boolean = false,
            scannerViewType: ScannerViewType = ScannerViewType.CAMERA,
    ) {

        launchLoadingSingular {
            try {
                // Uppercasing with `Locale.ROOT` keeps the case mapping independent of the device
                // language, and comparisons further on rely on that.
                val code = codeString.uppercase(Locale.ROOT).trim()

                // Turns resume off before the code is processed. The label names the source of the
                // code: NFC, a QR code, or any other format, including the default of -1. Typed
                // codes clear the label to null.
                value = value.withResume(false).withScannedCodeLabel(
                        if (isScanned) {
                            if (scannerViewType == ScannerViewType.NFC) {
                                stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
                            } else {
                                if (barcodeFormat == Barcode.FORMAT_QR_CODE) {
                                    stringResources.formatString(R.string.scanned_qr_code_number, code)
                                } else {
                                    stringResources.formatString(R.string.scanned_item_number, code)
                                }
                            }
                        } else {
                            null
                        }
                )
                when (value.scanType) {
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> {
                        processDocumentScan(code, document)
                    }
                    ScanType.CARD_SCAN -> {
                        processCardScan(code, scannerViewType)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                soundResources.playError()
                errorSink.showError(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    /**
     * Finishes an id match by loading the beneficiary's first household, its members and its card,
     * then plays success and navigates. A null beneficiary ends in an "id not found" error.
     */
    suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        val selectedHouseholdId: String? = beneficiary?.householdMembership?.firstOrNull()?.householdId
        val beneficiariesByHouseholdId =
                selectedHouseholdId?.let {
                    getBeneficiariesByHouseholdId(
                            selectedHouseholdId,
                    )
                }
        // When there is no household, or the household has no members, only the beneficiary and
        // its id are stored, and only when the beneficiary is not null.
        if (beneficiariesByHouseholdId.isNullOrEmpty()) {
            if (beneficiary != null) {
                value = value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
            }
        } else {
            // Both `!!` here hold, because `selectedHouseholdId` can be non-null only when
            // `beneficiary` was non-null.
            val selectedHouseholdCard = getPIByHouseholdId(selectedHouseholdId!!, PaymentInstrumentType.CARD)
            value = value.withSelectedHouseholdId(selectedHouseholdId)
                    .withSelectedHouseholdBeneficiaries(beneficiariesByHouseholdId)
                    .withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary!!.id)
                    .withSelectedHouseholdCard(selectedHouseholdCard)
        }
        if (beneficiary != null) {
            soundResources.playSuccess()
            navigateToFlow(value.flowType)
        } else {
            showError(R.string.id_not_found, true)
        }
    }

    /**
     * Pre-fills the document to scan. The beneficiary's id number comes first, as a PERSONAL_ID
     * document. Otherwise the selected household id is used as a HOUSEHOLD_ID document. When
     * neither is present, the current document is kept.
     */
    fun prefillScanDocument() {
        if (value.beneficiary?.idNumber.isNullOrBlank().not()) {
            value.apply {
                val document: Document =
                        documentHelper.createDocument("PERSONAL_ID").apply {
                            value = beneficiary?.idNumber ?: ""
                        }
                value = withDocument(document)
            }
        } else if (value.selectedHouseholdId.isNullOrBlank().not()) {
            value.apply {
                val document: Document =
                        documentHelper.createDocument("HOUSEHOLD_ID").apply {
                            value = selectedHouseholdId ?: ""
                        }
                value = withDocument(document)
            }
        }
    }

    /**
     * Matches a scanned id number, case-insensitively, against the loaded beneficiaries. A null
     * beneficiary list gives no match and ends in "id not found".
     */
    suspend fun validateIdNumber(idNumberCode: String) {
        value = value.withIdNumber(idNumberCode)
        val matchingBeneficiaries: List<Beneficiary>? = value.beneficiaries?.filter {
            it.idNumber.equals(idNumberCode, ignoreCase = true)
        }
        val selectedHouseholdsBeneficiaries: MutableList<Beneficiary> = mutableListOf()
        val beneficiariesGroupedByHouseholdId: HashMap<String, List<Beneficiary>> = HashMap()
        val selectedHouseholdsIds: MutableList<String> = mutableListOf()
        matchingBeneficiaries?.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { membership ->
                selectedHouseholdsIds.add(membership.householdId)
            }
        }

        selectedHouseholdsIds.forEach {
            val householdBeneficiaries = getBeneficiariesByHouseholdId(it)
            selectedHouseholdsBeneficiaries.addAll(householdBeneficiaries)
            beneficiariesGroupedByHouseholdId[it] = householdBeneficiaries
        }
        // Takes the direct path only for one match that belongs to exactly one household. For
        // example, id "AB1" held by one person who is in households H1 and H2 gives two household
        // ids, so it takes the branch at 305.
        val hasdMatchingBeneficiaries = matchingBeneficiaries != null && matchingBeneficiaries.size == 1
        val hasdSingleSelectedHousehold = selectedHouseholdsIds.size == 1
        if (hasdMatchingBeneficiaries && hasdSingleSelectedHousehold) {

            val matchingBeneficiary = matchingBeneficiaries?.firstOrNull()

            // The direct path is stopped when a beneficiary is already selected and its id differs
            // from the matched one. The state keeps the new id number but nothing else.
            val isBeneficiary = value.beneficiary?.id != null
            val isBeneficiarySelectedAndMatching = matchingBeneficiary != null && value.beneficiary?.id != matchingBeneficiary.id

            if (isBeneficiary && isBeneficiarySelectedAndMatching) {
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.id_does_not_match_or_cannot_be_found))
                return
            }

            continueIdNumberValidation(matchingBeneficiary)
        } else if (!matchingBeneficiaries.isNullOrEmpty()) {
            // With several matches, pending validation that is enabled in the configuration
            // rejects the id when none of the pending beneficiaries carry it.
            val isPendingVerification = configuration.configuration.identifyPICollector.allowPendingBeneficiaryValidation
            val hasPendingVerificationBeneficiariesAndNoMatch = value.hasPendingVerificationBeneficiaries() &&
                    value.pendingVerificationBeneficiaries?.filter { it.idNumber.equals(idNumberCode, ignoreCase = true) }?.isEmpty() == true

            if (isPendingVerification && hasPendingVerificationBeneficiariesAndNoMatch) {
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.id_does_not_match_or_cannot_be_found))
                return
            }

            soundResources.playSuccess()
            // Here the matching beneficiaries themselves, not their household members, become the
            // selectable list, and the grouped households are kept for the later pick.
            value = value.withSelectedHouseholdBeneficiaries(matchingBeneficiaries)
                    .withSelectedHouseholdBeneficiariesGroup(beneficiariesGroupedByHouseholdId)
            navigateToFlow(value.flowType)
        } else {
            showError(R.string.id_not_found, true)
        }
    }

    /**
     * Selects a beneficiary from a grouped household. A case-insensitive match on the pending name
     * is preferred, otherwise the member whose id number equals the document value. An unknown
     * household id changes nothing. `first` throws `NoSuchElementException` when neither rule
     * matches, and this method does not catch it.
     */
    fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            value.selectedHouseholdBeneficiariesGroup?.get(householdId)?.let { list ->
                val beneficiary = list.firstOrNull {
                    it.name.equals(value.pendingVerificationBeneficiaryName, ignoreCase = true)
                } ?: list.first {
                    it.idNumber.equals(value.document?.value, ignoreCase = true)
                }

                val selectedHouseholdCard = getPIByHouseholdId(householdId, PaymentInstrumentType.CARD)
                value = value.withBeneficiary(beneficiary)
                        .withBeneficiaryId(beneficiary.id)
                        .withSelectedHouseholdId(householdId)
                        .withSelectedHouseholdCard(selectedHouseholdCard)
            }
        }
    }

    /**
     * The position indexes `selectedHouseholdBeneficiaries` directly, so a position outside the
     * list throws. The household becomes the beneficiary's first membership, or null.
     */
    fun selectBeneficiary(position: Int) {
        val beneficiary = value.selectedHouseholdBeneficiaries[position]
        value = value.withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary.id)
                .withSelectedHouseholdId(beneficiary.householdMembership.firstOrNull()?.householdId)
    }

    /**
     * Resolves the beneficiary and household for the id, loads the household card, and then either
     * opens collector selection or pre-fills the document and continues the flow.
     */
    suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            value = value.withBeneficiaryId(beneficiaryId)
            // A household already in the state wins over the beneficiary's own first membership.
            // That membership is found with `single`, which throws when the id is missing or
            // repeated in `beneficiaries`.
            val selectedHouseholdId = value.selectedHouseholdId
                    ?: value.beneficiaries?.single { it.id == beneficiaryId }?.householdMembership?.firstOrNull()?.householdId
            // The selected household's list is searched first, and the full beneficiary list only
            // when no single match is found there.
            val selectedBeneficiary: Beneficiary? = value.selectedHouseholdBeneficiaries.singleOrNull { it.id == beneficiaryId }
                    ?: value.beneficiaries?.single { it.id == beneficiaryId }
            val household: PaymentInstrument? = selectedHouseholdId?.let { getPIByHouseholdId(selectedHouseholdId, PaymentInstrumentType.CARD) }
            value = value.withBeneficiary(selectedBeneficiary)
                    .withSelectedHouseholdId(selectedHouseholdId)
                    .withSelectedHouseholdCard(household)

            val searchByFields = configuration.configuration
            // Search-by-fields documents go to collector selection when name search is on, when
            // collector selection is enabled, or when the beneficiary has an id number. That
            // return skips the document pre-fill.
            if (value.document?.type == "SEARCH_BY_FIELDS" &&
                    (searchByFields.identifyPICollector.searchByFields.searchByBeneficiaryName?.searchByBeneficiaryName == true ||
                            searchByFields.identifyPICollector.verifyHouseholdID.enableSelectCollector == true ||
                            !value.beneficiary?.idNumber.isNullOrBlank())) {
                navigator.navigateDirections(MZScopecardsDistributeFragmentDirections.showMZScopecardsSearchByCollectorScreen())
                return
            }

            prefillScanDocument()
            navigateToFlow(value.flowType)
        } catch (exception: NoSuchElementException) {
            showError(R.string.beneficiary_not_found, false)
            value = value.withResume(false)
        }
    }

    /**
     * Runs `validateBeneficiary` inside `launchLoadingSingular` so that callers need no coroutine.
     */
    fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            validateBeneficiary(beneficiaryId)
        }
    }

    /**
     * Runs `validatePendingBeneficiariesList` inside `launchLoadingSingular` with the arguments
     * passed through unchanged.
     */
    fun performPendingBeneficiaryValidation(
            selectedBeneficiary: Beneficiary,
            filteredDuplicateNameBeneficiaries: List<Beneficiary>,
            beneficiariesToFilter: List<Beneficiary>,
    ) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        }
    }

}
