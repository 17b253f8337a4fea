/*
 * Checks beneficiaries and their household cards during a distribution, starting from a scanned or
 * typed code passed to processCode. processCode upper-cases the code and routes it by the current
 * scan type, either to a card lookup or to a document check by personal id or household. Each step
 * reads the current state through data and replaces it through setValue with a copy built from
 * with... calls, so later steps read what earlier ones stored. A check ends in one of three ways:
 * an error message, a chosen beneficiary stored with its household card, or a list of candidates
 * stored before moving to a selection screen. The selection callbacks then finish the choice
 * against that stored list, and every public entry point except searchByStoredId runs its work
 * inside launchInScope.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import androidx.navigation.ActionOnlyNavDirections
import extensions.matchesAcceptableType
import app.household.HouseholdBeneficiaries
import java.util.Locale
import extensions.showErrorMessage as postError
import extensions.postMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchInScope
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
import app.witness.AddWitness as AddWitnessKt
import app.witness.RemoveWitness as RemoveWitnessKt

/**
 * The distribution, beneficiary list, document, configuration, sound and string dependencies go to
 * the base class. The barcode, household-id and household-name lookups stay here for the card and
 * household checks.
 */
class CDDistributeViewModel(
    getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    getPIByHouseholdId: GetPIByHouseholdId,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    distribute: Distribute,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    getBeneficiaries: GetBeneficiaries,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    private val sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val addWitness: AddWitnessKt,
    val witnessesHelper: RemoveWitnessKt,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider
) : BaseCDDistributeViewModel(
    distribute,
    getBeneficiaries,
    modifyIdScreenRegistry,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {

    /**
     * The matching constructor parameters are plain parameters, not vals, so they are kept here as
     * private properties.
     */
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode = getForDistributionPIByBarcode
    private val getPIByHouseholdId: GetPIByHouseholdId = getPIByHouseholdId

    init {
        // Loads the session-derived common fields into state when the view model is created,
        // before any code is processed.
        launchInScope {
            setValue(data.initCommonData(sessionReader))
        }
    }

    /**
     * Handles a code that arrives while the screen expects a card.
     */
    private suspend fun processCardScan(
        scannedCode: String,
        scannerViewType: ScannerViewType
    ) {
        // Looks the card up by barcode. A null result means no known card, and it ends in the
        // not-found branch below.
        val pi = getForDistributionPIByBarcode(scannedCode, PaymentInstrumentType.CARD, scannerViewType)
        // When the country config asks for it and a card was found, the stored card number
        // replaces the raw scan. A card with no number keeps the scanned text.
        val finalScannedCode = if (configuration.shouldReplaceScannedCode() && pi != null) {
            pi.cardNumber ?: scannedCode
        } else {
            scannedCode
        }
        // A card whose sub-type is not in the session's supported list, or a card marked replaced,
        // is reported as missing and leaves state unchanged.
        if (pi != null && !pi.matchesAcceptableType(getSupportedSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        if (pi != null && pi.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // Records that a card scan happened whether or not the card is accepted. If no statuses
        // were stored yet, the value stays null.
        val updatedScans = data.scanStatuses?.plus(ScanStatus.CARD_SCANNED)
        // Household ids are compared ignoring case, so a card for "hh01" matches a current
        // household "HH01". A missing card or a card with no household id gives false.
        val belongsToCurrentHousehold: Boolean =
            pi?.householdId?.equals(data.householdId, ignoreCase = true) ?: false
        val householdCheckDisabled = !configuration.countrySettings().cardHouseholdCheck.enabled

        // A found card is accepted when it belongs to the current household or the country has
        // turned off the household check. Otherwise the card fields are cleared and progress
        // stops.
        if (pi != null && (belongsToCurrentHousehold || householdCheckDisabled)) {
            setValue(
                data.withScannedCode(finalScannedCode)
                    .withCardFound(true)
                    .withScannedCard(pi)
                    .withScanStatuses(updatedScans)
            )
            soundResources.playSuccessfullScanSound()
            viewEvents.vibrate()
        } else {
            setValue(
                data.withScannedCode(finalScannedCode)
                    .withCardFound(false)
                    .withScannedCard(null)
                    .withScanStatuses(updatedScans)
                    .withInProgress(false)
            )
            showMessage(R.string.no_payment_instrument_in_db, true)
        }
    }

    /**
     * Does nothing when no document is being filled. The code becomes the document value and a
     * beneficiary scan is recorded before validation, so the state shows the entry even if
     * validation fails.
     */
    private suspend fun processDocumentScan(
        scannedCode: String,
        initialDocument: Document?
    ) {
        val document = initialDocument ?: return
        document.value = scannedCode
        val newData = data.withDocument(document)
        val updatedScans = data.scanStatuses?.plus(ScanStatus.BENEFICIARY_SCANNED)
        setValue(newData.withScanStatuses(updatedScans))
        // A code that was empty or only whitespace is blank after the trim in processCode, and it
        // is rejected here.
        if (document.value.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            setValue(data.withInProgress(false))
        } else {
            // Only the personal-id and multiple-documents types are validated further. Any other
            // document type stops once its value is stored.
            when (document.type) {
                "PERSONAL_ID" -> validateIdNumber(document.value)
                "MULTIPLE_DOCUMENTS" -> validateHousehold(document.value)
            }
        }
    }

    /**
     * Collects the candidates that share the selected beneficiary's name, then either validates a
     * single candidate directly or stores all candidates with their household members for the
     * chooser.
     */
    private suspend fun validatePendingBeneficiariesList(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        // These ids were already removed by the caller, so they are not added back.
        val filteredBeneficiaryIds = filteredDuplicateNameBeneficiaries.map { it.id }
        // Example: selected X named Anna, beneficiariesToFilter holds id2 Anna, id3 Anna and id4
        // Bob, and the filtered list holds id2. The same-name list is then [id3], and the pending
        // list is [id3, X].
        val sameNameBeneficiaries = beneficiariesToFilter
            .filter {
                (!filteredBeneficiaryIds.contains(it.id) && it.name == selectedBeneficiary.name)
            }
        // The selected beneficiary is always appended, so this list holds at least one entry.
        val pendingBeneficiaries = sameNameBeneficiaries + selectedBeneficiary
        val beneficiariesByHouseholds =
            HashMap<String, HouseholdBeneficiaries>()
        // Holds one entry per household assignment, so a beneficiary in two households contributes
        // two entries.
        val pendingBeneficiaryHouseholds = pendingBeneficiaries.flatMap { beneficiary: Beneficiary -> beneficiary.households }

        // Loads the members of each household and keys them by household id. A household reached
        // twice is loaded twice: the map keeps the last load, while the flattened list keeps the
        // members from both loads.
        val beneficiariesFromHouseholds = pendingBeneficiaryHouseholds.map { householdAssignment ->
            val beneficiaries =
                getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdAssignment.householdId)
            beneficiariesByHouseholds[householdAssignment.householdId] = HouseholdBeneficiaries(
                householdName = householdAssignment.householdName,
                beneficiariesGroup = beneficiaries
            )
            beneficiaries
        }.flatten()

        try {
            if (pendingBeneficiaries.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                setValue(data.withInProgress(false))
            } else if (pendingBeneficiaries.size == 1 && pendingBeneficiaryHouseholds.size == 1) {
                val beneficiary = pendingBeneficiaries.first()
                validateBeneficiary(beneficiary.id)
            } else {
                setValue(
                    data.withPendingBeneficiaries(pendingBeneficiaries)
                        .withBeneficiariesToChoose(beneficiariesFromHouseholds)
                        .withBeneficiaryName(pendingBeneficiaries.first().name)
                        .withBeneficiariesByHousehold(beneficiariesByHouseholds)
                )
                navigateNext()
            }
        } catch (e: NoSuchElementException) {
            // Any NoSuchElementException raised in the branches above is shown as beneficiary not
            // found, and progress stops.
            showMessage(R.string.beneficiary_not_found, false)
            setValue(data.withInProgress(false))
        }
    }

    fun performBeneficiaryValidation(beneficiaryId: String) {
        // Runs validateBeneficiary in a coroutine for callers outside this class, such as the
        // selection screen.
        launchInScope {
            validateBeneficiary(beneficiaryId)
        }
    }

    fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        // Runs the same-name candidate check in a coroutine, for callers that cannot call the
        // suspend function directly.
        launchInScope {
            validatePendingBeneficiariesList(
                selectedBeneficiary,
                filteredDuplicateNameBeneficiaries,
                beneficiariesToFilter
            )
        }
    }

    /**
     * Entry point for both scanned and typed codes. It normalises the code, clears progress, sets
     * the label that shows what was read, and dispatches on the stored scan type.
     */
    fun processCode(
        codeString: String,
        barcodeFormat: Int = -1,
        document: Document?,
        isScanned: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    ) {
        launchInScope {
            try {
                // Upper-casing with Locale.ROOT keeps the result independent of device language,
                // so " ab12 " becomes "AB12" before any lookup.
                val scannedCode = codeString.uppercase(Locale.ROOT).trim()
                val newData = data.withInProgress(false)
                // Typed codes get a null label, which clears any earlier label. NFC is checked
                // first, so for NFC reads the barcode format is ignored.
                val scannedText = if (isScanned) {
                    when {
                        scannerViewType == ScannerViewType.NFC ->
                            stringResources.getString(R.string.scanned_item_nfc_serial_number, scannedCode)
                        // 256 is the QR code barcode format
                        barcodeFormat == 256 ->
                            stringResources.getString(R.string.scanned_qr_code_number, scannedCode)
                        else ->
                            stringResources.getString(R.string.scanned_item_number, scannedCode)
                    }
                } else {
                    null
                }
                setValue(newData.withScannedText(scannedText))
                // Scan types other than document and card change only the progress flag and the
                // label.
                when (data.scanType) {
                    ScanType.DOCUMENT -> processDocumentScan(scannedCode, document)
                    ScanType.CARD -> processCardScan(scannedCode, scannerViewType)
                    else -> Unit
                }
            } catch (e: Exception) {
                // Any exception from the lookups or validation produces the error sound, a posted
                // error message and a log entry, instead of leaving the coroutine.
                soundResources.playErrorScanSound()
                messageEvent.postError(e, errorMessages)
                logger.error("process code exception: {}", e)
            }
        }
    }

    /**
     * Matches an id number against the loaded beneficiaries. It then selects a unique match,
     * offers a chooser, or reports the id as not found.
     */
    private suspend fun validateIdNumber(idNumber: String) {
        setValue(data.withIdNumber(idNumber))
        // The match ignores case. The result is null when no beneficiary list is loaded, and that
        // case reaches the not-found branch.
        val beneficiaries = data.beneficiaries?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        val beneficiaryHouseholds = beneficiaries.orEmpty().flatMap { beneficiary: Beneficiary ->
            beneficiary.households
        }

        val beneficiariesByHouseholds =
                HashMap<String, HouseholdBeneficiaries>()
        // Fills beneficiariesByHouseholds for every household of the matched beneficiaries,
        // loading the members of each household by its id.
        beneficiaryHouseholds.map { householdAssignment ->
            val householdBeneficiaries =
                    getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdAssignment.householdId)
            beneficiariesByHouseholds[householdAssignment.householdId] = HouseholdBeneficiaries(
                    householdName = householdAssignment.householdName,
                    beneficiariesGroup = householdBeneficiaries
            )
            householdBeneficiaries
        }.flatten()

        // The map size counts distinct household ids, so this branch needs exactly one match in
        // exactly one household. A single match with no household gives an empty map and falls
        // through to the chooser branch.
        if (beneficiaries?.size == 1 && beneficiariesByHouseholds.size == 1) {
            val beneficiary = beneficiaries.firstOrNull()
            // If a different beneficiary was already selected, the mismatch is reported, and only
            // the id number set above stays in state.
            if (data.selectedBeneficiary?.id != null && beneficiary != null &&
                    data.selectedBeneficiary?.id != beneficiary.id) {
                messageEvent.postMessage(R.string.id_does_not_match_or_cannot_be_found)
            } else {
                continueIdNumberValidation(beneficiary)
            }
        } else if (beneficiaries != null && beneficiaries.isNotEmpty()) {
            // When the country's pending check is on and expected beneficiaries exist, the scan is
            // refused if none of them carries this id. A null expected list skips the refusal.
            if (sessionConfiguration.countrySettings().idSearch.verifyPendingBeneficiaries && data.hasExpectedBeneficiaries()) {
                val expectedMatches = data.expectedBeneficiaries?.filter {
                    it.idNumber.equals(idNumber, ignoreCase = true)
                }
                if (expectedMatches != null && expectedMatches.isEmpty()) {
                    messageEvent.postMessage(R.string.id_does_not_match_or_cannot_be_found)
                    return
                }
            }
            soundResources.playSuccessfullScanSound()
            // The chooser receives only the beneficiaries matching the id, and the household map
            // is stored next to it for grouping.
            setValue(
                    data.withBeneficiariesToChoose(beneficiaries)
                            .withBeneficiariesByHousehold(beneficiariesByHouseholds)
            )
            navigateTo(data.nextDestination)
        } else {
            showMessage(R.string.id_not_found, true)
        }

    }

    /**
     * Completes a unique id match using the first household of the beneficiary.
     */
    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        val householdAssignment = beneficiary?.households?.firstOrNull()
        val householdId: String? = householdAssignment?.householdId
        val householdName: String? = householdAssignment?.householdName
        // A beneficiary without a household gives an empty member list.
        val beneficiaries =
                if (householdId == null) emptyList()
                else getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdId) ?: emptyList()
        if (beneficiaries.isEmpty()) {
            // With no household members, only the beneficiary and its id are stored, and no card
            // is checked.
            if (beneficiary != null) {
                setValue(data.withSelectedBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id))
            }
        } else {
            // Both householdId and beneficiary are non-null here. A null household id always
            // yields the empty list handled above, and the id is read from the beneficiary.
            val paymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdId(
                            householdId!!,
                            PaymentInstrumentType.CARD
                    )
            if (!isValidPaymentInstrument(paymentInstrument)) {
                showMessage(R.string.id_not_found, true)
                return
            }
            setValue(
                    data.withHouseholdId(householdId)
                            .withHouseholdName(householdName)
                            .withBeneficiariesToChoose(beneficiaries)
                            .withSelectedBeneficiary(beneficiary)
                            .withBeneficiaryId(beneficiary!!.id)
                            .withPaymentInstrument(paymentInstrument)
            )
        }
        // Navigation depends only on the beneficiary being present, so the path without household
        // members also moves to the next destination.
        if (beneficiary != null) {
            soundResources.playSuccessfullScanSound()
            navigateTo(data.nextDestination)
        } else {
            showMessage(R.string.id_not_found, true)
        }
    }

    /**
     * Builds a document from stored state for the next screen, without launching a coroutine. The
     * selected beneficiary's personal id takes priority, then the stored household id. If neither
     * is set, the document is left unchanged.
     */
    fun searchByStoredId() {
        val documntHelper = documentHelper
        if (data.selectedBeneficiary?.idNumber.isNullOrBlank().not()) {
            setValue(data.withDocument(documntHelper.create("PERSONAL_ID")
                    .apply { value = data.selectedBeneficiary?.idNumber ?: "" }))
        } else if (data.householdId.isNullOrBlank().not()) {
            setValue(data.withDocument(documntHelper.create("HOUSEHOLD_ID")
                    .apply { value = data.householdId ?: "" }))
        }
    }

    fun setSelectedHouseholdBeneficiary(position: Int) {
        launchInScope {
            var shouldNavigate = true
            // position indexes beneficiariesToChoose, and an index outside the list makes the get
            // throw.
            val beneficiary = data.beneficiariesToChoose[position]
            val householdAssignment = beneficiary.households.firstOrNull()
            // The card is looked up through the first household. A beneficiary without a household
            // passes a null instrument to the validity check.
            val paymentInstrument = householdAssignment?.householdId?.let {
                getPIByHouseholdId.repository.getByHouseholdId(it, PaymentInstrumentType.CARD)
            }
            if (!isValidPaymentInstrument(paymentInstrument)) {
                showMessage(R.string.id_not_found, true)
                shouldNavigate = false
            } else {
                setValue(
                        data.withSelectedBeneficiary(beneficiary)
                                .withBeneficiaryId(beneficiary.id)
                                .withHouseholdId(householdAssignment?.householdId)
                                .withHouseholdName(householdAssignment?.householdName)
                                .withBeneficiaryName(beneficiary.name)
                                .withPaymentInstrument(paymentInstrument)
                )
            }
            // Moves on only after the card passes the check. Otherwise the message above is shown
            // and the screen stays.
            if (shouldNavigate) {
                navigateNext()
            }
        }
    }

    /**
     * Selects a beneficiary inside a household group picked on the selection screen. It returns
     * silently when the group is not in the stored map, and it never navigates.
     */
    fun setSelectedHouseholdGroupBeneficiary(
            householdId: String,
            householdName: String
    ) {
        launchInScope {
            val beneficiaries =
                    data.beneficiariesByHousehold?.get(householdId) ?: return@launchInScope
            // Prefers a member whose name matches the stored beneficiary name, ignoring case. Next
            // it tries the member whose id number matches the document value, and first throws
            // NoSuchElementException when neither matches.
            val beneficiary = beneficiaries.beneficiaries.firstOrNull {
                it.name.equals(data.beneficiaryName, ignoreCase = true)
            } ?: beneficiaries.beneficiaries.first {
                it.idNumber.equals(data.document?.value, ignoreCase = true)
            }
            val paymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdId(
                            householdId,
                            PaymentInstrumentType.CARD
                    )
            if (!isValidPaymentInstrument(paymentInstrument)) {
                showMessage(
                        R.string.id_not_found,
                        true
                )
            } else {
                setValue(
                        data.withSelectedBeneficiary(beneficiary)
                                .withBeneficiaryId(beneficiary.id)
                                .withHouseholdId(householdId)
                                .withHouseholdName(householdName)
                                .withPaymentInstrument(paymentInstrument)
                )
            }
        }
    }

    /**
     * Resolves the household, beneficiary and card for a beneficiary id and passes them to
     * validateBeneficiaryInstrument. Callers must already be in a coroutine.
     */
    internal suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            setValue(data.withBeneficiaryId(beneficiaryId))

            // single throws NoSuchElementException when no loaded beneficiary has this id, and the
            // catch below reports that as not found. A null list gives a null household.
            val householdAssignment = data.beneficiaries?.single {
                it.id == beneficiaryId
            }?.households?.firstOrNull()

            // A household already stored in state takes precedence over the beneficiary's own
            // first household. So after a household scan, the card comes from the scanned
            // household.
            val householdId = data.householdId ?: householdAssignment?.householdId
            val householdName = data.householdName ?: householdAssignment?.householdName
            // Tries the chooser list first, where singleOrNull yields null for zero or several
            // matches. It then falls back to the loaded list, which again needs exactly one match.
            val beneficiary = data.beneficiariesToChoose.singleOrNull { it.id == beneficiaryId }
                ?: data.beneficiaries?.single { it.id == beneficiaryId }
            // Without a household id no lookup is made, and a null instrument goes to the check.
            val paymentInstrument = if (householdId != null) {
                getPIByHouseholdId.repository.getByHouseholdId(householdId, PaymentInstrumentType.CARD)
            } else {
                null
            }
            validateBeneficiaryInstrument(householdId, beneficiary, householdName, paymentInstrument)
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            setValue(data.withInProgress(false))
        }
    }

    /**
     * Stores the beneficiary, household and card once the instrument passes, then picks the next
     * screen from how the search started.
     */
    private fun validateBeneficiaryInstrument(
        householdId: String?,
        beneficiary: Beneficiary?,
        householdName: String?,
        paymentInstrument: PaymentInstrument?
    ) {
        if (!isValidPaymentInstrument(paymentInstrument)) {
            showMessage(R.string.id_not_found, true)
            return
        }
        setValue(
                data.withSelectedBeneficiary(beneficiary)
                        .withHouseholdId(householdId)
                        .withHouseholdName(householdName)
                        .withPaymentInstrument(paymentInstrument)
        )
        // After a search by fields, the flow continues with navigateNext if either verification
        // step is enabled or the beneficiary has an id number.
        if (data.document?.type == "SEARCH_BY_FIELDS") {
            if (configuration.countrySettings().idSearch.primaryVerification.enabled ||
                    configuration.countrySettings().idSearch.secondaryVerification.enabled) {
                navigateNext()
                return
            }
            if (data.selectedBeneficiary?.idNumber.isNullOrBlank().not()) {
                navigateNext()
                return
            }
        }
        // In every other case, a document is first built from the stored id or household, and then
        // the state's next destination is used.
        searchByStoredId()
        navigateTo(data.nextDestination)
    }

    /**
     * Tries the value both as a household id and as a household name, and merges the members found
     * by each query.
     */
    private suspend fun validateHousehold(household: String) {
        val beneficiariesById = getBeneficiariesByHouseholdId.repository.getByHouseholdId(household)
        val beneficiariesByName = getBeneficiariesByHouseholdName.repository.getByHouseholdName(household)
        val beneficiaries = beneficiariesById + beneficiariesByName
        // Records which kind of value matched, and stores both when the value matches as an id and
        // as a name.
        if (beneficiariesById.isNotEmpty()) {
            setValue(data.withHouseholdId(household))
        }
        if (beneficiariesByName.isNotEmpty()) {
            setValue(data.withHouseholdName(household))
        }
        // Nothing matched, so progress stops and the label shows the raw value in place of the
        // formatted label from processCode.
        if (beneficiaries.isEmpty()) {
            showMessage(R.string.id_not_found, true)
            setValue(data.withInProgress(false).withScannedText(household))
            return
        }
        soundResources.playSuccessfullScanSound()
        viewEvents.vibrate()
        // Example: the id query returns one member and the name query returns one member, giving
        // two entries. That sends the user to the chooser even if both entries are the same
        // person.
        if (beneficiaries.size != 1) {
            setValue(data.withBeneficiariesToChoose(beneficiaries).withPendingBeneficiaries(beneficiaries))
            viewEvents.navigate(ActionOnlyNavDirections(R.id.showCDChooseBeneficiaryScreen))
            return
        }
        // Exactly one beneficiary was found, so it is selected directly once its card is found.
        val beneficiary = beneficiaries.first()
        // Look the card up by household id first, then by household name
        var paymentInstrument: PaymentInstrument? = data.householdId?.let {
            getPIByHouseholdId.repository.getByHouseholdId(it, PaymentInstrumentType.CARD)
        }
        if (paymentInstrument == null) {
            paymentInstrument = data.householdName?.let {
                getPIByHouseholdName.repository.getByHouseholdName(it, PaymentInstrumentType.CARD)
            }
        }
        // An invalid card stops here with a message. No beneficiary is stored and the screen
        // stays.
        if (!isValidPaymentInstrument(paymentInstrument)) {
            showMessage(R.string.id_not_found, true)
            return
        }
        setValue(
                data.withSelectedBeneficiary(beneficiary)
                        .withBeneficiaryId(beneficiary.id)
                        .withPaymentInstrument(paymentInstrument)
        )
        // Moves on only after the single beneficiary and its card are stored.
        navigateNext()
    }
}
