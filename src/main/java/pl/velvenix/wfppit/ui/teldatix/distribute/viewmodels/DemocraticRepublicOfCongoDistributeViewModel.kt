/*
 * Handles the distribution screens for this country setup by turning each scanned or typed code
 * into state changes and navigation. Card scans look up a card payment instrument and accept it
 * only if it belongs to the selected household or the household check is off. ID document scans
 * find beneficiaries by id number, load their households and household cards, and then open the
 * distribution flow or the pending-verification list. Field searches and pending-verification
 * choices resolve a beneficiary id in the same way. All steps read and replace the shared `value`
 * state from the base class through setValue, and most run inside launchLoadingSingular. Witness
 * changes are passed to the add and delete use cases.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.beneficiary.canBeSelected
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.DeleteWitness
import extensions.matchesAcceptableType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.Witness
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
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Extends the shared distribute view model with the lookups this setup needs: card and household
 * payment instruments, household members, new ID documents, supported subtypes and witnesses. The
 * other dependencies go straight to the base class.
 */
class DemocraticRepublicOfCongoDistributeViewModel(
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    getBeneficiaries: GetBeneficiaries,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val addWitness: AddWitness,
    private val deleteWitness: DeleteWitness,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider
) : BaseDistributeViewModel(
    distribute,
    addFinalCheck,
    getBeneficiaries,
    modifyIdScreenRegistry,
    sessionReader,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {
    /**
     * Copies the session's flow type into state at start, because every navigateToFlow call below
     * reads it from value.flowType.
     */
    init {
        launchLoadingSingular {
            setValue(value.withFlowType(sessionReader.flow))
        }
    }

    /**
     * Entry point for every code. The current scanType in state decides whether the code is
     * treated as a card or an ID document. For any other scan type, only the label and loading
     * flag are updated.
     */
    override fun processCode(
        codeString: String,
        barcodeFormat: Int,
        document: Document?,
        isScanned: Boolean,
        scannerViewType: ScannerViewType
    ) {
        launchLoadingSingular {
            try {
                // Normalised before any lookup, so "  ab12 " becomes "AB12", and every later match
                // sees the upper-case, trimmed code.
                val code = codeString.uppercase().trim()
                // The scanned-code label is built only for scanner input; typed input sets it to
                // null. Loading is cleared in the same update.
                setValue(
                    value.withLoading(false).withScannedCodeLabel(
                        if (isScanned) {
                            buildScannedCodeLabel(scannerViewType, code, barcodeFormat)
                        } else {
                            null
                        }
                    ))

                when (value.scanType) {
                    ScanType.EXISTING_CARD_NUMBER -> processCardScan(code, scannerViewType)
                    ScanType.DOCUMENT -> processDocumentScan(code, document)
                    else -> Unit
                }
            } catch (e: Exception) {
                // A failure from either handler is reported through handleException and logged, so
                // it does not escape the coroutine.
                handleException(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            // Wrapped in launchLoadingSingular because validateBeneficiary suspends on repository
            // reads.
            validateBeneficiary(beneficiaryId)
        }
    }

    override fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        launchLoadingSingular {
            // The list validation suspends on household loads, so it runs in the same launcher.
            validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        }
    }

    override fun submitIdDocument(
        idNumber: String,
        idType: String,
        logAction: String,
        document: Document
    ) {
        // Runs without a coroutine. A UseCaseException from creating the document is shown as a
        // message, and state stays unchanged because setValue is reached only after creation
        // succeeds.
        try {
            val beneficiaryDocument =
                saveBeneficiaryNewDocument.createBeneficiaryDocument(idNumber, idType, logAction)
            var newState = value.withBeneficiaryDocument(beneficiaryDocument)

            // Copy of the beneficiary with updated idType and idNumber
            val beneficiary = value.beneficiary
            // If no beneficiary is in state, the copied beneficiary stays null.
            newState = newState.withBeneficiary(beneficiary?.copy(idType = idType, idNumber = idNumber))

            // The passed Document is changed in place before it is stored, so the caller's
            // instance also carries the new id number.
            document.text = idNumber
            newState = newState.withDocument(document)
            setValue(newState)
            // Both the configuration flag and at least one pending-verification beneficiary are
            // needed to go straight to the flow. Otherwise the collector search screen opens.
            if (configuration.getConfiguration().searchSettings.skipCollectorSearch && value.hasPendingVerificationBeneficiaries()) {
                // Skip collector search and navigate directly to flow
                navigateToFlow(value.flowType)
            } else {
                navigator.navigate(R.id.searchByCollectorScreen)
            }
        } catch (ex: UseCaseException) {
            showMessage(ex.messageResId, false)
        }
    }

    /**
     * Accepts a card only if an instrument is found, its subtype is supported, it is not marked
     * REPLACED, and it matches the selected household or the household check is disabled. A
     * rejected subtype or replaced card returns early without changing state. A missing or
     * mismatched card is stored as unmatched. Every rejection shows the same not-in-database
     * message.
     */
    private suspend fun processCardScan(
        code: String,
        scannerViewType: ScannerViewType
    ) {
        var cardNumber = code

        val cardPaymentInstrument =
            getForDistributionPIByBarcode.invoke(
                code,
                PaymentInstrumentType.CARD,
                scannerViewType
            )

        // With scope cards on, the stored number is the instrument's barcode if it has one;
        // otherwise the normalised scanned code is kept.
        if (configuration.hasScopeCard() && cardPaymentInstrument != null) {
            cardNumber = cardPaymentInstrument.barcode ?: cardNumber
        }

        // A null instrument skips both rejection checks and falls through to the unmatched branch
        // below.
        if (cardPaymentInstrument != null && !cardPaymentInstrument.matchesAcceptableType(
                getSupportedSubTypes.getSubTypes()
            )
        ) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        if (cardPaymentInstrument != null && cardPaymentInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        // Puts CARD_SCANNED at the front of the scan history, so [BENEFICIARY_SCANNED] becomes
        // [CARD_SCANNED, BENEFICIARY_SCANNED]. A null history stays null instead of starting a new
        // list.
        val newScannedElements = value.scannedElements?.let {
            listOf(ScanStatus.CARD_SCANNED) + it
        }

        // Household ids are compared ignoring case, so "HH1" matches "hh1". A card without a
        // household id never matches.
        val isCardSelectedHousehold = cardPaymentInstrument != null &&
                cardPaymentInstrument.householdId != null &&
                cardPaymentInstrument.householdId.equals(value.selectedHouseholdId, true)

        // With the household check disabled in configuration, any found and accepted card counts
        // as matched, whatever its household.
        val nonCardHouseholdInAppConfig = !configuration.getConfiguration().cardHouseholdCheck.enabled

        if (cardPaymentInstrument != null && (isCardSelectedHousehold || nonCardHouseholdInAppConfig)) {

            setValue(
                value.withCardNumber(cardNumber)
                    .withIsCardMatched(true)
                    .withCardPaymentInstrument(cardPaymentInstrument)
                    .withScannedElements(newScannedElements)
            )
            // The earlier selection is cleared after the match is stored and before leaving the
            // scanner screen.
            clearPreviousSelection()
            navigator.navigateUp()

        } else {
            // Unmatched cards still record the scanned number and the scan history. The instrument
            // is set to null so none from an earlier scan stays in state.
            setValue(
                value.withCardNumber(cardNumber)
                    .withIsCardMatched(false)
                    .withCardPaymentInstrument(null)
                    .withScannedElements(newScannedElements)
                    .withLoading(false)
            )

            showMessage(R.string.no_payment_instrument_in_db, true)

        }
    }

    private suspend fun processDocumentScan(
        code: String,
        documentOrNull: Document?
    ) {
        // Without a document there is nothing to fill, so the code is dropped silently.
        if (documentOrNull == null) return

        // The document is changed in place and then stored. BENEFICIARY_SCANNED is put at the
        // front of the history, the same way as for cards.
        documentOrNull.text = code

        val newState = value.withDocument(documentOrNull)
        val newScannedElements = value.scannedElements?.let {
            listOf(ScanStatus.BENEFICIARY_SCANNED) + it
        }

        setValue(newState.withScannedElements(newScannedElements))

        // The code was trimmed, so the blank case is an empty or whitespace-only scan. It shows an
        // error and clears loading instead of searching.
        if (!documentOrNull.text.isBlank()) {
            validateIdNumber(documentOrNull.text)
        } else {
            showMessage(R.string.document_id_cannot_be_empty, true)
            setValue(value.withLoading(false))
        }
    }

    override fun selectBeneficiaryAt(index: Int) {
        // The index must be inside selectedHouseholdBeneficiaries, or list access throws.
        val beneficiary = value.selectedHouseholdBeneficiaries[index]
        var newState = value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
        // The selected household becomes the beneficiary's first membership, or null if it has
        // none.
        val household = beneficiary.householdMembership.firstOrNull()
        newState = newState.withSelectedHouseholdId(household?.id)
        setValue(newState)
    }

    /**
     * Chooses the document by priority. A beneficiary with a non-blank id number gives a
     * PERSONAL_ID document. Otherwise a non-blank selected household gives a HOUSEHOLD_ID
     * document. If both are blank, the current document is left as it is.
     */
    fun updateDocumentFromIds() {
        if (!value.beneficiary?.idNumber.isNullOrBlank()) {
            val document = documentHelper.createDocument("PERSONAL_ID").apply {
                text = currentState.beneficiary?.idNumber ?: ""
            }
            setValue(value.withDocument(document))
        } else if (!value.selectedHouseholdId.isNullOrBlank()) {
            val document = documentHelper.createDocument("HOUSEHOLD_ID").apply {
                text = currentState.selectedHouseholdId ?: ""
            }
            setValue(value.withDocument(document))
        }
    }

    override fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            // Does nothing if state has no group for this household.
            val groupBeneficiaries = value.selectedHouseholdBeneficiariesGroup?.get(householdId) ?: return@launchLoadingSingular
            // A member whose name matches the pending-verification name, ignoring case, is chosen
            // first. Otherwise the first member whose id number matches the current document text
            // is chosen.
            val selectedBeneficiary = groupBeneficiaries.find {
                it.name.equals(value.pendingVerificationBeneficiaryName, true)
            } ?: groupBeneficiaries.first {
                it.idNumber.equals(value.document?.text, true)
            }

            // Card instruments for the chosen household are read from the use case's repository
            // and stored together with the selection.
            val cardPaymentInstruments = getPIByHouseholdId.repository.getPaymentInstrument(
                householdId,
                PaymentInstrumentType.CARD
            )
            setValue(
                value.withBeneficiary(selectedBeneficiary)
                    .withBeneficiaryId(selectedBeneficiary.id)
                    .withSelectedHouseholdId(householdId)
                    .withSelectedHouseholdCard(cardPaymentInstruments)
            )
        }
    }

    override fun selectBeneficiary(beneficiary: Beneficiary) {
        // Acts only on a beneficiary that can be selected (one with an id document), so idType is
        // non-null.
        if (beneficiary.canBeSelected(errorSink)) {
            setLoading(true)
            val newState =
                value
                    .withBeneficiary(beneficiary)
                    .withIdNumber(beneficiary.idNumber)
            // The document returned for the beneficiary's id type is filled with its id number, or
            // an empty string, and replaces the state's document before navigation.
            documentHelper.documentForType(beneficiary.idType!!).apply {
                text = beneficiary.idNumber ?: ""
            }.also { newDocument ->
                setValue(newState.withDocument(newDocument))
            }
            navigateToFlow(value.flowType)
        }
    }

    override fun removeWitness(witness: Witness) {
        // The use case returns the new witness list, which replaces the list in state.
        val updatedWitnesses = deleteWitness.invoke(value.witnesses, witness)
        setValue(value.withWitnesses(updatedWitnesses))
    }



    override fun addWitness(documentType: String, firstName: String, lastName: String, documentNumber: String, pinCode: Int) {
        try {
             // The use case may reject the input with a UseCaseException. Its message is then
             // shown, and both the state and onWitnessesChanged are skipped.
             val witnesses = this.addWitness.invoke(value.witnesses, documentType, firstName, lastName, documentNumber, pinCode)

            setValue(
                value.withWitnesses(witnesses)
            )
            onWitnessesChanged()
        } catch (ex: UseCaseException) {
            showMessage(ex.messageResId, false)
        }
    }

    /**
     * Resolves one beneficiary id into a selected beneficiary, household and household cards, then
     * sends the user to pending verification or the distribution flow. The id is stored first,
     * before any lookup can fail.
     */
    suspend fun validateBeneficiary(id: String) {
        try {
            // Store the beneficiary ID
            setValue(value.withBeneficiaryId(id))

            // Determine household ID
            val householdIdToFetch =
                value.selectedHouseholdId
                    ?: value.beneficiaries?.single { it.id == id }?.householdMembership?.firstOrNull()?.id

            // Find selected beneficiary
            val selectedBeneficiary: Beneficiary? =
                value.selectedHouseholdBeneficiaries.singleOrNull { it.id == id }
                    ?: value.beneficiaries?.single { it.id == id }

            // Fetch card instruments if needed
            val cardInstruments =
                householdIdToFetch?.let {
                    // Skipped if no household id could be found, which leaves the stored household
                    // card null.
                    getPIByHouseholdId.repository.getPaymentInstrument(it, PaymentInstrumentType.CARD)
                }

            setValue(
                value
                    .withBeneficiary(selectedBeneficiary)
                    .withSelectedHouseholdId(householdIdToFetch)
                    .withSelectedHouseholdCard(cardInstruments)
            )

            // After a search by fields, pending verification may be required
            if (value.document?.screenType == "SEARCH_BY_FIELDS") {
                if (configuration.getConfiguration().searchSettings.pendingVerification.enabled ||
                    configuration.getConfiguration().searchSettings.householdVerification.enabled) {
                    navigateToPendingVerification()
                    return
                } else {
                    val idNumber = value.beneficiary?.idNumber
                    if (!idNumber.isNullOrBlank()) {
                        navigateToPendingVerification()
                        return
                    }
                }
            }

            // Fills the document from the resolved ids before entering the flow.
            updateDocumentFromIds()
            navigateToFlow(value.flowType)
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            setValue(value.withLoading(false))
        }
    }

    /**
     * Finds loaded beneficiaries with this id number, ignoring case, and loads every household
     * they belong to. It then either continues with a single beneficiary or stores all matches for
     * the user to choose from.
     */
    suspend fun validateIdNumber(idNumber: String) {
        setValue(value.withIdNumber(idNumber))

        // Find beneficiaries by ID number
        val listOfBeneficiaries = value.beneficiaries?.filterTo(ArrayList()) {
            it.idNumber.equals(idNumber, ignoreCase = true)
        }

        val reloadedSelectedHouseholdBeneficiaries = ArrayList<Beneficiary>()
        val selectedHouseholdBeneficiariesGroup = HashMap<String, List<Beneficiary>>()
        val reloadedHouseholdIds = ArrayList<String>()
        // A household id is added once per membership. Two matches in one household add it twice
        // and load it twice, but the group map keeps one entry per id.
        listOfBeneficiaries?.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { hIdMembership ->
                reloadedHouseholdIds.add(hIdMembership.id)
            }
        }

        reloadedHouseholdIds.forEach { householdId ->
            val householdBeneficiaries =
                getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(householdId)
            reloadedSelectedHouseholdBeneficiaries.addAll(householdBeneficiaries)
            selectedHouseholdBeneficiariesGroup[householdId] = householdBeneficiaries
        }

        // The single path needs exactly one match with exactly one membership. One beneficiary in
        // two households gives two household ids and takes the list path instead. The single path
        // returns even if the beneficiary is not eligible.
        if (listOfBeneficiaries != null && listOfBeneficiaries.size == 1 && reloadedHouseholdIds.size == 1) {
            val singleBeneficiary = listOfBeneficiaries.firstOrNull()
            if (isBeneficiaryEligible(singleBeneficiary)) {
                continueIdNumberValidation(singleBeneficiary)
            }
            return
        }

        // Several matches need a valid id number before the candidates and household groups are
        // stored and the flow opens. No matches, or no loaded beneficiaries, show id not found.
        if (!listOfBeneficiaries.isNullOrEmpty()) {
            if (!isValidIdNumber(idNumber)) {
                return
            }
            clearPreviousSelection()
            setValue(
                value
                    .withSelectedHouseholdBeneficiaries(listOfBeneficiaries)
                    .withSelectedHouseholdBeneficiariesGroup(selectedHouseholdBeneficiariesGroup)
            )
            navigateToFlow(value.flowType)
        } else {
            showMessage(R.string.id_not_found, true)
        }
    }

    /**
     * If the beneficiary's household has members, stores the household, its members, the
     * beneficiary and the household cards. A beneficiary with no membership or an empty household
     * only becomes the selected beneficiary. A null beneficiary shows id not found.
     */
    suspend fun continueIdNumberValidation(singleBeneficiary: Beneficiary?) {
        if (singleBeneficiary != null) {
            val householdId = singleBeneficiary.householdMembership.firstOrNull()?.id
            val houseHoldBeneficiaries = householdId?.let {
                getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(
                    it
                )
            } ?: emptyList()

            // householdId is non-null whenever the list is non-empty, because an empty list is the
            // fallback for a null id.
            if (houseHoldBeneficiaries.isEmpty()) {
                setValue(value.withBeneficiary(singleBeneficiary).withBeneficiaryId(singleBeneficiary.id))
            } else {
                val cards =
                    getPIByHouseholdId.repository.getPaymentInstrument(
                        householdId!!,
                        PaymentInstrumentType.CARD
                    )

                setValue(
                    value
                        .withSelectedHouseholdId(householdId)
                        .withSelectedHouseholdBeneficiaries(houseHoldBeneficiaries)
                        .withBeneficiary(singleBeneficiary)
                        .withBeneficiaryId(singleBeneficiary.id)
                        .withSelectedHouseholdCard(cards)
                )
            }
        }

        if (singleBeneficiary != null) {
            clearPreviousSelection()
            navigateToFlow(value.flowType)
        } else {
            showMessage(R.string.id_not_found, true)
        }
    }

    /**
     * Builds the candidates that share the selected beneficiary's exact, case-sensitive name. The
     * selected one comes first, followed by others from allBeneficiaries whose ids are not among
     * the filtered duplicates. The selected one is added without that check, so if it also appears
     * unfiltered in allBeneficiaries it is listed twice.
     */
    private suspend fun validatePendingBeneficiariesList(
        beneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        allBeneficiaries: List<Beneficiary>
    ) {
        val filteredIds = filteredDuplicateNameBeneficiaries.map { it.id }
        val distinctBeneficiariesByName =
            listOf(beneficiary).plus(
                allBeneficiaries.filter { dBeneficiary ->
                    !filteredIds.contains(dBeneficiary.id)
                        && dBeneficiary.name == beneficiary.name
                }
            )

        val selectedAllHouseholdBeneficiaries = mutableListOf<Beneficiary>()
        val selectedHouseholdBeneficiariesGroup = HashMap<String, List<Beneficiary>>()
        // Collects the households of every candidate and loads each one, keyed by household id.
        val beneficiariesHouseholdIds = distinctBeneficiariesByName.flatMap { beneficiary -> beneficiary.householdMembership.map { household -> (household.id) } }
        val reloadedHouseholdIds = emptyList<String>().plus(beneficiariesHouseholdIds)

        reloadedHouseholdIds.forEach { hId ->
            val householdBeneficiaries = getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(hId)
            selectedAllHouseholdBeneficiaries.addAll(householdBeneficiaries)
            selectedHouseholdBeneficiariesGroup[hId] = householdBeneficiaries
        }

        // The try covers only the branching below. The household loads above run outside it.
        try {
            if (distinctBeneficiariesByName.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                setValue(value.withLoading(false))
            } else if (distinctBeneficiariesByName.size == 1 && reloadedHouseholdIds.size == 1) {
                val singleBeneficiary = distinctBeneficiariesByName.first()
                validateBeneficiary(singleBeneficiary.id)
            } else {
                setValue(
                    value.withPendingVerificationBeneficiaries(distinctBeneficiariesByName)
                        .withSelectedHouseholdBeneficiaries(selectedAllHouseholdBeneficiaries)
                        .withPendingVerificationBeneficiaryName(distinctBeneficiariesByName.first().name)
                        .withSelectedHouseholdBeneficiariesGroup(selectedHouseholdBeneficiariesGroup)
                )
                navigateToPendingVerification()
            }
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            setValue(value.withLoading(false))
        }
    }



}
