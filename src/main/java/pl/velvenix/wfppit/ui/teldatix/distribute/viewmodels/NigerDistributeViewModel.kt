/*
 * Resolves scanned cards and identity documents into a beneficiary, its household and that
 * household's payment instruments for a distribution flow, then navigates to the next step. Each
 * step replaces the shared state `value` with a copy built by its with* methods, so later steps
 * read what earlier ones stored, such as the selected household id used to check a card. Public
 * entry points wrap their work in launchLoadingSingular, inside which the suspend lookups run.
 * processCode sends a card to processCardScan, or a document to ID-number or household-name
 * validation. Each validation path ends either in onValidationSucceeded and
 * navigateNext(value.nextStep), or in a message, often with the loading flag cleared.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.common.findMembershipByHouseholdName as findMembership
import extensions.matchesAcceptableType
import app.beneficiary.canBeSelected
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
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
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import witness.DeleteWitness
import java.util.Locale

/**
 * Only the lookups this class calls itself are kept as private fields; the rest are handed to
 * BaseDistributeViewModel, which owns the shared state, navigation and messaging.
 */
class NigerDistributeViewModel(
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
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
) :
    BaseDistributeViewModel(
        distribute = distribute,
        addFinalCheck = addFinalCheck,
        getBeneficiaries = getBeneficiaries,
        searchFieldsState = modifyIdScreenRegistry,
        sessionReader = sessionReader,
        documentHelper = documentHelper,
        configuration = configuration,
        soundResources = soundResources,
        stringResources = stringResources
    ) {

    init {
        // Copies the session's flow type into the state once, at creation, so the flow type is set
        // before any scan is handled.
        launchLoadingSingular {
            value = value.withFlowType(sessionReader.flow)
        }
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        // Runs the beneficiary-id path inside the loading wrapper, because validateBeneficiary
        // suspends on the card lookup.
        launchLoadingSingular { validateBeneficiary(beneficiaryId) }
    }

    override fun performPendingBeneficiaryValidation(selectedBeneficiary: Beneficiary, filteredDuplicateNameBeneficiaries: List<Beneficiary>, beneficiariesToFilter: List<Beneficiary>) {
        launchLoadingSingular { validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter) }
    }


    /**
     * Normalises the code before routing it, so " ab12 " becomes "AB12". An unsupported scan type
     * throws, and that is caught below like any other error, so every failure goes through
     * handleError and the log.
     */
    override fun processCode(codeString: String, barcodeFormat: Int, document: Document?, isScanned: Boolean, scannerViewType: ScannerViewType) {
        launchLoadingSingular {
            try {
                val code = codeString.uppercase().trim()
                // takeIf runs on the view model itself, so the label is computed only when
                // isScanned is true; for typed input it is set to null.
                value = value.withLoading2(false)
                                .withScannedCodeLabel(takeIf { isScanned }?.run { scannedCodeLabel(scannerViewType, code, barcodeFormat) })

                when (value.scanType) {
                    ScanType.CARD -> processCardScan(code, scannerViewType)
                    ScanType.DOCUMENT -> processDocument(code, document)
                    else -> throw UnsupportedOperationException("${value.scanType} is currently not supported!")
                }
            } catch (error: Exception) {
                handleError(error)
                logger.error("process code exception: {}", error)
            }
        }
    }

    /**
     * A null document is ignored and no state changes.
     */
    private suspend fun processDocument(scannedCode: String, document: Document?) {
        if (document == null) return

        // overwrite the document value with the scanned code
        document.value = scannedCode
        // The scanned code is written into the caller's document object, so the stored document
        // and the caller see the same value. BENEFICIARY_SCANNED is added only when
        // scannedElements is already non-null.
        value = value
                .withDocument(document)
                .withScannedElements(value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED))

        // The code was trimmed in processCode, so a code made only of spaces is rejected here as
        // empty.
        if (document.value.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            value = value.withLoading2(false)
            return
        }

        // Document types other than PERSONAL_ID and HOUSEHOLD_NAME are stored but trigger no
        // lookup.
        when (document.type) {
            "PERSONAL_ID" -> {
                validateIdNumber(document.value)
            }
            "HOUSEHOLD_NAME" -> {
                validateHouseholdName(document.value)
            }
        }
    }

    override fun addBeneficiaryDocument(idNumber: String, idType: String, logAction: String, document: Document) {
        try {
            // The state is only updated after the factory returns, so if it throws a
            // UseCaseException the state is left as it was and only the message is shown.
            val beneficiaryDocument = saveBeneficiaryNewDocument.createBeneficiaryDocument(idNumber, idType, logAction)
            value = value
                    .withBeneficiaryDocument(beneficiaryDocument)
                    .withBeneficiary(value.beneficiary?.copy(idType = idType, idNumber = idNumber))
                    .withDocument(document.also { it.value = idNumber })

            // The collector search screen is chosen when collector search is off, or when there
            // are no beneficiaries pending verification. Only when both hold does the flow go on
            // to the next step.
            if (!configuration.getConfiguration().distribution.searchByCollector || !value.hasPendingVerificationBeneficiaries()) {
                navigator.navigate(R.id.searchByCollectorScreen)
            } else {
                navigateNext(value.nextStep)
            }

        } catch (e: UseCaseException) {
            showMessage(e.messageResId, false)
        }
    }

    override fun addWitnessEntry(documentType: String, firstName: String, lastName: String, documentNumber: String, documentId: Int) {
        try {
            // addWitness returns the new list built from the current one. If it throws, the stored
            // witnesses stay as they were.
            val witnesses = addWitness(value.witnesses, documentType, firstName, lastName, documentNumber, documentId)
            value = value.withWitnesses(witnesses)
            refresh()
        } catch (e: UseCaseException) {
            showMessage(e.messageResId, false)
        }

    }

    override fun removeWitnessEntry(witness: Witness) {
        // deleteWitness builds a new list without the given witness; unlike addWitnessEntry, no
        // refresh follows.
        val witnesses = deleteWitness(value.witnesses, witness)
        value = value.withWitnesses(witnesses)
    }

    private suspend fun validatePendingBeneficiariesList(selectedBeneficiary: Beneficiary, filteredDuplicateNameBeneficiaries : List<Beneficiary>, beneficiariesToFilter: List<Beneficiary>) {
        // Keeps the candidates that share the selected beneficiary's name and are not in the
        // excluded duplicates. The selected beneficiary is appended last, so every entry has the
        // same name, and first().name below is the selected name.
        val filteredBeneficiaries = beneficiariesToFilter.filter { beneficiary -> !filteredDuplicateNameBeneficiaries.any { it.id == beneficiary.id } && selectedBeneficiary.name == beneficiary.name }
        val beneficiariesList = filteredBeneficiaries + selectedBeneficiary
        val foundBeneficiaries: MutableList<Beneficiary> = mutableListOf()
        val idWithBeneficiaries = HashMap<String, List<Beneficiary>>()
        val idList: MutableList<String> = mutableListOf()
        // Collects every household membership of every candidate. A beneficiary in two households
        // adds two ids, which rules out the direct path below.
        beneficiariesList.forEach { beneficiary ->
            beneficiary.householdMembership.forEach { idList.add(it.id) }
        }
        // Each household is looked up separately. The map keeps the members per household id for
        // setSelectedHouseholdGroupBeneficiary, while the flat list can hold a person twice if
        // they appear in two households.
        idList.forEach { id ->
            val beneficiaries = getBeneficiariesByHouseholdId(id)
            foundBeneficiaries.addAll(beneficiaries)
            idWithBeneficiaries[id] = beneficiaries
        }

        // The lookups above run outside this try, so only a NoSuchElementException raised by
        // validateBeneficiary is turned into the not-found message.
        try {
            if (beneficiariesList.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                value = value.withLoading2(false)
            } else if (beneficiariesList.size == 1 && idList.size == 1) {
                validateBeneficiary(beneficiariesList.first().id)
            } else {
                value = value
                        .withPendingVerificationBeneficiaries(beneficiariesList)
                        .withSelectedHouseholdBeneficiaries(foundBeneficiaries)
                        .withPendingVerificationBeneficiaryName(beneficiariesList.first().name)
                        .withSelectedHouseholdBeneficiariesGroup(idWithBeneficiaries)
                navigateToPendingScreen()
            }
        } catch (exc: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            value = value.withLoading2(false)
        }
    }

    override fun selectBeneficiary(index: Int) {
        // Plain list indexing, so an index outside selectedHouseholdBeneficiaries throws. The
        // household id becomes the beneficiary's first membership, or null if it has none.
        val newSelectedBeneficiary = value.selectedHouseholdBeneficiaries[index]
        value = value
                .withBeneficiary(newSelectedBeneficiary)
                .withBeneficiaryId(newSelectedBeneficiary.id)
                .withSelectedHouseholdId(newSelectedBeneficiary.householdMembership.firstOrNull()?.id)
    }

    override fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            // An unknown household id or a missing group map leaves the state unchanged. If no
            // member matches the pending name or the document number, first throws
            // NoSuchElementException.
            value.selectedHouseholdBeneficiariesGroup?.get(householdId)?.let { householdBeneficiaries ->
                // prefer the beneficiary with the pending name, otherwise the one matching the document number
                val selectedBeneficiary = householdBeneficiaries.firstOrNull { it.name.equals(value.pendingVerificationBeneficiaryName, ignoreCase = true) }
                        ?: householdBeneficiaries.first { it.idNumber.equals(value.document?.value, ignoreCase = true) }
                // The card is looked up by the chosen household id, so it always belongs to the
                // household just selected.
                val selectedHouseholdCard = getPIByHouseholdId(householdId, PaymentInstrumentType.CARD)
                value = value
                        .withBeneficiary(selectedBeneficiary)
                        .withBeneficiaryId(selectedBeneficiary.id)
                        .withSelectedHouseholdId(householdId)
                        .withSelectedHouseholdCard(selectedHouseholdCard)
            }
        }
    }

    override fun selectBeneficiaryForDocument(beneficiary: Beneficiary) {
        // Acts only on a beneficiary that can be selected (one with an id document), so idType is
        // non-null.
        if (beneficiary.canBeSelected(errorSink)) {
            // Loading is switched on before navigating, and the document type is derived from the
            // beneficiary's idType. A null idNumber becomes an empty document value.
            setLoading(true)
            value = value
                    .withBeneficiary(beneficiary)
                    .withPersonalIdNumber(beneficiary.idNumber)
                    .withDocument(documentHelper.createDocumentFromIdType(beneficiary.idType!!).also { it.value = beneficiary.idNumber.orEmpty() })

            navigateNext(value.nextStep)
        }
    }

    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        // Only the first household membership is used. A beneficiary with no membership gives a
        // null id, no lookup and an empty list.
        val beneficiaryHouseholdId = beneficiary?.householdMembership?.firstOrNull()?.id
        val foundBeneficiaries = beneficiaryHouseholdId?.let { getBeneficiariesByHouseholdId(it) }.orEmpty()

        // With no household members found, only the beneficiary itself is stored, and no
        // household, member list or card is set.
        if (foundBeneficiaries.isEmpty()) {
            beneficiary?.let {
                value = value
                        .withBeneficiary(it)
                        .withBeneficiaryId(it.id)
            }
        } else {
            // beneficiaryHouseholdId is non-null here, because foundBeneficiaries can only be
            // non-empty when the lookup ran with that id.
            val selectedHouseholdCard = getPIByHouseholdId(beneficiaryHouseholdId!!, PaymentInstrumentType.CARD)
            value = value
                    .withSelectedHouseholdId(beneficiaryHouseholdId)
                    .withSelectedHouseholdBeneficiaries(foundBeneficiaries)
                    .withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary?.id)
                    .withSelectedHouseholdCard(selectedHouseholdCard)
        }

        // A null beneficiary shows id_not_found and does not navigate; the loading flag is not
        // reset on this path.
        if (beneficiary != null) {
            onValidationSucceeded()
            navigateNext(value.nextStep)
        } else {
            showMessage(R.string.id_not_found, true)
        }
    }

    private fun fillDocumentDefaults() {
        // The beneficiary's id number takes precedence over the household id. With idNumber "X1"
        // and household "H9", the document becomes PERSONAL_ID "X1"; with neither set, the
        // existing document is kept.
        when {
            value.beneficiary?.idNumber.isNullOrBlank().not() -> {
                value = value.withDocument(documentHelper.createDocument("PERSONAL_ID").also { it.value = value.beneficiary?.idNumber.orEmpty() })
            }
            value.selectedHouseholdId.isNullOrBlank().not() -> {
                value = value.withDocument(documentHelper.createDocument("HOUSEHOLD_ID").also { it.value = value.selectedHouseholdId.orEmpty() })
            }
            else -> return
        }
    }

    private suspend fun processCardScan(scannedCode: String, scannerViewType: ScannerViewType) {
        val paymentInstrument = getForDistributionPIByBarcode(scannedCode, PaymentInstrumentType.CARD, scannerViewType)
        // With payment types enabled, the instrument's card number is used when one was found;
        // otherwise the raw scanned code is kept.
        val cardId = if (configuration.isPaymentTypeEnabled()) {
            paymentInstrument?.cardNumber ?: scannedCode
        } else {
            scannedCode
        }
        // A card whose subtype is not supported, or one marked REPLACED, is rejected. The method
        // returns without recording the card, and the loading flag was already cleared in
        // processCode.
        if (paymentInstrument != null && !paymentInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        if (paymentInstrument != null && paymentInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        // Computed before the check, so the CARD_SCANNED status is recorded whether the card is
        // accepted or rejected; it stays null if scannedElements is null.
        val cardScannedStatus = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)

        // Elvis binds tighter than ||, so this reads as (household ids match ignoring case, else
        // false) || cards disabled. With cards disabled, any found instrument passes. With cards
        // enabled, an instrument with no household id, or a state with no selected household,
        // fails.
        val validationResult = paymentInstrument?.householdId?.equals(value.selectedHouseholdId, ignoreCase = true) ?: false || !configuration.getConfiguration().cards.enabled

        // A card not found in the store is always rejected, even when cards are disabled.
        if (paymentInstrument != null && validationResult) {
            value = value.withCard(cardId, true, paymentInstrument, cardScannedStatus)
            onValidationSucceeded()
            navigator.navigateUp()
        } else {
            value = value.withCard(cardId, false, null, cardScannedStatus).withLoading2(false)
            showMessage(R.string.no_payment_instrument_in_db, true)
        }
    }

    private suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            // The id is stored first, so it stays set even if the lookups below throw.
            value = value.withBeneficiaryId(beneficiaryId)
            // An already selected household wins. Otherwise single finds the beneficiary in the
            // cached list and throws NoSuchElementException, caught below, when none has this id.
            // A null cached list leaves both the household and the card null.
            val selectedHouseholdId = value.selectedHouseholdId ?: value.beneficiaries?.single { it.id == beneficiaryId }?.householdMembership?.firstOrNull()?.id
            // singleOrNull gives null for zero or several matches among the household members, and
            // then the cached beneficiary list is used instead.
            val selectedBeneficiary = value.selectedHouseholdBeneficiaries.singleOrNull { it.id == beneficiaryId }
                    ?: value.beneficiaries?.single { it.id == beneficiaryId }
            val selectedHouseholdCard = selectedHouseholdId?.let { getPIByHouseholdId(it, PaymentInstrumentType.CARD) }
            value = value
                    .withBeneficiary(selectedBeneficiary)
                    .withSelectedHouseholdId(selectedHouseholdId)
                    .withSelectedHouseholdCard(selectedHouseholdCard)

            // For field-based searches, the pending screen is shown at once when either search by
            // personal id or search by household is enabled. Otherwise it is shown only if the
            // beneficiary has a non-blank id number. The early returns skip the document defaults
            // below.
            val selectedSearchFieldDocumentType =
                if ((value.document?.type == "SEARCH_BY_FIELDS")) {
                    if (configuration.getConfiguration().distribution.searchByPersonalId.enabled
                            || configuration.getConfiguration().distribution.searchByHousehold.enabled
                    ) {
                        navigateToPendingScreen()
                        return
                    }
                    (value.beneficiary?.idNumber.orEmpty().isNotBlank())
                } else {
                    false
                }

            if (selectedSearchFieldDocumentType) {
                navigateToPendingScreen()
                return
            } else {
                fillDocumentDefaults()
            }

            navigateNext(value.nextStep)

        } catch (exc: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            value = value.withLoading2(false)
        }
    }

    private suspend fun validateHouseholdName(name: String) {
        // Several beneficiaries under one household name are only stored as candidates, with the
        // name as id number; no beneficiary or card is chosen, but the flow still moves on.
        val foundBeneficiaries = getBeneficiariesByHouseholdName(name)

        if (foundBeneficiaries.isNotEmpty()) {
            if (foundBeneficiaries.size != 1) {
                value = value
                        .withIdNumber(name)
                        .withSelectedHouseholdBeneficiaries(foundBeneficiaries)
            } else {
                val foundBeneficiary = foundBeneficiaries.first()
                value = value
                        .withBeneficiary(foundBeneficiary)
                        .withBeneficiaryId(foundBeneficiary.id)
                        .withSelectedHouseholdId(findMembership(name, foundBeneficiary.householdMembership)?.id)
                        .withIdNumber(name)
                // Card and PIN are fetched by household name only when cards are enabled;
                // otherwise neither is set.
                if (configuration.getConfiguration().cards.enabled) {
                    val card = getPIByHouseholdName(name, PaymentInstrumentType.CARD)
                    val pin = getPIByHouseholdName(name, PaymentInstrumentType.PIN)
                    value = value.withSelectedHouseholdCard(card).withSelectedHouseholdPin(pin)
                }
            }
            onValidationSucceeded()
            navigateNext(value.nextStep)
        } else {
            showMessage(R.string.id_not_found, true)
            // Unlike the ID-number path, the not-found case here also clears the loading flag.
            value = value.withLoading2(false)
        }
    }

    private suspend fun validateIdNumber(idNumber: String) {
        value = value.withPersonalIdNumber(idNumber)

        // Matches the cached beneficiaries by id number, ignoring case. A null cache gives a null
        // list, which falls through to id_not_found.
        val foundBeneficiaries = value.beneficiaries?.filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        val foundBeneficiariesFromGroup = mutableListOf<Beneficiary>()
        val idWithBeneficiaries = HashMap<String, List<Beneficiary>>()
        val idList: MutableList<String> = mutableListOf()

        foundBeneficiaries?.forEach { foundBeneficiary ->
                        foundBeneficiary.householdMembership.forEach { idList.add(it.id) }
                    }
        idList.forEach { id ->
                        val beneficiaries = getBeneficiariesByHouseholdId(id)
                        foundBeneficiariesFromGroup.addAll(beneficiaries)
                        idWithBeneficiaries[id] = beneficiaries
                    }
        // The direct path needs exactly one match with exactly one household. One match with two
        // memberships goes to the multi-match branch instead.
        if (foundBeneficiaries.orEmpty().size == 1 && idList.size == 1) {
            val foundBeneficiary = foundBeneficiaries!!.firstOrNull()
            // setLoadingForBeneficiary acts as a gate; when it returns false, validation stops
            // with no further state change.
            if (!setLoadingForBeneficiary(foundBeneficiary)) return
            continueIdNumberValidation(foundBeneficiary)
        } else if (!foundBeneficiaries.isNullOrEmpty()) {
            // Several matches are stored with the per-household groups only if
            // canProceedWithIdNumber allows it. The stored list holds the matched beneficiaries,
            // not the household members gathered above.
            if (!canProceedWithIdNumber(idNumber)) return
            value = value
                    .withSelectedHouseholdBeneficiaries(foundBeneficiaries)
                    .withSelectedHouseholdBeneficiariesGroup(idWithBeneficiaries)
            onValidationSucceeded()
            navigateNext(value.nextStep)
        } else {
            showMessage(R.string.id_not_found, true)
        }
    }
}
