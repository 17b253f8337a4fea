/*
 * Drives the scan-based distribution flow. A scanned or typed code is normalised and labelled,
 * then routed either to card matching or to identity-document matching, and each outcome is
 * written back into the shared state in value through its with… copy methods. Document numbers are
 * matched against the loaded beneficiaries and their households are fetched. The result then
 * continues the scan sequence, opens the collector search screen when several candidates remain,
 * or shows an error. Card matches check sub-type, replacement status and household before moving
 * forward, and the suspend validators run in their caller's coroutine.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import extensions.showError as showAlert
import extensions.showErrorDialog as showException
import extensions.logger
import androidx.navigation.ActionOnlyNavDirections
import extensions.matchesAcceptableType
import java.util.Locale
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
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
 * Takes the shared dependencies on to the base view model and keeps the lookup, witness and
 * session collaborators for the checks below.
 */
class TDDistributeViewModel constructor(
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    distribute: Distribute,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    getBeneficiaries: GetBeneficiaries,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    private val sessionReader: UserSessionReader,
    private val documentHelper: DocumentHelper,
    private val configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val addWitness: AddWitness,
    private val deleteWitness: RemoveWitness,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider
) : BaseTDDistributeViewModel(
    distribute,
    getBeneficiaries,
    modifyIdScreenRegistry,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {

    /** The remove-witness use case, under the name the witnesses list screen reads. */
    val witnessHelper: RemoveWitness get() = deleteWitness

    /** The add-witness use case, which the add-witness click listener reads as addWitness. */
    val witnessAdder: AddWitness get() = addWitness

    /**
     * Reads the session's flow once, at creation, and copies it into the state's flowType; no
     * other method here sets it again.
     */
    init {
        launchLoadingSingular {
            value = value.copy(flowType = sessionReader.getFlow())
        }
    }

    fun processCode(
        codeString: String,
        barcodeFormat: Int = -1,
        document: Document?,
        isScanned: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    ) {
        launchLoadingSingular {
            try {
                // Uppercasing with Locale.ROOT does not depend on the device language, and
                // trimming afterwards turns " ab12 " into "AB12". A whitespace-only code therefore
                // ends up empty, and processDocumentScan rejects it.
                val code = codeString.uppercase(Locale.ROOT).trim()
                val scannedCodeLabel = if (isScanned) {
                    when {
                        // NFC is checked first, so an NFC read gets the serial-number label even
                        // when a barcode format is passed; manual entry, with isScanned false,
                        // gets a null label.
                        scannerViewType == ScannerViewType.NFC ->
                            stringProvider.getString(R.string.scanned_item_nfc_serial_number, code)
                        // 256 is the QR code barcode format
                        barcodeFormat == 256 ->
                            stringProvider.getString(R.string.scanned_qr_code_number, code)
                        else ->
                            stringProvider.getString(R.string.scanned_item_number, code)
                    }
                } else {
                    null
                }
                value = value.withLoading(false).withScannedCodeLabel(scannedCodeLabel)
                // Only DOCUMENT and CARD scans are handled; for any other scan type the code is
                // used for the label alone.
                when (value.scanType) {
                    ScanType.DOCUMENT -> processDocumentScan(code, document)
                    ScanType.CARD -> processCardScan(code, scannerViewType)
                    else -> Unit
                }
            } catch (e: Exception) {
                // Any exception from labelling or from either handler ends here: an error sound, a
                // dialog built from exceptionMessages, then a log entry. State written before the
                // failure is kept.
                feedbackPlayer.playError()
                alertController.showException(e, exceptionMessages)
                logger.error("process code exception: {}", e)
            }
        }
    }

    fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            // Null when no grouping has been stored or the household is not in it; in that case
            // the state is left unchanged.
            val beneficiaries = value.selectedHouseholdBeneficiariesGroup?.get(householdId)
            if (beneficiaries != null) {
                // Prefer the beneficiary matching the pending name, otherwise the one matching the scanned document
                val beneficiary = beneficiaries.firstOrNull {
                    it.name.equals(value.pendingVerificationBeneficiaryName, ignoreCase = true)
                } ?: beneficiaries.first {
                    // This fallback uses first, which throws NoSuchElementException when no
                    // member's idNumber matches the document number either. When the pending name
                    // is not in the group, the group must therefore contain the scanned document's
                    // holder.
                    it.idNumber.equals(value.document?.number, ignoreCase = true)
                }
                // The CARD instrument is fetched for the chosen household at this point rather
                // than taken from an earlier scan.
                val paymentInstrument = getPIByHouseholdId.repository
                    .getInstrument(householdId, PaymentInstrumentType.CARD)
                // selectedHouseholdName receives the beneficiary's id, as it does on the other
                // selection paths here.
                value = value.withBeneficiary(beneficiary)
                    .withSelectedHouseholdName(beneficiary.id)
                    .withSelectedHouseholdId(householdId)
                    .withHouseholdPaymentInstrument(paymentInstrument)
            }
        }
    }

    fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(
                selectedBeneficiary,
                filteredDuplicateNameBeneficiaries,
                beneficiariesToFilter
            )
        }
    }

    fun fillDocumentFromSelection() {
        // An id number takes precedence: a non-blank beneficiary idNumber yields a PERSONAL_ID
        // document, otherwise a non-blank selected household yields a HOUSEHOLD_ID document. When
        // both are blank, the current document is left as it is.
        if (value.beneficiary?.idNumber?.isNotBlank() == true) {
            val document = documentHelper.getDocument("PERSONAL_ID")
            // The document from getDocument is mutated and then stored; the empty-string fallback
            // is only reached by the type system, because the branch already checked the value is
            // non-blank.
            document.number = value.beneficiary?.idNumber ?: ""
            value = value.withDocument(document)
        } else if (value.selectedHouseholdId?.isNotBlank() == true) {
            val document = documentHelper.getDocument("HOUSEHOLD_ID")
            document.number = value.selectedHouseholdId ?: ""
            value = value.withDocument(document)
        }
    }

    private suspend fun processCardScan(code: String, screenType: ScannerViewType) {

        val getDistributionInstrument = getForDistributionPIByBarcode(
            code,
            PaymentInstrumentType.CARD,
            screenType
        )
        // The found instrument's cardNumber is stored when the lookup succeeds, otherwise the raw
        // uppercased code, so the state records a card number even on the failure branch below.
        val matchingId = getDistributionInstrument?.cardNumber ?: code
        var distributionInstrument: PaymentInstrument? = null
        if (getDistributionInstrument != null) {
            // A found instrument whose sub-type is outside the session's supported list is
            // rejected before any state change, with the same message as an unknown card.
            if (!getDistributionInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
                showError(R.string.no_payment_instrument_in_db, true)
                return
            }
            distributionInstrument = getDistributionInstrument
        }

        // status holds the code form, hence the comparison with REPLACED.code; a replaced card is
        // likewise rejected without touching the state.
        if (distributionInstrument != null && distributionInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
            showError(R.string.no_payment_instrument_in_db, true)
            return
        }

        // Null when scannedElements is null, and withScannedElements then receives null.
        val newScannedElements = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
        val matchesHousehold = distributionInstrument?.householdId
            ?.equals(value.selectedHouseholdId, ignoreCase = true) == true
        // With payment instrument validation switched off, any found and accepted instrument
        // matches, even one from another household. With it on, householdId must equal
        // selectedHouseholdId ignoring case, and a null selection never matches.
        val allowWithoutCardPi =
            !configuration.getConfiguration().paymentInstrumentValidation.enabled
        if (distributionInstrument != null && (matchesHousehold || allowWithoutCardPi)) {
            value = value.withCardNumber(matchingId)
                .withCardMatched(true)
                .withCardPaymentInstrument(distributionInstrument)
                .withScannedElements(newScannedElements)
            // Only this branch plays the success sound and moves forward; the failure branch still
            // stores the card number and marks the card as scanned.
            feedbackPlayer.playSuccess()
            navigator.goForward()
        } else {
            value = value.withCardNumber(matchingId)
                .withCardMatched(false)
                .withCardPaymentInstrument(null)
                .withScannedElements(newScannedElements)
                .withLoading(false)
            showError(R.string.no_payment_instrument_in_db, true)
        }
    }

    private suspend fun processDocumentScan(code: String, document: Document?) {
        // A null document gives the scan nothing to attach to, so it is dropped without feedback.
        document ?: return
        // The passed Document instance itself is mutated and then stored, so the caller's object
        // carries the scanned number too.
        document.number = code
        val withDocument = value.withDocument(document)
        val newScannedElements = value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED)
        value = withDocument.withScannedElements(newScannedElements)
        // The code arrives trimmed from processCode, so blank here means an empty or
        // whitespace-only scan.
        val isNumberEmpty = document.number.isBlank()
        if (isNumberEmpty) {
            showError(R.string.document_id_cannot_be_empty, true)
            value = value.withLoading(false)
        } else {
            validateIdNumber(document.number)
        }
    }

    /**
     * Resolves the household of one beneficiary found by id number, using only its first household
     * membership. When that household returns members, the household id, the pending-verification
     * list, the beneficiary and the household's CARD instrument are all stored; otherwise only a
     * non-null beneficiary is stored. A non-null beneficiary then plays success and continues the
     * scan sequence, while a null one shows id not found.
     */
    suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {

        val matchingHouseholdIds = beneficiary
            ?.householdMembership
            ?.firstOrNull()
            ?.id

        val householdBeneficiaries = if (matchingHouseholdIds == null) {
            emptyList()
        } else {
            getBeneficiariesByHouseholdId.repository.getBeneficiaries(matchingHouseholdIds) ?: emptyList()
        }

        if (householdBeneficiaries.isEmpty()) {
            if (beneficiary != null) {
                value = value.withBeneficiary(beneficiary)
                    .withSelectedHouseholdName(beneficiary.id)
            }
        } else {

            // The non-null assertion holds because householdBeneficiaries can only be non-empty
            // when matchingHouseholdIds was non-null.
            val paymentInstrument: PaymentInstrument? =
                getPIByHouseholdId.repository.getInstrument(
                    matchingHouseholdIds!!,
                    PaymentInstrumentType.CARD
                )
            value = value.withSelectedHouseholdId(matchingHouseholdIds)
                .withPendingVerificationBeneficiaries(householdBeneficiaries)
                .withBeneficiary(beneficiary)
                .withSelectedHouseholdName(beneficiary?.id)
                .withHouseholdPaymentInstrument(paymentInstrument)
        }

        if (beneficiary != null) {
            feedbackPlayer.playSuccess()
            continueScanFlow(value.scanSequence)
        } else {
            showError(R.string.id_not_found, true)
        }
    }

    /**
     * Makes beneficiaryId the current beneficiary. An already selected household wins; otherwise
     * the household comes from the first membership of the single entry in value.beneficiaries
     * with that id. single throws NoSuchElementException when no entry has the id, and the catch
     * below reports that as beneficiary not found.
     */
    suspend fun validateBeneficiary(
        beneficiaryId: String
    ) {
        try {
            value = value.withSelectedHouseholdName(beneficiaryId)
            val householdId: String? =
                value.selectedHouseholdId ?: value.beneficiaries?.single { it.id == beneficiaryId }
                    ?.householdMembership?.firstOrNull()?.id
            // singleOrNull also gives null when two household entries share the id, and the lookup
            // then falls through to beneficiaries.
            val selectedBeneficiary = value.householdBeneficiaries.singleOrNull { it.id == beneficiaryId }
                ?: value.beneficiaries?.single { it.id == beneficiaryId }
            val paymentInstrument = if (householdId != null) {
                getPIByHouseholdId.repository
                    .getInstrument(householdId, PaymentInstrumentType.CARD)
            } else {
                null
            }
            value = value.withBeneficiary(selectedBeneficiary)
                .withSelectedHouseholdId(householdId)
                .withHouseholdPaymentInstrument(paymentInstrument)

            // A search-by-fields document goes to the collector search screen instead when either
            // collector is enabled or the chosen beneficiary has an id number. For example, with
            // both collectors off and a blank idNumber, the flow fills a HOUSEHOLD_ID document and
            // continues.
            if (value.document?.type == "SEARCH_BY_FIELDS" &&
                (configuration.getConfiguration().collectorSettings.firstCollector.enabled ||
                        configuration.getConfiguration().collectorSettings.secondCollector.enabled ||
                        !value.beneficiary?.idNumber.isNullOrBlank())
            ) {
                navigator.navigate(ActionOnlyNavDirections(R.id.showTDSearchByCollectorScreen))
                return
            }
            // This has to come after the beneficiary and household are stored, because
            // fillDocumentFromSelection reads both from value.
            fillDocumentFromSelection()
            continueScanFlow(value.scanSequence)

        } catch (e: NoSuchElementException) {
            showError(R.string.beneficiary_not_found, false)
            value = value.withLoading(false)
        }
    }

    /**
     * Builds the candidate list for a beneficiary picked by name. From previousBeneficiaries it
     * drops those whose id appears in referenceBeneficiary and keeps those whose name equals
     * newBeneficiary's name exactly, case-sensitively. It then appends newBeneficiary itself.
     */
    private suspend fun validatePendingBeneficiariesList(
        newBeneficiary: Beneficiary,
        referenceBeneficiary: List<Beneficiary>,
        previousBeneficiaries: List<Beneficiary>
    ) {

        val newBeneficiariesFiltered =
            previousBeneficiaries.filter { prevBeneficiary ->
                !referenceBeneficiary.map { it.id }.contains(prevBeneficiary.id)
            }
                .filter { it.name == newBeneficiary.name }

        // Example: the new Ana is in H1, and the previous list holds another Ana (id 7, in H2) and
        // Ben, with an empty reference list. The candidates are Ana 7 and the new Ana, the
        // households are [H2, H1], and the else branch stores both candidates and opens the
        // collector screen.
        val allBeneficiariesToSelect = newBeneficiariesFiltered + newBeneficiary
        val allHouseholdBeneficiary = mutableListOf<Beneficiary>()
        val householdBeneficiariesGroup: HashMap<String, List<Beneficiary>> = hashMapOf()

        val allBeneficiariesHouseholds = mutableListOf<String>()
        allBeneficiariesToSelect.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { membership -> allBeneficiariesHouseholds.add(membership.id) }
        }
        // Each listed household is fetched once per occurrence. A household shared by two
        // candidates is fetched twice and its members are added twice to allHouseholdBeneficiary,
        // while the map keeps a single entry for it.
        allBeneficiariesHouseholds.forEach { householdId ->
            val beneficiaries = getBeneficiariesByHouseholdId.repository.getBeneficiaries(householdId)
            allHouseholdBeneficiary.addAll(beneficiaries)
            householdBeneficiariesGroup[householdId] = beneficiaries
        }

        // Only the branch choice sits inside the try; the household fetches above run outside it.
        try {
            when {
                allBeneficiariesToSelect.isEmpty() -> {
                    showError(R.string.beneficiary_not_found, false)
                    value = value.withLoading(false)
                }
                // A lone candidate with exactly one household is selected directly; a lone
                // candidate with two memberships still goes to the selection screen.
                allBeneficiariesToSelect.size == 1 && allBeneficiariesHouseholds.size == 1 -> {
                    validateBeneficiary(allBeneficiariesToSelect.first().id)
                }
                else -> {
                    value = value.withBeneficiaries(allBeneficiariesToSelect)
                        .withPendingVerificationBeneficiaries(allHouseholdBeneficiary)
                        .withPendingVerificationBeneficiaryName(allBeneficiariesToSelect.first().name)
                        .withSelectedHouseholdBeneficiariesGroup(householdBeneficiariesGroup)
                    navigator.navigate(ActionOnlyNavDirections(R.id.showTDSearchByCollectorScreen))
                }
            }
        } catch (e: NoSuchElementException) {
            showError(R.string.beneficiary_not_found, false)
            value = value.withLoading(false)
        }
    }

    /**
     * Matches idNumber, ignoring case, against the loaded beneficiaries and gathers their
     * households the same way validatePendingBeneficiariesList does. A null beneficiaries list
     * gives a null match list, which ends in the id not found branch.
     */
    suspend fun validateIdNumber(
        idNumber: String
    ) {

        // The number is stored before any matching, so it stays in the state even when nothing
        // matches.
        value = value.withIdNumber(idNumber)

        val matchingBeneficiaries = value.beneficiaries
            ?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }


        val allHouseholdBeneficiary = mutableListOf<Beneficiary>()
        val householdBeneficiariesGroup: HashMap<String, List<Beneficiary>> = hashMapOf()

        val allBeneficiariesHouseholds = mutableListOf<String>()
        matchingBeneficiaries?.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { membership -> allBeneficiariesHouseholds.add(membership.id) }
        }
        allBeneficiariesHouseholds.forEach { householdId ->
            val beneficiaries = getBeneficiariesByHouseholdId.repository.getBeneficiaries(householdId)
            allHouseholdBeneficiary.addAll(beneficiaries)
            householdBeneficiariesGroup[householdId] = beneficiaries
        }

        when {
            // Exactly one match in exactly one household is accepted unless a different
            // beneficiary is already selected. In that case the mismatch alert is shown and the
            // flow stops.
            matchingBeneficiaries?.size == 1 &&
                    allBeneficiariesHouseholds.size == 1 -> {
                val filteredBeneficiary = matchingBeneficiaries.firstOrNull()
                if (value.beneficiary?.id != null && filteredBeneficiary != null &&
                    value.beneficiary?.id != filteredBeneficiary.id
                ) {
                    alertController.showAlert(R.string.id_does_not_match_or_cannot_be_found)
                } else {
                    continueIdNumberValidation(filteredBeneficiary)
                }
            }
            // Reached with several matches, or with one match in zero or several households. When
            // the id-number check is on and a pending list exists, at least one pending
            // beneficiary must carry the same id; otherwise the mismatch alert ends the call.
            matchingBeneficiaries?.isNotEmpty() == true -> {
                if (sessionConfiguration.getConfiguration().collectorSettings.idNumberCheckEnabled &&
                    value.hasPendingVerificationBeneficiaries()
                ) {
                    val matchingPendingBeneficiary = value.pendingVerificationBeneficiaries
                        ?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }
                    if (matchingPendingBeneficiary != null && matchingPendingBeneficiary.isEmpty()) {
                        alertController.showAlert(R.string.id_does_not_match_or_cannot_be_found)
                        return
                    }
                }
                feedbackPlayer.playSuccess()
                // The pending list is replaced by the id matches themselves; the household members
                // gathered above only go into the group map.
                value = value.withPendingVerificationBeneficiaries(matchingBeneficiaries)
                    .withSelectedHouseholdBeneficiariesGroup(householdBeneficiariesGroup)
                continueScanFlow(value.scanSequence)
            }
            else -> {
                showError(R.string.id_not_found, true)
            }
        }
    }

    /** The flow's state, under the name the confirmation screen observes it by. */
    val viewState get() = liveData

    /** Back from the confirmation ends the distribution: the flow starts again from its first screen with a cleared state. */
    fun onBackPressed() = resetDistribution()

    /** The document types of the flow, looked up by their names. */
    val documentTypes: DocumentHelper get() = documentHelper
}
