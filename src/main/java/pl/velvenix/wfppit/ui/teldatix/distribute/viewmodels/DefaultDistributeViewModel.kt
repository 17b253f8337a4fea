/*
 * Drives the distribution screens' lookups: identifying a beneficiary or household from a scanned
 * or typed document, matching scanned card, PIN and mailer barcodes to the selected household, and
 * keeping collectors, witnesses and lost-instrument reports in the shared screen state. Entry
 * points run their work inside launchLoadingSingular and dispatch to private suspend validators,
 * which read repositories, assign the result of with-chains back to value, and then either
 * navigate or show a message. Identification must happen before card or PIN scans, because a scan
 * is only accepted when its instrument's household matches value.selectedHouseholdId.
 * Configuration settings (eligibility flows, pins, household mode, twelve-digit personal ids)
 * choose the branches in most methods.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.ActionOnlyNavDirections
import app.beneficiary.canBeSelected
import androidx.navigation.navOptions as buildNavOptions
import app.common.findMembershipByHouseholdName
import extensions.matchesAcceptableType
import app.payment.Outcome
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness
import app.witness.DeleteWitness
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.data.network.ReportAsLostRequest
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetLostPIs
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ReportAsLost
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import retrofit2.HttpException

/**
 * Default implementation of [BaseDistributeViewModel].
 *
 * Contains the distribution logic for payment instrument lookups by household,
 * collector validation, payment instrument status checks, scan processing and
 * witness management.
 */
class DefaultDistributeViewModel @Inject constructor(
    private val getPIByBarcode: PaymentInstrumentFinder,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    private val getBeneficiaryAdditionalInfo: GetBeneficiaryAdditionalInfo,
    private val getBackendCachedCollectors: GetBackendCachedCollectors,
    private val getAllCollectors: BeneficiaryListMerger,
    getBeneficiaries: GetBeneficiaries,
    private val getLostPIs: GetLostPIs,
    private val reportAsLost: ReportAsLost,
    private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getLastDistributionDate: GetLastDistributionDate,
    private val getPIStatus: GetPIStatus,
    private val addWitness: AddWitness,
    private val deleteWitness: DeleteWitness,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : BaseDistributeViewModel(distribute, addFinalCheck, getBeneficiaries, modifyIdScreenRegistry, sessionReader, documentHelper, configuration, soundResources, stringResources) {

    // Stores the session's flow type in the state at start-up, then prepares the unique-identifier
    // documents that loadDocumentTypes builds from the eligibility settings.
    init {
        launchLoadingSingular {
            value = value.withFlowType(sessionReader.flow)
        }
        loadDocumentTypes()
    }

    // Thin launcher for validateBeneficiary; the same validator is also reached directly from the
    // household and pending-list paths, which already run inside a loading block.
    override fun performBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            validateBeneficiary(beneficiaryId)
        }
    }

    override fun performHouseholdIdValidation(householdId: String) {
        launchLoadingSingular {
            validateHouseholdId(householdId)
        }
    }

    // Runs the pending-list check for a beneficiary chosen among others with the same name; the
    // two lists are passed on unchanged to validatePendingBeneficiariesList.
    override fun performPendingBeneficiaryValidation(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>,
    ) {
        launchLoadingSingular {
            validatePendingBeneficiariesList(selectedBeneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        }
    }

    // Resolves a household id to its members and, when any exist, stores the id, the members and
    // the household's CARD and PIN instruments before any navigation, so the next screen reads
    // filled-in state. With no members, the selected household id and instruments are left
    // unchanged.
    private suspend fun validateHouseholdId(scannedBarcode: String) {
        val beneficiaries = getBeneficiariesByHouseholdId.repository.getByHouseholdId(scannedBarcode)
        if (beneficiaries.isNotEmpty()) {
            value = value
                .withSelectedHouseholdId(scannedBarcode)
                .withSelectedHouseholdBeneficiaries(beneficiaries)
                .withSelectedHouseholdCard(
                    getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(scannedBarcode, PaymentInstrumentType.CARD),
                )
                .withSelectedHouseholdPin(
                    getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(scannedBarcode, PaymentInstrumentType.PIN),
                )
        }
        // Eligibility check always moves on, even for an unknown household, and then fetches
        // additional info so the screen can show data the local database lacks.
        if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
            navigateByFlow(value.flowType)
            if (beneficiaries.isEmpty()) getBeneficiaryAdditionalInfo()
        } else if (sessionReader.selectedSubType == PaymentInstrumentSubType.VIBES_CARD && beneficiaries.isNotEmpty()) {
            val beneficiary = beneficiaries.firstOrNull()
            if (beneficiary != null) {
                validateBeneficiary(beneficiary.id)
            }
        } else if (beneficiaries.isNotEmpty()) {
            navigator.navigate(ActionOnlyNavDirections(R.id.showSelectCollectorScreen))
        } else {
            // No members and not in eligibility check: the message depends on the scanning type,
            // and the searched value is kept so the UI can show what was tried.
            if (configuration.settings.distribution.beneficiaryIdentification.scanningType == BeneficiaryIdentificationScanningType.TEXT) {
                // Text scanning shows the lower-cased document name inside the message; barcode
                // scanning shows the generic not-found message instead.
                val docValue = (value.document?.displayValue)?.lowercase()
                showMessage(R.string.manual_identification_document_not_found, false, docValue)
            } else {
                showMessage(R.string.id_not_found, true)
            }
            value = value.withLoading(false).withLastSearchedIdentifier(scannedBarcode)
        }
    }

    // Household-name lookup: exactly one match is selected as the beneficiary at once, while
    // several matches are stored for the user to choose from. Either way navigation follows the
    // flow; no match shows the not-found message with the document name.
    private suspend fun validateHouseholdName(scannedBarcode: String, document: Document?) {
        val beneficiaries = getBeneficiariesByHouseholdName.repository.getByHouseholdName(scannedBarcode)
        if (beneficiaries.isNotEmpty()) {
            if (beneficiaries.size == 1) {
                val beneficiary = beneficiaries.first()
                // The household id is taken from the single beneficiary's membership entry for
                // this name; if none matches, the selected household id becomes null.
                value = value
                    .withBeneficiary(beneficiary)
                    .withBeneficiaryId(beneficiary.id)
                    .withSelectedHouseholdId(
                        findMembershipByHouseholdName(scannedBarcode, beneficiary.householdMembership)?.householdId,
                    )
                    .withSelectedHouseholdName(scannedBarcode)
                // Card and PIN are looked up by name only when PINs are enabled, so with PINs off
                // the single-match path stores no instruments.
                if (configuration.settings.pins.enabled) {
                    val card = getPIByHouseholdName.repository.getPaymentInstrumentByHouseholdName(scannedBarcode, PaymentInstrumentType.CARD)
                    val pin = getPIByHouseholdName.repository.getPaymentInstrumentByHouseholdName(scannedBarcode, PaymentInstrumentType.PIN)
                    value = value.withSelectedHouseholdCard(card).withSelectedHouseholdPin(pin)
                }
            } else {
                value = value
                    .withSelectedHouseholdName(scannedBarcode)
                    .withSelectedHouseholdBeneficiaries(beneficiaries)
            }
        }
        if (beneficiaries.isNotEmpty()) {
            navigateByFlow(value.flowType)
        } else {
            val displayValue = (document?.displayValue)?.lowercase()
            showMessage(R.string.manual_identification_document_not_found, false, displayValue)
            value = value.withLoading(false).withLastSearchedIdentifier(scannedBarcode)
        }
    }

    // Selects a beneficiary by id, derives the household from state when none is selected yet,
    // loads that household's CARD and PIN, and then decides the next screen. A lookup that finds
    // no matching id throws NoSuchElementException, which is turned into the not-found message.
    private suspend fun validateBeneficiary(id: String) {
        try {
            value = value.withBeneficiaryId(id)
            var householdId = value.selectedHouseholdId
            if (householdId == null) {
                // Fallback when no household is selected: the first membership of the matching
                // beneficiary in the general list gives the household id.
                householdId = value.beneficiaries?.single { it.id == id }?.householdMembership?.firstOrNull()?.householdId
            }
            // The selected household's members are searched first; the general beneficiary list is
            // only consulted when no member there has this id.
            val beneficiary = value.selectedHouseholdBeneficiaries.singleOrNull { it.id == id } ?: value.beneficiaries?.single { it.id == id }
            // Without a household id the card and PIN become null, so any instruments stored
            // earlier are cleared.
            val card = if (householdId != null) getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(householdId, PaymentInstrumentType.CARD) else null
            val pin = if (householdId != null) getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(householdId, PaymentInstrumentType.PIN) else null
            value = value
                .withBeneficiary(beneficiary)
                .withSelectedHouseholdId(householdId)
                .withSelectedHouseholdCard(card)
                .withSelectedHouseholdPin(pin)
            // Search-by-fields outside eligibility and final check skips eligibility: it goes
            // straight to the next step when no-id or no-name search is enabled, or when the
            // beneficiary already has an id number.
            if (value.document?.type == "SEARCH_BY_FIELDS" && value.flowType != FlowType.ELIGIBILITY_CHECK && value.flowType != FlowType.FINAL_CHECK) {
                val distribution = configuration.settings.distribution
                if (distribution.noIdSearch.enabled || distribution.noNameSearch.enabled) {
                    navigateToNextStep()
                    return
                }
                if (!value.beneficiary?.idNumber.isNullOrBlank()) {
                    navigateToNextStep()
                    return
                }
            }
            val eligibility = configuration.settings.distribution.eligibility
            // When eligibility is enabled but the current flow is not one of its flows, the second
            // step is shown; otherwise the document is rebuilt from the beneficiary before
            // navigating.
            if (eligibility.enabled && !eligibility.flows.contains(value.flowType)) {
                navigateToSecondStep()
            } else {
                fillDocumentFromBeneficiary()
                navigateByFlow(value.flowType)
            }
        } catch (noSuchElementException: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, true)
            value = value.withLoading(false)
        }
    }

    // Builds the list of beneficiaries sharing the selected one's name that still need checking,
    // then validates directly, stores them for verification, or reports not found.
    private suspend fun validatePendingBeneficiariesList(
        selectedBeneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>,
    ) {
        // Example: beneficiariesToFilter holds A and B named "X" and C named "Y", B is already
        // filtered and the selected S is named "X"; the result is [A, S], size two, so the
        // pending-verification branch runs.
        val filteredIds = filteredDuplicateNameBeneficiaries.map { it.id }
        // Same-named beneficiaries that were not already filtered out, plus the selected one
        val finalBeneficiaryList = beneficiariesToFilter.filter {
            !filteredIds.contains(it.id) && it.name == selectedBeneficiary.name
        } + selectedBeneficiary
        try {
            // Because the selected beneficiary is always appended, the list has at least one entry
            // by this point.
            if (finalBeneficiaryList.isEmpty()) {
                showMessage(R.string.beneficiary_not_found, false)
                value = value.withLoading(false)
            } else if (finalBeneficiaryList.size == 1) {
                validateBeneficiary(finalBeneficiaryList.first().id)
            } else {
                value = value
                    .withPendingVerificationBeneficiaries(finalBeneficiaryList)
                    .withPendingVerificationBeneficiaryName(finalBeneficiaryList.first().name)
                // When any pending candidate has an id number, the flow screen is shown so the
                // user can identify them; when none has one, the next step is taken instead.
                if (finalBeneficiaryList.any { !it.idNumber.isNullOrEmpty() }) {
                    navigateByFlow(value.flowType)
                } else {
                    navigateToNextStep()
                }
            }
        } catch (exception: NoSuchElementException) {
            showMessage(R.string.beneficiary_not_found, false)
            value = value.withLoading(false)
        }
    }

    // delayMillis is not read here; scanning is handed to processCodeScan inside a loading block.
    override fun processCode(codeString: String, delayMillis: Int, document: Document?, skipProcessing: Boolean, scannerViewType: ScannerViewType) {
        launchLoadingSingular {
            processCodeScan(codeString, skipProcessing, scannerViewType, document)
        }
    }

    private suspend fun processCodeScan(
        codeString: String,
        skipProcessing: Boolean,
        scannerViewType: ScannerViewType,
        document: Document?,
    ) {
        // Dispatch order matters: a missing document means a payment-instrument scan chosen by
        // scanner type, HOUSEHOLD_NAME is handled before the unique-identifier check, and anything
        // else is a document value to validate.
        when {
            document == null -> when (scannerViewType) {
                ScannerViewType.CARD -> processCardScan(codeString, scannerViewType)
                ScannerViewType.PIN -> processPINScan(codeString, scannerViewType)
                else -> processCardMailerScan(codeString, scannerViewType)
            }
            document.type == "HOUSEHOLD_NAME" -> processHouseholdNameScan(codeString, document)
            // Membership is checked with contains on the stored unique identifiers, so it depends
            // on how Document defines equality.
            value.uniqueIdentifiers?.contains(document) == true -> processUniqueIdentifierScan(codeString, document)
            else -> validateDocument(codeString, document, skipProcessing)
        }
    }

    // Stores the scanned name on the document, marks the beneficiary as scanned and resolves the
    // household by that name.
    private suspend fun processHouseholdNameScan(code: String, document: Document?) {
        if (document == null) {
            return
        }
        document.updateValue(code)
        value = value
            .withDocument(document)
            .withScannedElements(value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED))
        validateHouseholdName(code, document)
    }

    // Accepts a scanned unique identifier only when it equals, ignoring case, one of the current
    // beneficiary's household ids; otherwise the document name is shown with an error and state is
    // left unchanged.
    private fun processUniqueIdentifierScan(code: String, document: Document?) {
        if (document == null) {
            return
        }
        val isAssociated = value.beneficiary?.householdMembership?.any {
            it.householdId.equals(code, ignoreCase = true)
        } == true
        if (!isAssociated) {
            showMessage(R.string.document_is_not_associated, true, document.displayValue)
            return
        }
        // The matching identifier is updated in place by display name, and the same list is
        // assigned back so the state change is published.
        val uniqueIdentifiers = value.uniqueIdentifiers
        uniqueIdentifiers
            ?.singleOrNull { it.displayValue.equals(document.displayValue, ignoreCase = true) }
            ?.updateValue(code)
        value = value.withUniqueIdentifiers(uniqueIdentifiers)
        // Returns to the unique-identifier screen, keeping that screen on the stack because
        // inclusive is false.
        navigator.popBackStack(R.id.uniqueIdentifierScreen, false)
    }

    // Normalises and stores the scanned value, rejects blank values, and then routes by document
    // type to the household-id, household-name or personal-id checks.
    private suspend fun validateDocument(code: String, document: Document?, skipProcessing: Boolean) {
        if (document == null) {
            return
        }
        var documentValue = code
        // Twelve-digit extraction applies only to PERSONAL_ID scans with skipProcessing set and
        // the personalIdTwelveDigits setting on; any failure, such as a value shorter than twelve
        // characters, shows the invalid-code message and stores nothing.
        if (document.type == "PERSONAL_ID" && skipProcessing && configuration.settings.personalIdTwelveDigits) {
            try {
                documentValue = extractTwelveDigitCode(code)
            } catch (exception: Exception) {
                showMessage(R.string.code_is_invalid, true)
                return
            }
        }
        document.updateValue(documentValue)
        value = value
            .withDocument(document).withScannedElements(
                value.scannedElements?.plus(
                    ScanStatus.BENEFICIARY_SCANNED,
                ),
            )
        // Checked after the state update, so the scanned-element status is recorded even when the
        // value is blank.
        if (document.value.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty, true)
            value = value.withLoading(false)
            return
        }
        when (document.type) {
            "HOUSEHOLD_ID" -> validateHouseholdId(document.value)
            "HOUSEHOLD_NAME" -> validateHouseholdName(document.value, document)
            "PERSONAL_ID" -> {
                val idNumber = document.value
                value = value.withIdNumber(idNumber)
                // Report-as-lost only needs the id number; the lost-instrument lookup replaces
                // beneficiary matching.
                if (value.flowType == FlowType.REPORT_AS_LOST) {
                    getLostPIsAndNavigate()
                    return
                }
                // The id number is compared ignoring case; in household mode with pending
                // candidates, the pending list replaces the general beneficiary list as the source
                // of the match.
                var beneficiary = value.beneficiaries?.firstOrNull { it.idNumber.equals(idNumber, ignoreCase = true) }
                if (configuration.settings.distribution.householdEnabled && value.hasPendingVerificationBeneficiaries()) {
                    beneficiary = value.pendingVerificationBeneficiaries?.firstOrNull { it.idNumber.equals(idNumber, ignoreCase = true) }
                }
                if (!isBeneficiaryValid(beneficiary)) return
                continueIdNumberValidation(beneficiary)
            }
        }
    }

    // Picks the 12-character code that starts with "0000" and passes the checksum,
    // falling back to the first 12 characters of the scanned value.
    private fun extractTwelveDigitCode(code: String): String {
        // Example: a scan "ABC,0000XXXXXXXX" splits into two parts, and the second is chosen if it
        // is twelve characters long and its checksum passes; with no such part, the first twelve
        // characters of the whole scan are used.
        val codes = code.split(",")
        return codes.firstOrNull { it.length == 12 && it.startsWith("0000") && NetworkUtils.isValidChecksum(it) } ?: code.substring(0, 12)
    }

    // Used when the user picks a personal document: a document of its id type is created, filled
    // with its number and stored before the shared id-number continuation runs.
    override fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary) {
        launchLoadingSingular {
            value = value.withDocument(documentHelper.documentOf(document.personalDocument.idType).also { it.updateValue(document.personalDocument.idNumber) })
            continueIdNumberValidation(document.beneficiary)
        }
    }

    // Loads the household of the beneficiary's first membership and stores it with its card and
    // PIN, then navigates or reports not found. When no beneficiary is given, the household list
    // stays empty.
    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        val primaryHouseholdId = beneficiary?.householdMembership?.firstOrNull()?.householdId
        val households = if (primaryHouseholdId != null) {
            getBeneficiariesByHouseholdId.repository.getByHouseholdId(primaryHouseholdId) ?: emptyList()
        } else {
            emptyList()
        }
        val houseHoldId = beneficiary?.householdMembership?.firstOrNull()?.householdId
        // A non-empty household list implies a first-membership household id and a non-null
        // beneficiary, which the non-null assertions below depend on.
        if (households.isNotEmpty()) {
            val card = getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(houseHoldId!!, PaymentInstrumentType.CARD)
            val pin = getPIByHouseholdId.repository.getPaymentInstrumentByHouseholdId(houseHoldId, PaymentInstrumentType.PIN)
            // A household whose card is of the VIBES_CARD subtype is rejected here with the
            // no-instrument message, and nothing is stored.
            if (card?.subType == PaymentInstrumentSubType.VIBES_CARD) {
                showMessage(R.string.no_payment_instrument_in_db, true)
                return
            }

            value = value
                .withSelectedHouseholdId(houseHoldId)
                .withSelectedHouseholdBeneficiaries(households)
                .withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary!!.id)
                .withSelectedHouseholdCard(card)
                .withSelectedHouseholdPin(pin)
        } else if (beneficiary != null) {
            value = value
                .withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary.id)
        }

        // With a beneficiary, eligibility settings choose between the second step and the flow
        // screen; without one, eligibility check still proceeds and fetches additional info, while
        // other flows open the add-collector screen if allowed or show not found.
        if (beneficiary != null) {
            val eligibility = configuration.settings.distribution.eligibility
            if (eligibility.enabled && !eligibility.flows.contains(value.flowType)) {
                navigateToSecondStep()
            } else {
                clearErrors()
                navigateByFlow(value.flowType)
            }
        } else if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
            clearErrors()
            navigateByFlow(value.flowType)
            if (households.isEmpty()) {
                getBeneficiaryAdditionalInfo()
            }
        } else {
            if (value.beneficiaryAdditionalInfoAllowed) {
                navigator.popBackStack(R.id.addCollectorScreen, false)
            } else {
                showMessage(R.string.id_not_found, true)
            }
        }
    }

    // The current document's type decides whether its value is sent as the household id or the
    // personal id; the other key is passed as an empty string via orEmpty.
    private suspend fun getBeneficiaryAdditionalInfo() {
        val documentValue = value.document?.value
        val householdId = if (value.document?.type == "HOUSEHOLD_ID") documentValue else null
        val personalId = if (value.document?.type == "PERSONAL_ID") documentValue else null
        val additionalInfo = getBeneficiaryAdditionalInfo.fetchAdditionalInfo(householdId.orEmpty(), personalId.orEmpty())
        value = value.withBeneficiaryAdditionalInfo(additionalInfo)
    }

    // Fetches instruments recorded for the entered id number. An empty result returns to the
    // distribute screen with a message; otherwise the household name fills the first unique
    // identifier and the instruments are stored for the flow screen.
    private suspend fun getLostPIsAndNavigate() {
        if (value.idNumber == null) return
        try {
            val lostPisAndHouseholdName = getLostPIs.repository.getLostPIs(value.idNumber!!)
            if (lostPisAndHouseholdName.paymentInstruments.isEmpty()) {
                navigator.popBackStack(R.id.distributeScreen, false)
                showMessage(R.string.no_distributed_pi_found, true)
            } else {
                value.uniqueIdentifiers?.firstOrNull()?.let { it.updateValue(lostPisAndHouseholdName.householdName ?: "") }
                value = value.withLostPaymentInstruments(lostPisAndHouseholdName.paymentInstruments)
                clearErrors()
                navigateByFlow(value.flowType)
            }
        } catch (e: HttpException) {
            // A 404 means the id is unknown and is shown as not found; other HTTP errors are
            // rethrown to the caller.
            if (e.code() == 404) {
                showMessage(R.string.id_not_found, true)
                value = value.withLoading(false)
            } else {
                throw e
            }
        }
    }

    // Final check looks the card up with the general finder, other flows with the distribution
    // finder. Cards of an unsupported subtype or with REPLACED status are rejected before any
    // state changes.
    private suspend fun processCardScan(barcode: String, scannerType: ScannerViewType) {
        val cardPaymentInstrument = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(barcode, PaymentInstrumentType.CARD, scannerType)
        } else {
            getForDistributionPIByBarcode(barcode, PaymentInstrumentType.CARD, scannerType)
        }
        if (cardPaymentInstrument != null && !cardPaymentInstrument.matchesAcceptableType(getSupportedSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        if (cardPaymentInstrument?.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        val statuses = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
        val cardHouseholdId = cardPaymentInstrument?.householdId
        // A card is valid when its household id equals the selected household ignoring case; a
        // card without a household id is never valid.
        val isValid = cardHouseholdId != null && cardHouseholdId.equals(value.selectedHouseholdId, ignoreCase = true)
        // With PINs disabled the household match is not required, so any card found, or any scan
        // during final check, is accepted.
        val skipScan = !configuration.settings.pins.enabled
        var fromVerificationList = false
        // In household mode the card may pick the beneficiary itself: the first pending candidate
        // with a membership in the card's household becomes the selected beneficiary, household
        // and card.
        if (configuration.settings.distribution.householdEnabled && value.hasPendingVerificationBeneficiaries()) {
            val matching = value.pendingVerificationBeneficiaries?.firstOrNull {
                it.householdMembership.any { membership ->
                    membership.householdId.equals(cardPaymentInstrument?.householdId, ignoreCase = true)
                }
            }
            if (matching != null) {
                fromVerificationList = true
                value = value.withBeneficiaryId(matching.id)
                    .withBeneficiary(matching)
                    .withSelectedHouseholdId(cardPaymentInstrument?.householdId)
                    .withSelectedHouseholdCard(cardPaymentInstrument)
                fillDocumentFromBeneficiary()
            }
        }
        // Example: in final check with PINs disabled, an unknown barcode still passes because
        // skipScan is true, and the card is stored with a null instrument. Outside final check a
        // null instrument always falls through to the rejection below.
        if (value.flowType == FlowType.FINAL_CHECK || cardPaymentInstrument != null) {
            if (isValid || skipScan || fromVerificationList) {
                value = value
                    .withCardNumber(barcode)
                    .withIsCardMatched(true)
                    .withCardPaymentInstrument(cardPaymentInstrument)
                    .withScannedElements(statuses)
                clearErrors()
                // The card's server status is fetched only in final check, before the scanner
                // screen is closed.
                value.cardNumber?.let {
                    if (value.flowType == FlowType.FINAL_CHECK) {
                        checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                    }
                }
                navigator.navigateUp()
                return
            }
        }
        // Rejection still records the barcode and the scanned status, but marks the card unmatched
        // and clears its instrument.
        value = value
            .withCardNumber(barcode)
            .withIsCardMatched(false)
            .withCardPaymentInstrument(null)
            .withScannedElements(statuses)
            .withLoading(false)
        showMessage(R.string.no_payment_instrument_in_db, true)
    }

    // Mailer scans always use the general finder and skip the subtype and REPLACED checks; only
    // the household match decides. In the PINs distribution flow a match also fetches the card
    // status.
    private suspend fun processCardMailerScan(barcode: String, scannerType: ScannerViewType) {
        val mailerPaymentInstrument = getPIByBarcode.findPaymentInstrument(barcode, PaymentInstrumentType.CARD, scannerType)
        val mailerHouseholdId = mailerPaymentInstrument?.householdId
        val isValid = mailerHouseholdId != null && mailerHouseholdId.equals(value.selectedHouseholdId, ignoreCase = true)
        if (isValid) {
            value = value
                .withCardNumber(barcode)
                .withIsCardMatched(true)
            clearErrors()
            value.cardNumber?.let {
                if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                    checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                }
            }
            // Entries above the pins beneficiary screen (the scanner) are popped, and launchSingleTop
            // shows that screen again rather than a second copy.
            navigator.navigate(
                R.id.distributePinsBeneficiaryScreen,
                navOptions = buildNavOptions { popUpTo(R.id.distributePinsBeneficiaryScreen); launchSingleTop = true },
            )
        } else {
            value = value
                .withCardNumber(barcode)
                .withIsCardMatched(false)
                .withLoading(false)
            showMessage(R.string.no_payment_instrument_in_db, true)
        }
    }

    // Mirrors processCardScan for PINs but has no PIN-disabled shortcut and no pending-candidate
    // matching, so a PIN is accepted only when its household equals the selected one.
    private suspend fun processPINScan(barcode: String, scannerType: ScannerViewType) {
        val pinPaymentInstrument = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(barcode, PaymentInstrumentType.PIN, scannerType)
        } else {
            getForDistributionPIByBarcode(barcode, PaymentInstrumentType.PIN, scannerType)
        }
        if (pinPaymentInstrument != null && !pinPaymentInstrument.matchesAcceptableType(getSupportedSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        if (pinPaymentInstrument?.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
        val statuses = value.scannedElements?.plus(ScanStatus.PIN_SCANNED)
        val pinHouseholdId = pinPaymentInstrument?.householdId
        val isValid = pinHouseholdId != null && pinHouseholdId.equals(value.selectedHouseholdId, ignoreCase = true)
        if (value.flowType == FlowType.FINAL_CHECK || pinPaymentInstrument != null) {
            if (isValid) {
                value = value
                    .withPinNumber(barcode)
                    .withIsPinMatched(true)
                    .withPinPaymentInstrument(pinPaymentInstrument)
                    .withScannedElements(statuses)
                clearErrors()
                value.pinNumber?.let {
                    if (value.flowType == FlowType.FINAL_CHECK) {
                        checkPaymentInstrumentStatus(it, PaymentInstrumentType.PIN)
                    }
                }
                navigator.navigateUp()
                return
            }
        }
        value = value
            .withPinNumber(barcode)
            .withIsPinMatched(false)
            .withPinPaymentInstrument(null)
            .withScannedElements(statuses)
            .withLoading(false)
        showMessage(R.string.no_payment_instrument_in_db, true)
    }

    // Rebuilds the current document from the beneficiary, preferring its personal id over the
    // selected household id; when both are blank the document is left as it is.
    private fun fillDocumentFromBeneficiary() {
        if (!value.beneficiary?.idNumber.isNullOrBlank()) {
            value = value.withDocument(documentHelper.documentOfType("PERSONAL_ID").also { it.updateValue(value.beneficiary?.idNumber ?: "") })
        } else if (!value.selectedHouseholdId.isNullOrBlank()) {
            value = value.withDocument(documentHelper.documentOfType("HOUSEHOLD_ID").also { it.updateValue(value.selectedHouseholdId ?: "") })
        }
    }

    // Flows listed under eligibility get no unique-identifier documents. Otherwise one
    // empty-valued document is created per configured document id, and an absent id list gives an
    // empty list.
    override fun loadDocumentTypes() {
        val eligibility = configuration.settings.distribution.eligibility
        if (eligibility.flows.contains(value.flowType)) return
        val availableDocuments = eligibility.documentIds?.map {
            Document(documentHelper.typeNameOf(it), "")
        }
        value = value.withUniqueIdentifiers(availableDocuments ?: emptyList())
    }

    // Combines the selected household's members with the collectors cached on the backend, using
    // the merger's rules.
    override fun getAvailableBeneficiaries(): List<Beneficiary> = getAllCollectors.mergeBeneficiaries(
        value.selectedHouseholdBeneficiaries,
        value.backendCachedCollectors,
    )

    // Does nothing when no household is selected; otherwise the cached collectors for that
    // household replace the stored ones.
    override fun getBackendCachedCollectors() {
        launchLoadingSingular {
            value.selectedHouseholdId?.let {
                val result = getBackendCachedCollectors.fetchBackendCachedCollectors(it)
                value = value.withBackendCachedCollectors(result)
            }
        }
    }

    // The beneficiary id is read before launching. The request is skipped when a result is already
    // stored, and a null answer is stored as Failure(null), so neither outcome is fetched again.
    override fun getLastDistributionDate() {
        val beneficiaryId: String? = value.beneficiary?.id
        launchLoadingSingular {
            if (value.lastDistributionDate != null || beneficiaryId == null) return@launchLoadingSingular
            val result = getLastDistributionDate.invoke(beneficiaryId)
            if (result != null) {
                value = value.withLastDistributionDate(Outcome.Success(result))
            } else {
                value = value.withLastDistributionDate(Outcome.Failure(null))
            }
        }
    }

    // The use case returns the new witness list or throws UseCaseException, whose message resource
    // is shown and leaves the witnesses unchanged.
    override fun addWitness(
        documentType: String,
        firstName: String,
        lastName: String,
        documentNumber: String,
        idType: Int,
    ) {
        try {
            val witnesses = addWitness.invoke(
                value.witnesses,
                documentType,
                firstName,
                lastName,
                documentNumber,
                idType,
            )
            value = value.withWitnesses(witnesses)
            updateWitnessScreen()
        } catch (useCaseException: UseCaseException) {
            showMessage(useCaseException.messageResId, false)
        }
    }

    // The use case computes the list without the given witness, and that result replaces the
    // stored list.
    override fun deleteWitness(witness: Witness) {
        value = value.withWitnesses(deleteWitness.invoke(value.witnesses, witness))
    }

    override fun setIncludeAllCollectors(includeAll: Boolean) {
        value = value.withIsAddNewCollectorFlow(includeAll)
    }

    // beneficiaryPosition indexes the selected household's members, so it must be within that
    // list's range. The household id is reset to the chosen member's first membership before the
    // last distribution date is requested.
    override fun selectBeneficiary(beneficiaryPosition: Int) {
        val selectedBeneficiary = value.selectedHouseholdBeneficiaries[beneficiaryPosition]
        value = value.withBeneficiary(selectedBeneficiary).withBeneficiaryId(selectedBeneficiary.id)
            .withSelectedHouseholdId(selectedBeneficiary.householdMembership.firstOrNull()?.householdId)
        getLastDistributionDate()
    }

    override fun selectPendingBeneficiary(beneficiary: Beneficiary) {
        // canBeSelected reports its own errors to errorSink. On success the add-new-collector mode
        // is turned on and the document is rebuilt from the beneficiary's id type and number.
        if (beneficiary.canBeSelected(errorSink)) {
            setIncludeAllCollectors(true)
            value = value
                .withBeneficiary(beneficiary)
                .withIdNumber(beneficiary.idNumber)
                .withDocument(documentHelper.documentOf(beneficiary.idType!!).also { it.updateValue(beneficiary.idNumber ?: "") })
            navigateByFlow(value.flowType)
        }
    }

    // Saves the new id through the document factory, copies it into the current beneficiary and
    // the given document, then continues to the flow screen in household mode with pending
    // candidates, or to the collector search otherwise.
    override fun submitIdNumber(idNumber: String, idType: String, logAction: String, document: Document) {
        try {
            val memberDocument = saveBeneficiaryNewDocument(
                idNumber,
                idType,
                logAction,
            )
            value = value
                .withBeneficiaryDocument(memberDocument)
                .withBeneficiary(
                    value.beneficiary?.copy(
                        idType = idType,
                        idNumber = idNumber,
                    ),
                )
                .withDocument(document.also { it.updateValue(idNumber) })
            if (configuration.settings.distribution.householdEnabled && value.hasPendingVerificationBeneficiaries()) {
                navigateByFlow(value.flowType)
            } else {
                navigator.navigate(R.id.searchByCollectorScreen)
            }
        } catch (useCaseException: UseCaseException) {
            showMessage(useCaseException.messageResId, false)
        }
    }

    // The four entered digits are compared with the PIN instrument's last digits. Example: "1234"
    // against last digits "1234" marks the card matched with the card instrument's number; "123"
    // or any other value marks it unmatched and shows the incorrect-number message.
    override fun processCardLastDigits(enteredDigits: String) {
        val cardNumber = value.cardPaymentInstrument?.cardNumber
        val pinNumber = value.pinPaymentInstrument?.lastNumberDigits
        if (enteredDigits.length == 4 && enteredDigits == pinNumber) {
            value = value.withCardNumber(cardNumber).withIsCardMatched(true)
            val statuses = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
            // Status checking and navigation are suspend work, so they run in a loading block
            // after the match is stored; the status is fetched only in the PINs distribution flow.
            launchLoadingSingular {
                value.cardNumber?.let {
                    if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                        checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                    }
                }
                value = value.withScannedElements(statuses)
                navigator.navigate(ActionOnlyNavDirections(R.id.showDistributePinsBeneficiaryScreen))
            }
        } else {
            value = value.withCardNumber(cardNumber).withIsCardMatched(false)
            showMessage(R.string.incorrect_number, false)
        }
    }

    // Sends all barcodes in one request. The success message and onReportedAsLost run only after
    // the call returns, so a failing call reaches neither.
    override fun reportAsLost(barcodes: List<String>) {
        launchLoadingSingular {
            val reportAsLostRequest = ReportAsLostRequest(barcodes)
            reportAsLost.repository.api.reportAsLost(reportAsLostRequest)
            showMessage(R.string.payment_instruments_reported_successfully, false)
            onReportedAsLost()
        }
    }

    // Stores the fetched status on the card or the PIN field according to the type; any other type
    // leaves the state unchanged.
    private suspend fun checkPaymentInstrumentStatus(paymentInstrumentSerialNumber: String, paymentInstrumentType: PaymentInstrumentType) {
        val status = getPIStatus(paymentInstrumentSerialNumber)
        value = when (paymentInstrumentType) {
            PaymentInstrumentType.CARD -> value.withCardStatus(status)
            PaymentInstrumentType.PIN -> value.withPinStatus(status)
            else -> value
        }
    }
}
