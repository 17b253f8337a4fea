/*
 * Turns scanned or typed card and document codes, beneficiary choices and witness edits into
 * successive DistributeSharedData snapshots for the distribution flow. processCode normalises the
 * code and routes it by the current scan type. Card scans check a payment instrument against the
 * selected household. Document scans match beneficiaries by ID number, gather their households,
 * and either settle on one beneficiary or store grouped candidates for the user to pick. The
 * methods read and replace the shared value through the state property, so each step builds on
 * what the previous one published. Suspending work runs inside launchLoadingSingular, and screen
 * changes go through navigateToFlow, navigateToNextStep or navigator.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import java.util.Locale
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
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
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
import app.beneficiary.canBeSelected
import extensions.matchesAcceptableType
import witness.DeleteWitness

/**
 * Most collaborators are only passed on to BaseDistributeViewModel. The ones kept as private
 * fields are the barcode and household lookups, document creation, the accepted sub-type provider
 * and the witness use cases.
 */
class CentralAfricanRepublicDistributeViewModel(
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
    stringResources: StringProvider,
) :
    BaseDistributeViewModel(
        distribute = distribute,
        addFinalCheck = addFinalCheck,
        getBeneficiaries,
        modifyIdScreenRegistry,
        sessionReader,
        documentHelper,
        configuration,
        soundResources,
        stringResources,
    ) {

    /** The shared data this view model reads and replaces; each assignment publishes a new value. */
    private var state: DistributeSharedData
        get() = value
        set(newState) {
            value = newState
        }

    /**
     * Records the session's flow type once at start-up, so that later
     * navigateToFlow(state.flowType) calls have a value to route by.
     */
    init {
        launchLoadingSingular {
            state = state.withFlowType(sessionReader.flow)
        }
    }

    override fun processCode(
        codeString: String,
        barcodeFormat: Int,
        document: Document?,
        isScanned: Boolean,
        scannerViewType: ScannerViewType,
    ) {
        launchLoadingSingular {
            try {
                // Locale.ROOT keeps upper-casing independent of the device language, and trimming
                // removes padding, so " ab12 " becomes "AB12" before any lookup or comparison.
                val codeValue =
                    codeString.uppercase(Locale.ROOT).trim()
                // Loading is cleared before dispatching. A label is built only for scanned input,
                // and manual entry resets it to null.
                state = state.withLoading(false)
                    .withScannedCodeLabel(if (isScanned) buildScannedCodeLabel(scannerViewType, codeValue, barcodeFormat) else null)
                // Scan types other than CARD and DOCUMENT leave the state as set above.
                when (state.scanType) {
                    ScanType.CARD -> {
                        processCardScan(codeValue, scannerViewType)
                    }
                    ScanType.DOCUMENT -> {
                        processDocumentScan(codeValue, document)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from either branch is reported through handleError and logged, so
                // the launched work does not end with an unhandled failure.
                handleError(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            validateBeneficiary(beneficiaryId)
        }
    }

    override fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>,
    ) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(
                selectedBeneficiary,
                filteredDuplicateNameBeneficiaries,
                beneficiariesToFilter,
            )
        }
    }

    /**
     * Looks up the card, rejects unacceptable or replaced instruments, and then stores the card as
     * matched or unmatched. The stored code is the scanned value unless scope cards are enabled
     * and the instrument has a scopeCardNumber.
     */
    private suspend fun processCardScan(codeValue: String, scannerViewType: ScannerViewType) {
        var code = codeValue

        val paymentInstrument = getForDistributionPIByBarcode(codeValue, PaymentInstrumentType.CARD, scannerViewType)

        if (configuration.hasScopeCard() && paymentInstrument != null) {
            code = paymentInstrument.scopeCardNumber ?: code
        }
        // An instrument whose sub-type is not among the supported ones is rejected with the same
        // message as a missing card, before any state is written.
        if (paymentInstrument != null && !paymentInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        if (paymentInstrument != null && paymentInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // Stays null when there is no scanned list yet. Otherwise CARD_SCANNED is prepended, so
        // [BENEFICIARY_SCANNED] becomes [CARD_SCANNED, BENEFICIARY_SCANNED].
        val updatedList = state.scannedElements?.let {
            listOf(ScanStatus.CARD_SCANNED) + state.scannedElements.orEmpty()
        }

        // The card is accepted when it belongs to the selected household or when the household check is disabled
        if (paymentInstrument != null && (paymentInstrument.householdId?.equals(state.selectedHouseholdId, ignoreCase = true) == true || !configuration.getConfiguration().cardHouseholdCheck.enabled)) {
            // The accepted card is stored with the true flag and its instrument, errors are
            // cleared, and the scanner screen is left.
            state = state.withCard(
                code,
                true,
                paymentInstrument,
                updatedList,
            )
            clearErrors()
            navigator.navigateUp()
        } else {
            // Reached for an unknown card or for a household mismatch while the check is enabled.
            // A null instrument householdId counts as a mismatch. The code is kept, but it is
            // flagged false and has no instrument.
            state =
                state.withCard(
                    code, false, null, updatedList,
                ).withLoading(false)
            showMessage(R.string.no_payment_instrument_in_db, true)
        }
    }

    private suspend fun processDocumentScan(
        codeValue: String,
        document: Document?,
    ) {

        // Nothing is recorded without a document. Loading was already cleared in processCode.
        if (document == null) return

        // The caller's Document object is changed in place before it is stored in the state.
        document.number = codeValue
        val stateWithDocument = state.withDocument(document)
        val updatedList = state.scannedElements?.let {
            listOf(ScanStatus.BENEFICIARY_SCANNED) + state.scannedElements.orEmpty()
        }
        state = stateWithDocument.withScannedElements(updatedList)
        // The code was trimmed in processCode, so a whitespace-only scan such as "   " arrives
        // here as "" and is rejected.
        if (document.number.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            state = state.withLoading(false)
        } else {
            validateIdNumber(document.number)
        }
    }

    override fun confirmBeneficiary(beneficiary: Beneficiary) {
        // canBeSelected reports its own errors to errorSink. When it fails, nothing changes.
        if (beneficiary.canBeSelected(errorSink)) {
            setLoading(true)
            state = state.withBeneficiary(beneficiary).withIdNumber(beneficiary.idNumber)
                .withDocument(
                    documentHelper.findDocumentByType(beneficiary.idType!!).apply {
                        number = beneficiary.idNumber ?: ""
                    },
                )
            navigateToFlow(state.flowType)
        }
    }

    /**
     * Builds the candidate list from the beneficiary picked from the kit plus others with exactly
     * the same name (case-sensitive) that are not in the already-filtered list. It then loads
     * every household those candidates belong to.
     */
    private suspend fun validatePendingBeneficiariesList(
        beneficiaryFromKit: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>,
    ) {
        val filteredBeneficiaryIds = filteredDuplicateNameBeneficiaries.map {
            it.id
        }
        val pendingVerificationBeneficiaries =
            listOf(beneficiaryFromKit) +
                beneficiariesToFilter.filter {
                    !filteredBeneficiaryIds.contains(it.id) && it.name == beneficiaryFromKit.name
                }


        val selectedHouseholdBeneficiaries: MutableList<Beneficiary> = mutableListOf()
        val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>> = hashMapOf()
        val selectedHouseholdIds: MutableList<String> = mutableListOf()

        // Household ids go into a list, not a set. Two candidates in one household repeat its id,
        // so the later repository call simply overwrites the same group entry.
        pendingVerificationBeneficiaries.forEach {
            it.householdMembership.forEach {
                selectedHouseholdIds.add(it.householdId)
            }
        }

        selectedHouseholdIds.forEach { householdId ->
            val beneficiaries =
                getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(householdId)
            selectedHouseholdBeneficiaries.addAll(beneficiaries)
            selectedHouseholdBeneficiariesGroup[householdId] = beneficiaries
        }

        try {
            when {
                pendingVerificationBeneficiaries.isEmpty() -> {
                    showMessage(R.string.beneficiary_not_found, false)
                    state = state.withLoading(false)
                }
                // Direct validation only when a single candidate has exactly one household
                // membership. For example, the kit beneficiary in H1 plus a namesake in H2 gives
                // two candidates and falls to the selection branch.
                pendingVerificationBeneficiaries.size == 1 && selectedHouseholdIds.size == 1 -> {
                    validateBeneficiary(pendingVerificationBeneficiaries.first().id)
                }
                else -> {
                    // Stores the candidates, all members of their households, the name used later
                    // to pick within a household group, and the per-household grouping, and then
                    // moves to the selection step.
                    state = state
                        .withPendingVerificationBeneficiaries(pendingVerificationBeneficiaries)
                        .withSelectedHouseholdBeneficiaries(selectedHouseholdBeneficiaries)
                        .withPendingVerificationBeneficiaryName(pendingVerificationBeneficiaries.first().name)
                        .withSelectedHouseholdBeneficiariesGroup(selectedHouseholdBeneficiariesGroup)
                    navigateToNextStep()
                }
            }
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            state = state.withLoading(false)
        }
    }

    /**
     * Creates the new beneficiary document, then copies the ID type and number onto the current
     * beneficiary. A null beneficiary stays null.
     */
    override fun saveIdDocument(
        idNumber: String,
        idType: String,
        logAction: String,
        document: Document,
    ) {
        try {
            val beneficiaryDocument = saveBeneficiaryNewDocument.createBeneficiaryDocument(
                idNumber,
                idType,
                logAction,
            )
            val updatedState = state.withBeneficiaryDocument(beneficiaryDocument)
                .withBeneficiary(state.beneficiary?.copy(
                    idType = idType,
                    idNumber = idNumber,
                ))
            // The passed document takes the new number before being stored, so state.document and
            // the beneficiary agree.
            document.number = idNumber
            state = updatedState.withDocument(document)
            when{
                // Pending candidates continue in the flow only when the country configuration
                // allows it. Every other case goes to the collector search screen.
                configuration.getConfiguration().identification.continueWithPendingBeneficiaries && state.hasPendingVerificationBeneficiaries() ->
                    navigateToFlow(state.flowType)

                else -> navigator.navigate(R.id.searchByCollectorScreen)
            }

        } catch (e: UseCaseException) {
            // A failure in document creation happens before any state is assigned, so only the
            // message is shown.
            showMessage(e.messageResId, false)
        }
    }

    override fun selectBeneficiaryAt(index: Int) {
        // The index must be within selectedHouseholdBeneficiaries. The household becomes the
        // beneficiary's first membership, or null when it has none.
        val beneficiary = state.selectedHouseholdBeneficiaries[index]
        state = state.withBeneficiary(beneficiary)
            .withBeneficiaryId(beneficiary.id)
            .withSelectedHouseholdId(beneficiary.householdMembership.firstOrNull()?.householdId)
    }

    override fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        // Does nothing when no group is stored for householdId.
        launchLoadingSingular {
            val beneficiaries = state.selectedHouseholdBeneficiariesGroup?.get(householdId)
            beneficiaries?.run {
                // Prefers a member whose name matches the pending name, ignoring case. Otherwise
                // it takes the member whose ID number equals the current document number. first
                // throws when neither exists.
                val beneficiary =  firstOrNull {
                    it.name.equals(state.pendingVerificationBeneficiaryName, ignoreCase = true)
                } ?: first {
                    it.idNumber.equals(state.document?.number, ignoreCase = true)
                }

                // The household's card instrument, possibly null, is stored together with the
                // chosen beneficiary.
                val paymentInstrument = getPIByHouseholdId.repository
                    .getByHouseholdId(householdId, PaymentInstrumentType.CARD)
                state = state.withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary.id)
                    .withSelectedHouseholdId(householdId)
                    .withSelectedHouseholdCard(paymentInstrument)
            }
        }
    }

    /**
     * Resolves the beneficiary and household for an id, attaches the household's card, and then
     * either advances or builds a document and continues the flow.
     */
    private suspend fun validateBeneficiary(id: String) {
        try {
            state = state.withBeneficiaryId(id)
            var householdId = state.selectedHouseholdId
            if (householdId == null) {
                // Without a selected household, the household comes from the first membership of
                // the one matching beneficiary. single throws NoSuchElementException when no
                // beneficiary has the id, which the catch turns into beneficiary_not_found.
                householdId =
                    state.beneficiaries?.single { it.id == id }?.householdMembership?.firstOrNull()?.householdId
            }

            var currentBeneficiary: Beneficiary? = null
            // A unique match among the selected household members wins. Otherwise the beneficiary
            // comes from the full list.
            val foundBeneficiaries = state.selectedHouseholdBeneficiaries.filter { it.id == id }
            if (foundBeneficiaries.size == 1) {
                currentBeneficiary = foundBeneficiaries[0]
            }

            if (currentBeneficiary == null) {
                currentBeneficiary = state.beneficiaries?.single { it.id == id }
            }

            // With no household, the card is stored as null.
            val paymentInstrument = householdId?.let {
                getPIByHouseholdId.repository.getByHouseholdId(it, PaymentInstrumentType.CARD)
            }
            state = state
                .withBeneficiary(currentBeneficiary)
                .withSelectedHouseholdId(householdId)
                .withSelectedHouseholdCard(paymentInstrument)

            // After a search by fields, go straight to the next step when configured or when the beneficiary has an ID number
            val isSearchByFields = state.document?.type == "SEARCH_BY_FIELDS"
            if ( isSearchByFields && (
                        configuration.getConfiguration().identification.nextStepAfterFieldSearch.enabled ||
                            configuration.getConfiguration().identification.nextStepAfterAlternativeSearch.enabled ||
                            !state.beneficiary?.idNumber.isNullOrBlank()
                        )
                ) {
                navigateToNextStep()
            } else {
                // Other cases first give the state a document derived from the beneficiary's
                // identifiers, so the flow has one to show.
                setDocumentFromIdentifiers()
                navigateToFlow(state.flowType)
            }
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            state = state.withLoading(false)
        }
    }

    private fun setDocumentFromIdentifiers() {
        // A non-blank personal ID number takes precedence over the household id. When both are
        // blank, the current document is left unchanged.
        when{
            !state.beneficiary?.idNumber.isNullOrBlank() ->
                state = state
                    .withDocument(
                        documentHelper.createDocument("PERSONAL_ID")
                            .apply { number = state.beneficiary?.idNumber ?: "" },
                    )
            !state.selectedHouseholdId.isNullOrBlank() ->
                state = state
                    .withDocument(
                        documentHelper.createDocument("HOUSEHOLD_ID")
                            .apply { number = state.selectedHouseholdId ?: "" }
                    )
        }
    }

    private suspend fun validateIdNumber(idNumber: String) {
        // Matching is case-insensitive. A beneficiary with "ab12" matches the normalised scan
        // "AB12".
        state = state.withIdNumber(idNumber)

        val beneficiaries =
            state.beneficiaries?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }

        val selectedHouseholdBeneficiaries: MutableList<Beneficiary> = mutableListOf()
        val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>> = hashMapOf()
        val selectedHouseholdIds: MutableList<String> = mutableListOf()

        beneficiaries?.forEach {
            it.householdMembership.forEach {
                selectedHouseholdIds.add(it.householdId)
            }
        }

        selectedHouseholdIds.forEach { householdId ->
            val groupedBeneficiaries =
                getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(householdId)
            selectedHouseholdBeneficiaries.addAll(groupedBeneficiaries)
            selectedHouseholdBeneficiariesGroup[householdId] = groupedBeneficiaries
        }


        // Exactly one match with exactly one household continues directly. One match in two
        // households has two ids and takes the next branch instead.
        if (beneficiaries != null && beneficiaries.size == 1 && selectedHouseholdIds.size.equals(1)) {
            val beneficiary = beneficiaries.firstOrNull()

            // When isBeneficiaryValid rejects the match, this method stops without navigating.
            if (isBeneficiaryValid(beneficiary)) {
                continueIdNumberValidation(beneficiary)
            }

        } else if (beneficiaries != null && beneficiaries.isNotEmpty()) {
            if (isValidIdNumber(idNumber)) {
                // The matching beneficiaries and their per-household grouping are stored, and the
                // flow continues so the user can choose among them.
                state = state.withSelectedHouseholdBeneficiaries(beneficiaries)
                    .withSelectedHouseholdBeneficiariesGroup(selectedHouseholdBeneficiariesGroup)
                clearErrors()
                navigateToFlow(state.flowType)
            }
        } else {
            // A null beneficiary list and an empty match list both end here.
            showMessage(R.string.id_not_found, true)
        }
    }

    /**
     * Uses the beneficiary's first household. When that household has members, it stores the
     * household, its members and its card. When there are no members, it stores only the
     * beneficiary. A null beneficiary shows id_not_found.
     */
    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        val householdId = beneficiary?.householdMembership?.firstOrNull()?.householdId

        val householdBeneficiaries =
            householdId?.let { getBeneficiariesByHouseholdId.beneficiariesRepository.getByHouseholdId(it) } ?: emptyList()

        if (householdBeneficiaries.isEmpty()) {
            if (beneficiary != null) {
                state =
                    state.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
            }
        } else {
            // householdId is non-null here, because an empty list replaces the lookup when it is
            // null.
            val paymentInstrument = getPIByHouseholdId.repository.getByHouseholdId(
                householdId!!,
                PaymentInstrumentType.CARD,
            )
            state = state.withSelectedHouseholdId(householdId)
                .withSelectedHouseholdBeneficiaries(householdBeneficiaries)
                .withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary!!.id)
                .withSelectedHouseholdCard(paymentInstrument)
        }

        beneficiary?.let {
            clearErrors()
            navigateToFlow(state.flowType)
        } ?: showMessage(R.string.id_not_found, true)
    }

    override fun addWitness(
        documentType: String,
        firstName: String,
        lastName: String,
        documentNumber: String,
        witnessPersonalIDExpirationYear: Int,
    ) {
        try {
            // The use case builds the new witness list from the current one and the entered
            // details. A UseCaseException leaves the stored witnesses unchanged.
            val witnesses = addWitness.invoke(
                state.witnesses,
                documentType,
                firstName,
                lastName,
                documentNumber,
                witnessPersonalIDExpirationYear,
            )
            state = state.withWitnesses(witnesses)
            updateWitnessScreen()
        } catch (e: UseCaseException) {
            showMessage(e.messageResId, false)
        }
    }

    override fun deleteWitness(witness: Witness) {
        // The returned list replaces the stored witnesses. No screen refresh is triggered here,
        // unlike addWitness.
        val withoutIndex = deleteWitness.invoke(state.witnesses, witness)
        state = state.withWitnesses(withoutIndex)
    }
}
