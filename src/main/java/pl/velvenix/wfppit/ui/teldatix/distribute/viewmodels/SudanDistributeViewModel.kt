/*
 * Runs the collector and card steps of a distribution flow, from scanned or typed codes and from
 * selections made in lists. All state lives in one data object, read with getData and replaced
 * with updateData, and each step builds a changed copy through the with-methods. processCode sends
 * each code by scan type to either document or card handling. A personal ID scan finds matching
 * beneficiaries, and continueIdNumberValidation then loads their household, its members and its
 * card instrument. A card scan is accepted when it fits the selected household or a
 * pending-verification candidate, or when card matching is off. Suspending work runs inside
 * launchLoadingSingular blocks.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.beneficiary.canBeSelected
import pl.velvenix.wfppit.mvvm.launchLoadingSingular as launchSingular
import extensions.matchesAcceptableType
import java.util.Locale
import pl.velvenix.app.SearchByIdNumberFragmentDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState as SearchByIdNumberScreenRegistry
import pl.velvenix.wfppit.utils.FeedbackPlayer as Sounds
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.RemoveWitness

/**
 * Constructor parameters without val are only passed on to BaseDistributeViewModel. Those kept as
 * private fields serve the household, payment instrument, collector, document and witness lookups
 * used below.
 */
class SudanDistributeViewModel(private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
                               private val getPIByHouseholdId: GetPIByHouseholdId,
                               distribute: Distribute,
                               addFinalCheck: AddFinalCheck,
                               private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
                               private val getBackendCachedCollectors: GetBackendCachedCollectors,
                               private val getAllCollectors: BeneficiaryListMerger,
                               getBeneficiaries: GetBeneficiaries,
                               private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
                               modifyIdScreenRegistry: SearchByIdNumberScreenRegistry,
                               sessionReader: UserSessionReader,
                               documentHelper: DocumentHelper,
                               configuration: CountrySessionConfig,
                               private val getSupportedSubTypes: PaymentSubTypeProvider,
                               getPIStatus: GetPIStatus,
                               private val addWitness: AddWitness,
                               private val deleteWitness: RemoveWitness,
                               soundResources: Sounds,
                               stringResources: StringProvider)
    : BaseDistributeViewModel(distribute,
    addFinalCheck,
    getBeneficiaries,
    modifyIdScreenRegistry,
    sessionReader,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {

    init {
        // Stores the session's flow type in the data once, at construction, so every later step
        // that reads the data sees it.
        launchLoadingSingular {
            updateData(getData().withFlowType(sessionReader.flow))
        }
    }

    override fun processCode(codeString: String, barcodeFormat: Int, document: Document?, isScanned: Boolean, scannerViewType: ScannerViewType) {
        launchLoadingSingular {
            try {
                // Codes are compared in upper case with the outer spaces removed: " ab12c "
                // becomes "AB12C". Locale.ROOT keeps the upper-casing the same on every device
                // language.
                val barcode = codeString.uppercase(Locale.ROOT).trim()
                // A scan status is recorded only for scanned input. Typed codes clear the scanned
                // code to null.
                updateData(
                    getData().withLoading(false)
                        .withScannedCode(if (isScanned) { scanStatus(scannerViewType, barcode, barcodeFormat) } else null)
                )
                // The scan type already held in the data picks the handler. Any scan type other
                // than DOCUMENT or CARD does nothing here.
                when (getData().scanType) {
                    ScanType.DOCUMENT -> processDocumentScan(barcode, document)
                    ScanType.CARD -> processCardScan(barcode, scannerViewType)
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from either handler is caught here, reported through handleError
                // and logged, so it does not escape the launched block.
                handleError(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    private suspend fun processDocumentScan(barcode: String, codeDocument: Document?) {
        // A document scan needs a target Document. Without one the code is dropped and nothing
        // changes.
        codeDocument ?: return
        // The passed Document is changed in place, then stored in the data. BENEFICIARY_SCANNED is
        // added whether or not the value turns out usable.
        codeDocument.value = barcode
        updateData(
            getData().withDocument(codeDocument)
                .withScannedElements(getData().scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED))
        )
        // A code made only of spaces is empty after trimming, so the user is told and the loading
        // flag is cleared.
        if (codeDocument.value.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            updateData(getData().withLoading(false))
            return
        }
        // Only PERSONAL_ID documents lead to a collector lookup. Other types stop once the
        // document is stored.
        if (codeDocument.type == "PERSONAL_ID") {
            val collectorId = codeDocument.value
            updateData(getData().withIdNumber(collectorId))
            // Matches the ID against the loaded beneficiaries, ignoring case. A null beneficiary
            // list is treated the same as no match.
            val collectorBeneficiaries = getData().beneficiaries?.filter { it.idNumber.equals(collectorId, ignoreCase = true) }
            if (collectorBeneficiaries.isNullOrEmpty()) {
                showMessage(R.string.id_not_found, true)
            } else if (collectorBeneficiaries.size == 1) {
                // Exactly one match continues straight to household loading.
                continueIdNumberValidation(collectorBeneficiaries.firstOrNull())
            } else {
                // Several beneficiaries share this ID. They go into both the household list and
                // the pending-verification list, and the collector screen lets the user choose
                // among them.
                updateData(
                    getData().withSelectedHouseholdBeneficiaries(collectorBeneficiaries)
                        .withPendingVerificationBeneficiaries(collectorBeneficiaries)
                )
                navigateToSearchByCollector()
            }
        }
    }

    // Builds a placeholder document for the current selection. The beneficiary's personal ID is
    // preferred over the household ID. If neither is set, the stored document stays as it was.
    fun setSelectedHouseholdBeneficiaryPlaceholder() {
        if (!getData().beneficiary?.idNumber.isNullOrBlank()) {
            updateData(
                getData().withDocument(
                    documentHelper.createPlaceholder(
                        "PERSONAL_ID"
                    ).apply {
                        value = getData().beneficiary?.idNumber ?: ""
                    }
                )
            )
        }
        else if (!getData().selectedHouseholdId.isNullOrBlank()){
            updateData(
                getData().withDocument(
                    documentHelper.createPlaceholder(
                        "HOUSEHOLD_ID"
                    ).apply {
                        value = getData().selectedHouseholdId ?: ""
                    }
                )
            )
        }
    }

    override fun removeWitness(witness: Witness) {
        // The witness use case returns the new list, which replaces the stored one.
        val witnesses = deleteWitness.removeWitness(getData().witnesses, witness)
        updateData(getData().withWitnesses(witnesses))
    }

    override fun addWitnessEntry(documentType: String, firstName: String, lastName: String, documentNumber: String, documentFlow: Int) {
        try {
            // A UseCaseException carries the message resource to show. refresh runs only after a
            // witness was actually added.
            val witnesses = addWitness.addWitness(getData().witnesses, documentType, firstName, lastName, documentNumber, documentFlow)
            updateData(getData().withWitnesses(witnesses))
            refresh()
        } catch (e: UseCaseException) {
            showMessage(e.messageResId, false)
        }
    }

    private suspend fun processCardScan(barcode: String, scannerViewType: ScannerViewType) {
        // Looks up the card by the normalised barcode. A null result falls through to the failure
        // branch at the end.
        val paymentInstrument = getForDistributionPIByBarcode.invoke(barcode, PaymentInstrumentType.CARD, scannerViewType)
        // A found card whose subtype is not among the supported ones is reported as missing, with
        // the same message as an unknown card.
        if (paymentInstrument != null && !paymentInstrument.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // Replaced cards are rejected as well. A null instrument is not REPLACED, so it reaches
        // the matching checks below.
        val isReplaced = paymentInstrument?.status == PaymentInstrumentStatus.REPLACED.code
        if(isReplaced){
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        // Computed before any branch, so both accepted and rejected cards record CARD_SCANNED.
        val scannedElements = getData().scannedElements?.plus(ScanStatus.CARD_SCANNED)
        // The match ignores case: a card with household "hh07" fits a selected household "HH07". A
        // card without a household never matches.
        val isCardMatched = paymentInstrument?.householdId?.equals(getData().selectedHouseholdId, ignoreCase = true) == true
        // When card matching is disabled, any found, supported, non-replaced card is accepted.
        val shouldSkipCardMatching = !configuration.getConfiguration().cardMatching.enabled
        var foundBeneficiary = false
        // With pending verification, the card itself can pick the collector from the candidates by
        // their household.
        if(configuration.getConfiguration().distributionSettings.pendingVerification){
            if(getData().hasPendingVerificationBeneficiaries()){
                // Look for the pending beneficiary whose household matches the scanned card
                var findBen: Beneficiary? = null
                getData().pendingVerificationBeneficiaries?.let {beneficiaries ->
                    findBen = beneficiaries.firstOrNull{ it.householdMembership.firstOrNull()?.householdId == paymentInstrument?.householdId }
                }
                findBen?.let{beneficiary ->
                    foundBeneficiary = true
                    updateData(
                        getData().withBeneficiaryId(beneficiary.id).withBeneficiary(beneficiary)
                            .withSelectedHouseholdId(beneficiary.householdMembership.firstOrNull()?.householdId)
                            .withCardPaymentInstrument(paymentInstrument)
                    )
                    // Runs after the candidate is stored, so the placeholder is built from that
                    // beneficiary's ID or household.
                    setSelectedHouseholdBeneficiaryPlaceholder()
                }
            }
        }
        // Acceptance needs a found card plus any one of three things: a household match, matching
        // turned off, or a pending candidate picked by the card.
        if (paymentInstrument != null && (isCardMatched || shouldSkipCardMatching || foundBeneficiary)) {
            updateData(
                getData().withCard(barcode, true, paymentInstrument, scannedElements)
            )
            showNextScreen()
            // Moves to the next screen, then leaves the scanner.
            navigator.navigateUp()
        } else {
            // On rejection, the barcode is kept with a false flag and no instrument, so a
            // previously held card is replaced by null.
            updateData(
                getData().withCard(barcode, false, null, scannedElements)
                    .withLoading(false)
            )
            showMessage(R.string.no_payment_instrument_in_db, true)
        }
    }

    override fun getBeneficiaries(): List<Beneficiary>{
        // Combines the selected household's beneficiaries with the collectors fetched from the
        // backend cache by getBackendCachedCollectors.
        return getAllCollectors.mergeBeneficiaries(getData().selectedHouseholdBeneficiaries, getData().backendCachedCollectors)
    }

    override fun performIdNumberValidation(idNumber: String, idType: String, logAction: String, document: Document) {
        try {
            // Creating the document may throw UseCaseException. In that case nothing is stored and
            // the message from the exception is shown.
            val addCollectorDocument = saveBeneficiaryNewDocument.createBeneficiaryDocument(idNumber, idType, logAction)
            // The selected beneficiary takes the new ID type and number. If no beneficiary is
            // selected, it stays null.
            val newData = getData().withBeneficiaryDocument(addCollectorDocument).let { data ->
                data.withBeneficiary(data.beneficiary?.copy(idType = idType, idNumber = idNumber))
            }
            document.value = idNumber
            updateData(newData.withDocument(document))
            // Pending candidates go back to the collector search. Otherwise navigation goes to
            // searchByCollectorScreen.
            if(configuration.getConfiguration().distributionSettings.pendingVerification && getData().hasPendingVerificationBeneficiaries())
                navigateToSearchByCollector()
            else
                navigator.navigate(R.id.searchByCollectorScreen)
        } catch (e: UseCaseException) {
            showMessage(e.messageResId, false)
        }
    }

    override fun performHouseholdIdValidation(householdId: String) {
        launchLoadingSingular {
            validateHouseholdId(householdId)
        }
    }

    private suspend fun validateHouseholdId(householdId: String) {
        // The household must have members, and one of them must carry the ID number captured
        // earlier. Either failure shows id_not_found and records the household ID as the scanned
        // code.
        val beneficiaries = getBeneficiariesByHouseholdId.getBeneficiaries(householdId)
        if(beneficiaries.isEmpty()){
            showMessage(R.string.id_not_found, true)
            updateData(getData().withLoading(false).withScannedCode(householdId))
            return
        }
        // The comparison ignores case, against the idNumber stored from the personal ID scan.
        val collector = beneficiaries.firstOrNull{ it.idNumber.equals(getData().idNumber, ignoreCase = true) }
        if(collector == null){
            showMessage(R.string.id_not_found, true)
            updateData(getData().withLoading(false).withScannedCode(householdId))
            return
        }
        // The household's card instrument is stored together with the household and collector
        // selection, in one update.
        val cardPi = getPIByHouseholdId.getPaymentInstrument(householdId, PaymentInstrumentType.CARD)
        val newData = getData().withSelectedHouseholdId(householdId)
            .withBeneficiary(collector).withBeneficiaryId(collector.id)
        updateData(newData.withCardPaymentInstrument(cardPi))
        navigateToSearchByCollector()
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            validateBeneficiary(beneficiaryId)
        }
    }

    override fun performPendingBeneficiaryValidation(selectedBeneficiary: Beneficiary,
                                                     filteredDuplicateNameBeneficiaries: List<Beneficiary>,
                                                     beneficiariesToFilter: List<Beneficiary>) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        }
    }

    private suspend fun validatePendingBeneficiariesList(selectedBeneficiary: Beneficiary,
                                                         filteredDuplicateNameBeneficiaries: List<Beneficiary>,
                                                         beneficiariesToFilter: List<Beneficiary>) {
        // Example: to-filter [B "Ali", C "Omar"], no filtered IDs, selected A "Ali" gives [B, A].
        // Two entries means the list path below.
        val filteredIds = filteredDuplicateNameBeneficiaries.map { it.id }
        // Not yet filtered beneficiaries with the selected beneficiary's name, plus the selected one
        val sameNameBeneficiaries = beneficiariesToFilter.filter {
            !filteredIds.contains(it.id) && it.name == selectedBeneficiary.name
        } + selectedBeneficiary
        try {
            if (sameNameBeneficiaries.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                updateData(getData().withLoading(false))
                return
            }
            // A single entry is validated directly by its ID.
            if (sameNameBeneficiaries.size == 1) {
                validateBeneficiary(sameNameBeneficiaries.first().id)
                return
            }
            // The remaining candidates become the pending list, and their shared name becomes the
            // household name.
            updateData(
                getData().withPendingVerificationBeneficiaries(sameNameBeneficiaries)
                    .withSelectedHouseholdName(sameNameBeneficiaries.first().name)
            )
            // If any candidate has an ID number, the user confirms by ID on the collector screen.
            // Otherwise the collector is picked from the list.
            if (sameNameBeneficiaries.firstOrNull { !it.idNumber.isNullOrEmpty() } != null) {
                navigateToSearchByCollector()
            } else {
                selectCollectorFromList()
            }
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            updateData(getData().withLoading(false))
        }
    }

    override fun setPendingVerification(status: Boolean){
        updateData(getData().withPendingVerification(status))
    }

    override fun selectBeneficiary(selectedBeneficiary: Beneficiary) {
        // canBeSelected reports its reasons to errorSink. When it returns false, nothing changes.
        if(selectedBeneficiary.canBeSelected(errorSink)) {
            setPendingVerification(true)
            updateData(getData().withBeneficiary(selectedBeneficiary).withIdNumber(selectedBeneficiary.idNumber).let{data ->
                data.withDocument(documentHelper.create(selectedBeneficiary.idType!!).apply {
                value = selectedBeneficiary.idNumber ?: ""
            })})
            navigateToSearchByCollector()
        }
    }

    override fun setSelectedHouseholdBeneficiary(index: Int) {
        // The index must be within the household list. An index out of range throws before any
        // update.
        val selectedBeneficiary = getData().selectedHouseholdBeneficiaries[index]
        updateData(
            getData().withBeneficiary(selectedBeneficiary).withBeneficiaryId(selectedBeneficiary.id)
                .withSelectedHouseholdId(selectedBeneficiary.householdMembership.firstOrNull()?.householdId)
        )
        // The beneficiary and household are set at once. The card instrument arrives later from a
        // separate launch, and only when a household ID exists.
        getData().selectedHouseholdId?.let {householdId ->
            launchSingular {
                val pi = getPIByHouseholdId.getPaymentInstrument(householdId, PaymentInstrumentType.CARD)
                updateData(getData().withCardPaymentInstrument(pi))
            }
        }
    }

    override fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary){
        launchLoadingSingular {
            // Stores a document built from the chosen personal document first, so later steps see
            // the matching ID type and number.
            updateData(getData().withDocument(documentHelper.create(document.personalDocument.idType).also{
                d -> d.value = document.personalDocument.idNumber}))
            continueIdNumberValidation(document.beneficiary)
        }
    }

    suspend fun continueIdNumberValidation(correctBeneficiary: Beneficiary?) {
        // An invalid beneficiary stops the flow with no data change.
        if (!isBeneficiaryValid(correctBeneficiary)) return
        val beneficiaryHouseholdIds = correctBeneficiary?.householdMembership?.map { it.householdId }?.distinct() ?: emptyList()
        // Memberships in households H1, H1 and H2 give [H1, H2]. More than one distinct household
        // sends the user to choose one.
        if (beneficiaryHouseholdIds.size > 1) {
            updateData(getData().copy(availableHouseholdIds = beneficiaryHouseholdIds))
            navigator.navigateDirections(SearchByIdNumberFragmentDirections.showSelectHouseholdIdScreen())
            return
        }
        // Uses the first membership's household. A null beneficiary or one with no memberships
        // gives an empty list.
        val householdBeneficiaries = correctBeneficiary?.householdMembership?.firstOrNull()?.householdId
            ?.let { getBeneficiariesByHouseholdId.getBeneficiaries(it) } ?: emptyList()
        val selectedHouseholdId2 = correctBeneficiary?.householdMembership?.firstOrNull()?.householdId
        // With no household members found, only the beneficiary is stored. The household selection
        // and card stay unchanged.
        if (householdBeneficiaries.isEmpty()) {
            if (correctBeneficiary != null) {
                updateData(
                    getData().withBeneficiary(correctBeneficiary)
                        .withBeneficiaryId(correctBeneficiary.id)
                )
            }
        } else {
            // A non-empty member list can only come from a non-null first household ID, so the
            // non-null assertion holds.
            val cardPi = getPIByHouseholdId.getPaymentInstrument(selectedHouseholdId2!!, PaymentInstrumentType.CARD)
            updateData(
                getData().withSelectedHouseholdId(selectedHouseholdId2)
                    .withSelectedHouseholdBeneficiaries(householdBeneficiaries)
                    .withBeneficiary(correctBeneficiary)
                    .withBeneficiaryId(correctBeneficiary?.id)
                    .withCardPaymentInstrument(cardPi)
            )
        }

        when {
            // A known beneficiary always moves on, even when no household members were found.
            correctBeneficiary != null -> {
                showNextScreen()
                navigateToSearchByCollector()
            }
            // Without a beneficiary, the add-new-collector flow returns to the add collector
            // screen. Any other flow shows id_not_found.
            getData().isAddNewCollectorFlow -> {
                navigator.popBackStack(R.id.addCollectorScreen, false)
            }
            else -> {
                showMessage(R.string.id_not_found, true)
            }
        }
    }

    suspend fun validateBeneficiary(beneficiaryId: String) {
        try {
            updateData(getData().withBeneficiaryId(beneficiaryId))
            // Prefers the already selected household. Otherwise it takes the first membership of
            // the beneficiary with this ID.
            val householdId = getData().selectedHouseholdId
                ?: getData().beneficiaries?.single { it.id == beneficiaryId }?.householdMembership?.firstOrNull()?.householdId
            // Looks in the selected household first, then in all loaded beneficiaries.
            val beneficiary = getData().selectedHouseholdBeneficiaries.singleOrNull { it.id == beneficiaryId }
                ?: getData().beneficiaries?.single { it.id == beneficiaryId }
            // The card instrument is looked up only when a household is known. Otherwise null is
            // stored.
            val paymentInstrument = if (householdId != null) {
                getPIByHouseholdId.getPaymentInstrument(householdId, PaymentInstrumentType.CARD)
            } else null
            updateData(
                getData().withBeneficiary(beneficiary).withSelectedHouseholdId(householdId)
                    .withCardPaymentInstrument(paymentInstrument)
            )
            // Search-by-fields goes to list selection when either verification setting is on, or
            // when the beneficiary has an ID number.
            if (getData().document?.type == "SEARCH_BY_FIELDS") {
                if (configuration.getConfiguration().distributionSettings.primaryVerification.enabled
                    || configuration.getConfiguration().distributionSettings.secondaryVerification.enabled
                ) {
                    selectCollectorFromList()
                    return
                }
                if (!getData().beneficiary?.idNumber.isNullOrBlank()) {
                    selectCollectorFromList()
                    return
                }
            }
            // Every other case builds the placeholder document before opening the collector
            // search.
            setSelectedHouseholdBeneficiaryPlaceholder()
            navigateToSearchByCollector()
        } catch (e: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            updateData(getData().withLoading(false))
        }
    }

    override fun getBackendCachedCollectors(){
        launchLoadingSingular {
            // Without a selected household, the fetch is skipped and the data is left unchanged.
            val selectedHouseholdId = getData().selectedHouseholdId ?: return@launchLoadingSingular
            val cachedCollectors = getBackendCachedCollectors.fetchBackendCachedCollectors(selectedHouseholdId)
            updateData(getData().withBackendCachedCollectors(cachedCollectors))
        }
    }
}
