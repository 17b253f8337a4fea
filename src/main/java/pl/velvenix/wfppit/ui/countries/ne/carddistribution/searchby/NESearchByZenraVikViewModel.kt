/*
 * Drives a scan-based card distribution flow. Codes come into processCode, which builds a scan
 * label and then, based on the state's scanType, either matches a card to the selected household
 * or resolves a beneficiary document by household name or personal ID. Every step reads and
 * replaces one immutable SearchByZenraVikData held in value, and each public entry point runs its
 * work inside launchLoadingSingular. Lookups end by navigating to the beneficiary or collector
 * screens, which continue through setSelectedHouseholdGroupBeneficiary and
 * performPendingBeneficiaryValidation using the groups stored here. ID-number lookups read
 * value.beneficiaries, which setBeneficiariesList fills, and onDistribute needs a stored card
 * before it resets the state.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanResultType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import app.common.findMembershipByHouseholdName as findMembershipById
import extensions.showError
import extensions.showToast
import extensions.e
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import app.household.HouseholdBeneficiaries
import app.searchverify.SearchByZenraVikData
import app.session.PaymentSubTypeProvider
import extensions.matchesAcceptableType
import app.witness.AddWitness
import witness.DeleteWitness

class NESearchByZenraVikViewModel(
    private val getBeneficiaries: GetBeneficiaries,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    private val addWitness: AddWitness,
    private val deleteWitness: DeleteWitness,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    private val distribute: Distribute,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider,
    configuration: CountrySessionConfig
) : BaseViewModelData<SearchByZenraVikData>(
    SearchByZenraVikData()
) {

    /**
     * Read once at construction and passed as the toast count by showMessage.
     */
    private val toastDuration: Int = configuration.configuration.toastDuration

    private val logger2 = LoggerFactory.getLogger(javaClass)

    /** The view model's label sink under the name this flow's code uses. */
    val messageEvents: LabelSink get() = errorSink

    /** The current flow state, as the search-by screens read it. */
    fun currentValue(): SearchByZenraVikData = value

    /** The witness use cases under the names the witness screens call. */
    val addWitnessUseCase: AddWitness get() = addWitness
    val removeWitnessUseCase: DeleteWitness get() = deleteWitness

    /** The ID document factory and the feedback player, as the modify-id screen's save listener reads them. */
    val beneficiaryDocumentFactory: BeneficiaryDocumentFactory get() = saveBeneficiaryNewDocument
    val feedbackPlayer: FeedbackPlayer get() = soundResources

    /** Fired when a witness could not be added. */
    val addWitnessError = SingleLiveEvent<Nothing>()

    /**
     * Looks up the barcode as a card and rejects it when its subtype is not among the session's
     * supported subtypes or its status equals the REPLACED code. The card counts as matched only
     * when its householdId equals the selected household, ignoring case; a null lookup result
     * passes both checks and ends in the unmatched branch.
     */
    private suspend fun processCardScan(code: String, scannerViewType: ScannerViewType) {
        val paymentInstruments = getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, scannerViewType)
        if (paymentInstruments != null && !paymentInstruments.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db)
            return
        } else if (paymentInstruments != null && paymentInstruments.status == PaymentInstrumentStatus.REPLACED.code){
            showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        // Puts CARD_SCANNED at the front: [BENEFICIARY_SCANNED] becomes [CARD_SCANNED,
        // BENEFICIARY_SCANNED]. A null list stays null and is written back as null.
        val elements = value.scannedElements?.let {
            arrayListOf(ScanStatus.CARD_SCANNED).apply { addAll(it) }
        }
        // While selectedHouseholdId is null, equals returns false, so no card can match until a
        // household has been chosen.
        val pi = if (
            paymentInstruments?.householdId != null &&
            paymentInstruments.householdId!!.equals(value.selectedHouseholdId, ignoreCase = true)
        ) {
            paymentInstruments
        } else {
            null
        }
        if (pi != null) {
            value = value.withCardNumber(code).withCardMatched(true).withCardPaymentInstrument(pi).withScannedElements(elements)
            soundResources.playSuccess()
            navigator.navigateUp()
        } else {
            // Keeps the scanned number but clears any earlier matched instrument, so onDistribute
            // cannot use a stale card.
            value = value
                .withCardNumber(code).withCardMatched(false).withCardPaymentInstrument(null)
                .withScannedElements(elements).withResume(false)
            showMessage(R.string.no_payment_instrument_in_db)
        }
    }

    private suspend fun processDocument(code: String, document: Document?) {
        if (document == null) return

        // Writes into the caller's Document object, so the caller sees the scanned number too.
        document.number = code
        // The document is stored before validation, so it stays in state even when the blank check
        // below fails.
        value = value.withDocument(document).withScannedElements(value.scannedElements?.let {
            arrayListOf(ScanStatus.BENEFICIARY_SCANNED).apply { addAll(it) }
        })

        // processCode has already trimmed the code, so input made only of whitespace arrives here
        // as blank.
        if (document.number.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty)
            value = value.withResume(false)
            return
        }

        // Only these two type strings lead to a lookup; any other type stops here after the
        // document is stored, with no message.
        when (document.type) {
            "HOUSEHOLD_NAME" -> {
                validateHouseholdName(document.number)
            }
            "PERSONAL_ID" -> {
                validateIdNumber(document.number)
            }
        }
    }

    /**
     * Builds the candidate list with the selected beneficiary first, followed by entries of
     * beneficiariesToFilter that have exactly the same name and an id not in the given list. From
     * the local declaration on, the name refers to the new list; the parameter only supplies ids
     * to exclude. Example: selected A(id 1, "Ali"), given [A], to filter [A, B(id 2, "Ali"), C(id
     * 3, "Sam")] gives ids [1] and candidates [A, B].
     */
    private suspend fun validatePendingBeneficiariesList(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        val ids: List<String?> = filteredDuplicateNameBeneficiaries.map { it.id }
        val beneficiariesWithTheSameName = beneficiariesToFilter
            .filter { it.id !in ids && it.name == selectedBeneficiary.name }
        val filteredDuplicateNameBeneficiaries =
            mutableListOf(selectedBeneficiary).apply { addAll(beneficiariesWithTheSameName) }
        var beneficiaries = mutableListOf<Beneficiary>()
        var selectedHouseholdBeneficiariesGroup = hashMapOf<String, HouseholdBeneficiaries>()
        // One pair per membership of each candidate. Two candidates in the same household give two
        // pairs, so householdIds.size counts memberships.
        val householdIds = filteredDuplicateNameBeneficiaries
            .flatMap { b -> b.householdMembership?.map { Pair(it.householdId, it.householdName) }.orEmpty() }
        // Each pair fetches that household's members. The group map is keyed by householdId, so a
        // repeated household overwrites its entry, while the flat list keeps every fetched
        // beneficiary.
        householdIds
            .forEach { (householdId, householdName) ->
                val allBeneficiaries = getBeneficiariesByHouseholdId(householdId)
                beneficiaries.addAll(allBeneficiaries)
                selectedHouseholdBeneficiariesGroup[householdId] = HouseholdBeneficiaries(householdName,
                    allBeneficiaries
                )
            }
            try {
                if (filteredDuplicateNameBeneficiaries.isEmpty()) {
                    showMessage(R.string.beneficiary_not_found, true)
                    return
                } else if (filteredDuplicateNameBeneficiaries.size == 1 && householdIds.size == 1) {
                    validateBeneficiary(filteredDuplicateNameBeneficiaries.first().id)
                    return
                }
                value = value.copy(pendingVerificationBeneficiaries = filteredDuplicateNameBeneficiaries)
                    .withSelectedHouseholdBeneficiaries(beneficiaries).copy(
                        pendingVerificationBeneficiaryName = filteredDuplicateNameBeneficiaries.first().name,
                        selectedHouseholdBeneficiariesGroup = selectedHouseholdBeneficiariesGroup
                    )
                navigateToSearchByCollector()
            } catch (exception: NoSuchElementException) {
                showMessage(R.string.beneficiary_not_found, true)
            }
    }

    /**
     * Uses only the first household membership. The !! below holds because orEmpty turns a null
     * householdId into an empty list, so a non-empty list implies the id is set.
     */
    private suspend fun continueIdNumberValidation(selectedBeneficiary: Beneficiary?) {
        val householdId = selectedBeneficiary?.householdMembership?.firstOrNull()?.householdId
        val beneficiaries: List<Beneficiary> = householdId?.let { getBeneficiariesByHouseholdId(it) }.orEmpty()
        if (beneficiaries.isNotEmpty()) {
            val paymentInstrument =
                getPIByHouseholdId(householdId!!, PaymentInstrumentType.CARD)
            value = value
                .withSelectedHouseholdId(householdId)
                .withSelectedHouseholdBeneficiaries(beneficiaries)
                .withBeneficiary(selectedBeneficiary)
                .withBeneficiaryId(selectedBeneficiary?.id)
                .withSelectedHouseholdCard(paymentInstrument)
        } else selectedBeneficiary?.let { value = value.withBeneficiary(it).withBeneficiaryId(it.id) }

        // A null beneficiary gives id_not_found and no navigation.
        if (selectedBeneficiary != null) {
            soundResources.playSuccess()
            navigateToSearchByBeneficiary()
        } else {
            showMessage(R.string.id_not_found)
        }
    }

    fun navigateToSearchByBeneficiary() {
        navigator.navigate(R.id.showSearchByBeneficiaryScreen)
    }

    fun navigateToSearchByCollector() {
        navigator.navigateDirections(NESearchByZenraVikFragmentDirections.showSearchByCollectorScreen())
    }

    /**
     * The household comes from selectedHouseholdId when it is set, otherwise from the first
     * membership of the matching entry in value.beneficiaries. single throws
     * NoSuchElementException when nothing matches, which is caught below. It throws
     * IllegalArgumentException when several entries match, which this method does not catch.
     */
    private suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            // Stored before the lookups, so the id stays in state even when the not-found branch
            // runs.
            value = value.withBeneficiaryId(beneficiaryId)
            val householdId: String? = value.selectedHouseholdId ?: value.beneficiaries
                ?.single { it.id == beneficiaryId }
                ?.householdMembership.orEmpty().firstOrNull()?.householdId

            // filter plus singleOrNull gives null both when no member matches and when several do;
            // either case falls back to the full beneficiary list.
            val beneficiary = value.selectedHouseholdBeneficiaries.orEmpty().filter {
                it.id == beneficiaryId
            }.singleOrNull() ?: value.beneficiaries?.single {
                it.id == beneficiaryId
            }

            // Without a household the card is null and is stored as null, which replaces any
            // earlier card.
            val paymentInstrument = householdId?.let { getPIByHouseholdId(it, PaymentInstrumentType.CARD) }

            value = value
                .withBeneficiary(beneficiary)
                .withSelectedHouseholdId(householdId)
                .withSelectedHouseholdCard(paymentInstrument)

            navigateToSearchByCollector()
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, true)
        }
    }

    /**
     * With several beneficiaries for the name, only the name and the list are stored, and the
     * beneficiary is chosen later. With exactly one, it is selected, its household id comes from
     * the membership that findMembershipById returns for the name, and the card is fetched by
     * household name. Both branches play success and open the collector screen.
     */
    private suspend fun validateHouseholdName(householdName: String) {
        val beneficiariesByHouseholdName = getBeneficiariesByHouseholdName(householdName)
        if (beneficiariesByHouseholdName.isNotEmpty()) {
            if (beneficiariesByHouseholdName.size != 1) {
                value = value.copy(selectedHouseholdName = householdName)
                    .withSelectedHouseholdBeneficiaries(beneficiariesByHouseholdName)
            } else {
                val beneficiary = beneficiariesByHouseholdName.first()
                value = value
                    .withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary.id)
                    .withSelectedHouseholdId(
                        findMembershipById(
                            householdName,
                            beneficiary.householdMembership
                        )?.householdId
                    )
                    .copy(selectedHouseholdName = householdName)

                val card = getPIByHouseholdName(householdName, PaymentInstrumentType.CARD)
                value = value.withSelectedHouseholdCard(card)
            }

            soundResources.playSuccess()
            navigateToSearchByCollector()
        } else {
            showMessage(R.string.id_not_found)
            value = value.withResume(false)
        }
    }

    /**
     * Matches the ID number against value.beneficiaries, ignoring case. The list is null until
     * setBeneficiariesList completes, and a null list ends in id_not_found.
     */
    private suspend fun validateIdNumber(idNumber: String) {
        value = value.copy(idNumber = idNumber)
        val applicableBeneficiaries = value.beneficiaries?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        var selectedHouseholdBeneficiaries = mutableListOf<Beneficiary>()
        var selectedHouseholdBeneficiariesGroup = hashMapOf<String, HouseholdBeneficiaries>()
        val householdIds = applicableBeneficiaries?.flatMap {
            b ->
            b.householdMembership.orEmpty().map {
                Pair(it.householdId, it.householdName)
            }
        }

        // Collects every household of every match and fetches each household's members into the
        // flat list and the group map.
        householdIds?.forEach { (householdId, householdName) ->
            val allBeneficiaries = getBeneficiariesByHouseholdId(householdId)
            selectedHouseholdBeneficiaries.addAll(allBeneficiaries)
            selectedHouseholdBeneficiariesGroup[householdId] = HouseholdBeneficiaries(householdName, allBeneficiaries)
        }
        // The direct path needs exactly one match with exactly one membership. Two matches, or one
        // match in two households, lead to the choice path; a null list also lands here and then
        // fails the non-empty check.
        if (applicableBeneficiaries?.size != 1 || householdIds?.size != 1) {
            if (applicableBeneficiaries != null && applicableBeneficiaries.isNotEmpty()) {
                var filteredApplicateIdNumberBeneficiaries: List<Beneficiary>? = null
                // When candidates are pending from a name search, the ID must belong to one of
                // them. Otherwise the toast is shown directly, without the error sound, and
                // nothing but idNumber has changed.
                if (value.pendingVerificationBeneficiaries?.isNotEmpty() == true) {
                    filteredApplicateIdNumberBeneficiaries = value.pendingVerificationBeneficiaries?.filter {
                        it.idNumber.equals(idNumber, ignoreCase = true)
                    }
                    filteredApplicateIdNumberBeneficiaries?.ifEmpty {
                        messageEvents.showToast(R.string.id_does_not_match_or_cannot_be_found)
                        return
                    }
                }
                // The selected list holds the matching beneficiaries themselves, while the group
                // map holds their full households.
                value = value.withSelectedHouseholdBeneficiaries(applicableBeneficiaries).copy(selectedHouseholdBeneficiariesGroup = selectedHouseholdBeneficiariesGroup)
                soundResources.playSuccess()
                navigateToSearchByBeneficiary()
            } else
                showMessage(R.string.id_not_found)
        } else {
            val selectedBeneficiary = applicableBeneficiaries.firstOrNull()
            // When a beneficiary is already chosen, the single match must be that same
            // beneficiary, or the mismatch toast ends the flow.
            value.beneficiary?.id.let {
                if (it != null && selectedBeneficiary != null) {
                    val beneficiaryId = value.beneficiary?.id
                    if (beneficiaryId != selectedBeneficiary.id) {
                        messageEvents.showToast(R.string.id_does_not_match_or_cannot_be_found)
                        return
                    }
                }
            }
            continueIdNumberValidation(selectedBeneficiary)
        }
    }

    /**
     * Every call uppercases and trims the input and clears resume. A label is built only for
     * scans, and NFC takes precedence over barcode format. Any exception, including an unsupported
     * scan type, gives the beneficiary_not_found message and is logged.
     */
    fun processCode(
        codeString: String,
        barcodeFormat: Int = -1,
        document: Document? = null,
        isScanned: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    ) {
        launchLoadingSingular {
            try {
                val code = codeString.uppercase().trim()
                value = value.withResume(false).copy(
                    scannedCodeLabel = if (isScanned) when {
                        scannerViewType == ScannerViewType.NFC -> stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
                        // 256 is the QR code barcode format
                        barcodeFormat == 256 -> stringResources.formatString(R.string.scanned_qr_code_number, code)
                        else -> stringResources.formatString(R.string.scanned_item_number, code)
                    } else null
                )
                // The screen must set scanType before calling. Other values throw into the catch
                // below.
                when (value.scanType) {
                    ScanResultType.CARD -> {
                        processCardScan(code, scannerViewType)
                    }
                    ScanResultType.BENEFICIARY_ID -> {
                        processDocument(code, document)
                    }
                    else -> throw UnsupportedOperationException("${value.scanType} is currently not supported!")
                }
            } catch (e: Exception) {
                showMessage(R.string.beneficiary_not_found, true)
                logger2.e("process code exception: {}", e)
            }
        }
    }

    /** The same call under the argument names the scanner screen and its listeners pass. */
    fun processCode(code: String, type: Int = -1, selectedDocument: Document? = null, isScanned: Boolean = false) =
        processCode(codeString = code, barcodeFormat = type, document = selectedDocument, isScanned = isScanned)

    /**
     * Plays the error sound before every toast sent from here; toasts sent straight through
     * messageEvents skip the sound.
     */
    private fun showMessage(resMessageId: Int, vararg args: Any?) {
        soundResources.playError()
        messageEvents.showToast(resMessageId, *args, count = toastDuration)
    }

    /**
     * Fills the list that validateIdNumber searches and that validateBeneficiary falls back on.
     */
    fun setBeneficiariesList() {
        launchLoadingSingular {
            val beneficiaries = getBeneficiaries()
            value = value.copy(beneficiaries = beneficiaries)
        }
    }

    /**
     * Returns silently when there is no group map or the household is unknown. The beneficiary is
     * picked first by the pending name, ignoring case (for example "ALI" matches "Ali"), then by
     * an ID number equal to the document number; first throws NoSuchElementException when neither
     * matches.
     */
    fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            val householdBeneficiariesGroup = value.selectedHouseholdBeneficiariesGroup ?: return@launchLoadingSingular
            val household = householdBeneficiariesGroup[householdId] ?: return@launchLoadingSingular
            val beneficiary = household.beneficiaries.let {
                it.firstOrNull { it.name.equals(value.pendingVerificationBeneficiaryName, ignoreCase = true) }
                    ?: it.first { it.idNumber.equals(value.document?.number, ignoreCase = true) }
            }
            val paymentInstrument =
                getPIByHouseholdId(householdId, PaymentInstrumentType.CARD)
            value = value
                .withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary.id)
                .withSelectedHouseholdId(householdId)
                .withSelectedHouseholdCard(paymentInstrument)
        }
    }

    /**
     * Runs validatePendingBeneficiariesList inside the loading scope for the screens that call it.
     */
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

    fun onDistribute() {
        launchLoadingSingular {
            try {
                // A missing card makes !! throw, which lands in the generic error branch below.
                // The arguments go in Distribute's order, as the generic distribute view model passes them.
                distribute(
                    paymentInstrument = value.cardPaymentInstrument!!,
                    value.idNumber,
                    value.beneficiaryId,
                    value.beneficiary,
                    value.selectedHouseholdId,
                    value.document?.type,
                    value.witnesses.orEmpty(),
                    value.beneficiaryDocument,
                    value.beneficiary,
                    false
                )
                // The state is reset only after distribute returns, so a failure keeps everything
                // in place and the user can retry. A success starts the next flow from a fresh
                // state.
                value = SearchByZenraVikData.create()
                navigator.navigateDirections(NESearchByZenraVikFragmentDirections.showConfirmationScreen())
            } catch (ex: Exception) {
                logger2.e("Distribute error", ex)
                // Use-case failures show their own message resource; any other exception goes
                // through showError.
                if (ex is UseCaseException) {
                    messageEvents.showToast(ex.messageResId)
                } else {
                    messageEvents.showError(ex, null)
                }
            }
        }
    }
}
