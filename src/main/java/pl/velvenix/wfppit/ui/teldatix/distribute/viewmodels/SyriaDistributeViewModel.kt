/*
 * Drives the scan-and-verify steps of a distribution session: it looks up scanned cards, PINs and
 * identity documents, resolves them to a household and beneficiary through repository lookups, and
 * moves between screens according to the session's flow type. Every step reads and rewrites the
 * shared state in value, chaining withX calls and assigning the result back, so later steps see
 * what earlier ones stored (household id, beneficiaries, payment instruments, document). Overrides
 * called from non-suspending code wrap the private suspend steps in launchLoadingSingular, while
 * the internal suspend scan handlers are reached through SyriaProcessCodeStep. Most failures are
 * reported through showError and mark the scan unsuccessful instead of throwing.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navOptions
import app.payment.Outcome as ProvidedObject
import pl.velvenix.wfppit.cbt.R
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
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ReportAsLost
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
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
import app.session.PaymentSubTypeProvider
import app.beneficiary.canBeSelected
import extensions.matchesAcceptableType

/**
 * Parameters without val are handed to BaseDistributeViewModel. configuration, sessionReader and
 * documentHelper are also used in member functions here, which Kotlin allows for plain constructor
 * parameters only inside init, so those uses resolve to members inherited from the base class.
 */
class SyriaDistributeViewModel(
    private val getPIByBarcode: PaymentInstrumentFinder,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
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

    init {
        // The session's flow type is copied into the state first, because every flow-dependent
        // branch below reads value.flowType rather than the session.
        launchLoadingSingular(step = {
            value = value.withFlowType(sessionReader.flow)
        })

        loadDocumentTypes()
    }

    /**
     * Handles a card mailer scan. The card must be found and its idNumber must equal the current
     * householdId, ignoring case. For example, householdId "hh-12" matches a card idNumber of
     * "HH-12", while a card with no idNumber, or a lookup that returns null, fails. The lookup
     * always uses getPIByBarcode, whatever the flow type.
     */
    internal suspend fun processCardMailerScan(codeString: String, scannerViewType: ScannerViewType) {
        val scannedCard = getPIByBarcode.findPaymentInstrument(
            codeString = codeString,
            type = PaymentInstrumentType.CARD,
            scannerViewType = scannerViewType
        )
        if (scannedCard?.idNumber == null || !scannedCard.idNumber.equals(value.householdId, ignoreCase = true)) {
            // On a mismatch the scanned code is still kept as cardNumber, but the card is flagged
            // unmatched and the scan unsuccessful before the error is shown.
            value = value.withCardNumber(codeString).withIsCardMatched(false).withIsScanSuccessful(false)
            showError(R.string.no_payment_instrument_in_db, true)
            return
        }

        value = value.withCardNumber(codeString).withIsCardMatched(true)

        setLoading()

        // cardNumber was just set to codeString, so this block runs for every match. The card
        // status is fetched only in the PINs distribution flow.
        value.cardNumber?.let {
            if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
            }
        }
        // launchSingleTop stops a repeated scan from stacking a second copy of the PINs
        // beneficiary screen on the back stack.
        navigator.navigateTo(
            R.id.distributePinsBeneficiaryScreen,
            navOptions = navOptions { launchSingleTop = true }
        )
    }

    internal suspend fun processCardScan(codeString: String, scannerViewType: ScannerViewType) {
        // Final check resolves the barcode with the general finder, and every other flow uses the
        // for-distribution finder, so the same barcode can resolve differently depending on the
        // flow.
        val scannedCard = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(
                codeString = codeString,
                type = PaymentInstrumentType.CARD,
                scannerViewType = scannerViewType
            )
        } else {
            getForDistributionPIByBarcode.findPaymentInstrument(
                codeString = codeString,
                type = PaymentInstrumentType.CARD,
                scannerViewType = scannerViewType
            )
        }

        // A found card whose subtype is outside the session's supported subtypes is rejected with
        // the generic error. The same happens further down when its status is REPLACED. These
        // returns leave the state untouched, so scannedElements and isScanSuccessful keep their
        // earlier values.
        if (scannedCard != null && !scannedCard.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showError(R.string.no_payment_instrument_in_db, true)
            return
        }

        if (scannedCard != null && scannedCard.status == PaymentInstrumentStatus.REPLACED.code) {
            showError(R.string.no_payment_instrument_in_db, true)
            return
        }

        // When the state has no scannedElements this stays null. Otherwise CARD_SCANNED is added,
        // and the result is stored on both the success and the failure branch.
        val scannedElements = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)

        val isIdMatch = scannedCard != null
                && (scannedCard.idNumber != null)
                && scannedCard.idNumber.equals(value.householdId, ignoreCase = true)
        // The id match counts only when the country configuration enables cardIdMatch. For
        // example, with the check off any found card passes. With it on, a card idNumber of "A1"
        // passes only for householdId "a1".
        val requireIdMatch = configuration.getConfiguration().cardIdMatch.enabled

        // In final check a null card can still pass when the id check is off, because the flow
        // condition alone satisfies the first clause. In other flows a card must have been found.
        if ( (value.flowType == FlowType.FINAL_CHECK || scannedCard != null)
            && (isIdMatch || !requireIdMatch)
        ) {
            value = value.withPaymentInstrument(
                codeString,
                true,
                scannedCard,
                scannedElements
            )
            setLoading()

            // The status is fetched only in final check. It happens before navigateBack, so the
            // previous screen finds the status already in state.
            value.cardNumber?.let {
                if (value.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                }
            }

            navigator.navigateBack()
        } else {
            // The failure path records the code with the card unmatched and no instrument, then
            // shows the error. It does not navigate.
            value = value.withPaymentInstrument(codeString, false, null, scannedElements).withIsScanSuccessful(false)
            showError(R.string.no_payment_instrument_in_db, true)
        }
    }

    internal suspend fun processPINScan(codeString: String, scannerViewType: ScannerViewType) {
        // Unlike card scans, the PIN id match has no configuration switch and is always required.
        val scannedPin = if (value.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(
                codeString = codeString,
                type = PaymentInstrumentType.PIN,
                scannerViewType = scannerViewType
            )
        } else {
            getForDistributionPIByBarcode.findPaymentInstrument(
                codeString = codeString,
                type = PaymentInstrumentType.PIN,
                scannerViewType = scannerViewType
            )
        }

        // A found PIN goes through the same subtype and REPLACED checks as a card, and a rejection
        // returns without changing the state.
        if (scannedPin != null) {
            if (!scannedPin.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
                showError(R.string.no_payment_instrument_in_db, true)
                return
            }
            if (scannedPin.status == PaymentInstrumentStatus.REPLACED.code) {
                showError(R.string.no_payment_instrument_in_db, true)
                return
            }
        }

        val scannedElements = value.scannedElements?.plus(ScanStatus.PIN_SCANNED)

        val isIdMatch =
            (scannedPin != null)
                    && (scannedPin.idNumber != null)
                    && scannedPin.idNumber.equals(value.householdId, ignoreCase = true)
        // Success needs a found PIN whose idNumber equals householdId, ignoring case. A null PIN
        // fails in every flow, final check included, because isIdMatch is then false.
        if ( (value.flowType == FlowType.FINAL_CHECK || scannedPin != null )
            && isIdMatch) {
            value = value.withPinNumber(codeString).withIsPinMatched(true).withScannedPin(scannedPin).withScannedElements(scannedElements)
            setLoading()

            value.pinNumber?.let {
                if (value.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(it, PaymentInstrumentType.PIN)
                }
            }

            navigator.navigateBack()
        } else {
            // On failure the scanned PIN in state is cleared to null, while the typed code is
            // still kept as pinNumber and PIN_SCANNED is still recorded.
            value = value.withPinNumber(codeString).withIsPinMatched(false).withScannedPin(null).withScannedElements(scannedElements).withIsScanSuccessful(false)
            showError(R.string.no_payment_instrument_in_db, true)
        }
    }

    /**
     * Checks a scanned unique identifier against the name of the beneficiary's first household
     * membership, ignoring case. With no beneficiary or no membership the comparison is against
     * null and fails. A null document is ignored without feedback.
     */
    private fun processDocumentAssociation(barcode: String, document: Document?) {
        if (document == null) return
        if (barcode.equals(value.beneficiary?.householdMembership?.firstOrNull()?.name, ignoreCase = true)) {
            val docs = value.personalDocuments
            // singleOrNull writes the number only when exactly one personal document has this
            // display value. With none or several, nothing is updated. The same list is then
            // stored back into state.
            docs?.singleOrNull { it.displayValue.equals(document.displayValue, ignoreCase = true) }?.updateNumber(barcode)
            value = value.withPersonalDocuments(docs)
            // Passing inclusive false pops back to the unique identifier screen and keeps that
            // screen on the stack.
            navigator.popBackStack(R.id.uniqueIdentifierScreen, false)
        } else {
            // The document's display value fills the placeholder in the not-associated message.
            showError(R.string.document_is_not_associated, true, document.displayValue)
        }
    }

    private suspend fun processDocument(barcode: String, document: Document?) {
        if (document == null) return
        // The barcode is written into the document, and the document is stored together with
        // BENEFICIARY_SCANNED before the blank check. A document whose idNumber turns out blank is
        // therefore still kept in state.
        document.updateNumber(barcode)
        val scannedElements = value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED)

        value = value.withDocument(document).withScannedElements(scannedElements)

        if (document.idNumber.isBlank()) {
            showError(R.string.document_id_cannot_be_empty, true)
            value = value.withIsScanSuccessful(false)
            return
        }

        // Validation is dispatched on the type string. Any other type, such as SEARCH_BY_FIELDS,
        // gets no validation after being stored.
        when (document.type) {
            "PERSONAL_ID" -> validateIdNumber(document.idNumber)
            "HOUSEHOLD_NAME" -> validateHouseholdName(householdName = document.idNumber, personalDocument = document)
            "HOUSEHOLD_ID" -> validateHouseholdId(document.idNumber)
        }
    }

    /**
     * Narrows same-name candidates. A candidate is dropped when its id is in beneficiariesToFilter
     * or its name differs from the selected beneficiary's name, and then the selected beneficiary
     * is appended. For example, with selected B1 "Ali", candidates B2 "Ali", B3 "Ali" and B4
     * "Omar", and a filter of [B3], the result is [B2, B1].
     */
    private suspend fun validatePendingBeneficiariesList(
        beneficiary: Beneficiary,
        beneficiariesToFilter: List<Beneficiary>,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>
    ) {
        val alreadyFilterdOutIds = beneficiariesToFilter.map { it.id }
        // the selected beneficiary is always appended to the matches
        val beneficiariesMatchedByNameAndNotAlreadyFiltered = filteredDuplicateNameBeneficiaries.filter {
            !alreadyFilterdOutIds.contains(it.id) && it.name == beneficiary.name
        } + beneficiary
        try {
            if (beneficiariesMatchedByNameAndNotAlreadyFiltered.isEmpty()) {
                showError(R.string.beneficiary_not_found, false)
                value = value.withIsScanSuccessful(false)
                return
            }
            // A single entry can only be the appended selected beneficiary, which means no
            // candidate survived, so that beneficiary is validated directly.
            if (beneficiariesMatchedByNameAndNotAlreadyFiltered.size == 1) {
                val beneficiaryId = beneficiariesMatchedByNameAndNotAlreadyFiltered.first().id
                validateBeneficiary(beneficiaryId)
                return
            }

            // Several matches are stored as pending verification under the first entry's name. If
            // any of them has an idNumber the flow navigates on; otherwise the pending
            // verification screen is shown.
            value = value.withPendingVerificationBeneficiaries(beneficiariesMatchedByNameAndNotAlreadyFiltered).withPendingVerificationBeneficiaryName(beneficiariesMatchedByNameAndNotAlreadyFiltered.first().name)
            val withIdNumber = beneficiariesMatchedByNameAndNotAlreadyFiltered.firstOrNull { !it.idNumber.isNullOrEmpty() }
            withIdNumber?.let {
                navigateForFlowType(value.flowType)
            } ?: run {
                showPendingVerification()
            }
        } catch (e: NoSuchElementException) {
            // Loading is reset before the not-found error, and the scan is marked unsuccessful.
            setLoading()
            showError(R.string.beneficiary_not_found, true, Unit)
            value = value.withIsScanSuccessful(false)
        }
    }

    override fun performBeneficiaryValidation(beneficiaryId: String) {
        // Each perform override wraps the matching suspend step in launchLoadingSingular, so it
        // can be called from non-suspending code.
        launchLoadingSingular(step = {
            validateBeneficiary(beneficiaryId)
        })
    }

    override fun performHouseholdIdValidation(householdId: String) {
        launchLoadingSingular(step = {
            validateHouseholdId(householdId)
        })
    }

    override fun performPendingBeneficiaryValidation(beneficiary: Beneficiary, filteredDuplicateNameBeneficiaries: List<Beneficiary>, beneficiariesToFilter: List<Beneficiary>) {
        // Arguments are passed by position. This method's filteredDuplicateNameBeneficiaries fills
        // the callee's beneficiariesToFilter parameter, and its beneficiariesToFilter fills the
        // callee's filteredDuplicateNameBeneficiaries parameter.
        launchLoadingSingular(step = {
            validatePendingBeneficiariesList(beneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)
        })
    }

    /**
     * Accepts input only when it is exactly four characters long and equal to the pinNumber of the
     * PIN instrument in state. The cardNumber written comes from the card instrument, not from the
     * digits. For example, with PIN number "4821", input "4821" matches, while "821" or "04821"
     * fails on length. A null PIN instrument never matches.
     */
    override fun processCardLastDigits(enteredDigits: String) {
        val cardNumber = value.cardPaymentInstrument?.cardNumber
        val pinNumber = value.pinPaymentInstrument?.pinNumber
        if (enteredDigits.length == 4 && enteredDigits == pinNumber) {
            value = value.withCardNumber(cardNumber).withIsCardMatched(true)
            // scannedElements is computed from the state at call time, before the launch, and is
            // stored only after the status check inside the step.
            val scannedElements = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
            launchLoadingSingular(step = {
                value.cardNumber?.let {
                    if (value.flowType == FlowType.PINS_DISTRIBUTION) {
                        checkPaymentInstrumentStatus(it, PaymentInstrumentType.CARD)
                    }
                }
                value = value.withScannedElements(scannedElements)
                navigator.navigate(ActionOnlyNavDirections(R.id.showDistributePinsBeneficiaryScreen))
            })
        } else {
            // A mismatch still writes the card number but flags the card unmatched, and no scan
            // element is added.
            value = value.withCardNumber(cardNumber).withIsCardMatched(false)
            showError(R.string.incorrect_number, false)
        }
    }

    override fun processCode(codeString: String, urlSize: Int, personalDocument: Document?, isStringAlreadyInAppFormat: Boolean, scannerViewType: ScannerViewType) {
        // Parsing and routing of the code are delegated to SyriaProcessCodeStep, which receives
        // this view model so it can call the internal scan handlers. The trailing (this) invokes
        // the step object with the loading lambda's receiver.
        launchLoadingSingular(step = {
            SyriaProcessCodeStep(codeString, this@SyriaDistributeViewModel, isStringAlreadyInAppFormat, scannerViewType, urlSize, personalDocument)(this)
        })
    }

    override fun reportAsLost(barcodes: List<String>) {
        // The barcodes go straight to the repository's API. If that call throws, neither the
        // success message nor clearState is reached. The success text is shown through showError.
        launchLoadingSingular(step = {
            reportAsLost.repository.api.reportAsLost(ReportAsLostRequest(barcodes))
            showError(R.string.payment_instruments_reported_successfully, false)
            clearState()
        })
    }

    override fun saveNewDocument(idNumber: String, idType: String, logAction: String, document: Document) {
        // The document is created first. If that throws UseCaseException the state is left
        // unchanged and the exception's message resource is shown.
        try {
            val newDocument = saveBeneficiaryNewDocument.createBeneficiaryDocument(idNumber, idType, logAction)
            // The beneficiary copy takes the new idType and idNumber. With no beneficiary in
            // state, it stays null.
            val updatedValue = value.withBeneficiaryDocument(newDocument).withBeneficiary(value.beneficiary?.copy(idType = idType, idNumber = idNumber))
            document.updateNumber(idNumber)
            value = updatedValue.withDocument(document)
            // Collector search is skipped only when the skipCollectorSearch feature is on and
            // pending-verification beneficiaries exist. In every other case the collector search
            // screen opens.
            if (configuration.getConfiguration().features.skipCollectorSearch && value.hasPendingVerificationBeneficiaries()) {
                navigateForFlowType(value.flowType)
            } else {
                navigator.navigateTo(R.id.searchByCollectorScreen)
            }
        } catch (e: UseCaseException) {
            showError(e.messageResId, false)
        }
    }

    override fun onBeneficiarySelected(which: Int) {
        // which indexes value.selectedHouseholdBeneficiaries directly, so an index outside the list throws.
        val beneficiary = value.selectedHouseholdBeneficiaries[which]
        // Only the first household membership is used, and with none the householdId becomes null.
        val householdId = beneficiary.householdMembership?.firstOrNull()
        value = value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id).withHouseholdId(householdId?.id)
        // This fetches the last distribution date for the newly selected beneficiary, unless a
        // date is already stored in state.
        getLastDistributionDate()
    }

    override fun onBeneficiaryClicked(beneficiary: Beneficiary) {
        // When canBeSelected returns false, nothing here changes.
        if (beneficiary.canBeSelected(errorSink)) {
            showLoading(isLoading = true)
            val idNumber = beneficiary.idNumber
            val updatedValue = value.withBeneficiary(beneficiary).withIdNumber(idNumber)
            // idType!! throws if the beneficiary has no id type. A null idNumber becomes an empty
            // document number.
            val document = documentHelper.getDocument(beneficiary.idType!!).apply {
                updateNumber(idNumber ?: "")
            }
            value = updatedValue.withDocument(document)
            navigateForFlowType(value.flowType)
        }
    }

    private suspend fun checkPaymentInstrumentStatus(
        paymentInstrument: String,
        paymentInstrumentType: PaymentInstrumentType
    ) {
        val status = getPIStatus.getStatus(paymentInstrument)
        // Only CARD and PIN store the fetched status. For any other type the status is fetched and
        // then dropped.
        value = when (paymentInstrumentType) {
            PaymentInstrumentType.CARD -> value.withCardStatus(status)
            PaymentInstrumentType.PIN -> value.withPinStatus(status)
            else -> value
        }
    }

    /**
     * The document number is sent as the household identity for a HOUSEHOLD_ID document, or as the
     * personal identity for a PERSONAL_ID document. For any other type, both are null.
     */
    private suspend fun getBeneficiaryAdditionalInfo() {
        val documentNumber = value.document?.idNumber
        val beneficiaryAdditionalInformation = getBeneficiaryAdditionalInfo.invoke(
            householdIdentity = documentNumber.takeIf { value.document?.type == "HOUSEHOLD_ID" },
            personalIdentity = documentNumber.takeIf { value.document?.type == "PERSONAL_ID" }
        )

        value = value.withBeneficiaryAdditionalInfo(beneficiaryAdditionalInformation)
    }

    private suspend fun getLostPIsAndNavigate() {
        // Without an idNumber in state nothing happens, which makes the !! below safe to reach
        // only after this check.
        if (value.idNumber == null) return
        try {
            val lostPIs = getLostPIs.repository.getLostPIs(value.idNumber!!)
            // With no lost instruments the user is returned to the distribute screen and told none
            // were distributed. Otherwise the household name, or an empty string, goes into the
            // first personal document, and the list is stored before navigating.
            if (lostPIs.paymentInstruments.isEmpty()) {
                navigator.popBackStack(R.id.distributeScreen, false)
                showError(R.string.no_distributed_pi_found, false)
            } else {
                value.personalDocuments?.firstOrNull()?.updateNumber(lostPIs.householdName ?: "")
                value = value.withLostPaymentInstruments(lostPIs.paymentInstruments)
                navigateForFlowType(value.flowType)
            }
        } catch (e: HttpException) {
            // A 404 produces the id-not-found feedback. Other HTTP errors propagate, as do
            // non-HTTP exceptions.
            if (e.code() == 404) {
                showError(R.string.id_not_found, true)
                value = value.withIsScanSuccessful(false)
            } else {
                throw e
            }
        }
    }

    /**
     * Prefers the beneficiary's own idNumber over the household id, and with neither it returns
     * early, leaving the stored document as it was. For example, a blank beneficiary idNumber with
     * householdId "H7" gives a HOUSEHOLD_ID document numbered H7.
     */
    private fun fillDocumentFromSelection() {
        val document = when {
            !value.beneficiary?.idNumber.isNullOrBlank() -> documentHelper.createDocument("PERSONAL_ID").apply {
                updateNumber(this@SyriaDistributeViewModel.value.beneficiary?.idNumber.orEmpty())
            }
            !value.householdId.isNullOrBlank() -> documentHelper.createDocument("HOUSEHOLD_ID").apply {
                updateNumber(this@SyriaDistributeViewModel.value.householdId.orEmpty())
            }
            else -> return
        }
        value = value.withDocument(document)
    }

    /**
     * Resolves the household id from state first, falling back to the first membership of the
     * loaded beneficiary with this id. The beneficiary is taken from the selected household list
     * before the loaded list.
     */
    private suspend fun validateBeneficiary(beneficiaryId: String) {
        value = value.withBeneficiaryId(beneficiaryId)
        try {
            // single throws NoSuchElementException when no loaded beneficiary has this id,
            // which is caught below. Two entries with the same id throw IllegalArgumentException,
            // which is not caught here.
            val householdId = value.householdId
                ?: value.beneficiaries?.single { it.id == beneficiaryId }
                    ?.householdMembership?.firstOrNull()?.id

            val beneficiary = value.selectedHouseholdBeneficiaries.singleOrNull { it.id == beneficiaryId }
                ?: value.beneficiaries?.single { it.id == beneficiaryId }

            // Both instrument lookups are skipped when no household id was found, so null
            // instruments are stored.
            val cardPaymentInstrument = householdId?.let {
                getPIByHouseholdId.repository.getByHouseholdId(
                    householdId = it,
                    type = PaymentInstrumentType.CARD
                )
            }
            val pinPaymentInstrument = householdId?.let {
                getPIByHouseholdId.repository.getByHouseholdId(
                    householdId = it,
                    type = PaymentInstrumentType.PIN
                )
            }

            value = value.withBeneficiary(beneficiary)
                .withHouseholdId(householdId)
                .withCardPaymentInstrument(cardPaymentInstrument)
                .withPinPaymentInstrument(pinPaymentInstrument)

            val searchedByFields = value.document?.type == "SEARCH_BY_FIELDS"

            // A beneficiary reached through field search goes to pending verification outside
            // eligibility and final check, but only when field verification or collector
            // verification is enabled or the beneficiary has an idNumber.
            if (searchedByFields && value.flowType != FlowType.ELIGIBILITY_CHECK && value.flowType != FlowType.FINAL_CHECK && (configuration.getConfiguration().features.fieldsVerification.enabled || configuration.getConfiguration().features.collectorVerification.enabled || value.beneficiary?.idNumber.isNullOrBlank().not())) {
                showPendingVerification()
                return
            }

            // flowTypes lists the flows exempt from the id card scan. For any other flow with the
            // feature on, the id card is scanned next, on the unique identifier screen.
            val hasIdCardFlag = configuration.getConfiguration().features.idCardScan.enabled &&
                configuration.getConfiguration().features.idCardScan.flowTypes.contains(value.flowType).not()

            // When the id card scan applies, only the loading state is ended and no navigation
            // happens here.
            if (hasIdCardFlag) {
                setLoadingDone()
            } else {
                // Otherwise a document is built from the selection before navigating, so state
                // holds one for the next screen.
                fillDocumentFromSelection()
                navigateForFlowType(value.flowType)
            }
        } catch (e: NoSuchElementException) {
            showError(R.string.beneficiary_not_found, false)
            value = value.withIsScanSuccessful(false)
        }
    }

    /**
     * Household beneficiaries and both instruments are stored only when the lookup finds someone.
     * An empty result leaves the earlier state in place.
     */
    private suspend fun validateHouseholdId(householdId: String) {
        val beneficiaries = getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdId)
        if (beneficiaries.isNotEmpty()) {
            val cardPaymentInstrument = getPIByHouseholdId.repository.getByHouseholdId(
                householdId = householdId,
                type = PaymentInstrumentType.CARD
            )
            val pinPaymentInstrument = getPIByHouseholdId.repository.getByHouseholdId(
                householdId = householdId,
                type = PaymentInstrumentType.PIN
            )
            value = value.withHouseholdId(householdId).withHouseholdBeneficiaries(beneficiaries).withCardPaymentInstrument(cardPaymentInstrument).withPinPaymentInstrument(pinPaymentInstrument)
        }
        // Eligibility check navigates whatever the result. When no beneficiaries were found, it
        // then fetches additional info from the document.
        if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
            navigateForFlowType(value.flowType)
            if (beneficiaries.isEmpty()) {
                getBeneficiaryAdditionalInfo()
            }
        } else {
            // For the VIBES_CARD session subtype the first household beneficiary is validated
            // directly, skipping collector selection.
            if (sessionReader.getSubType() == PaymentInstrumentSubType.VIBES_CARD && beneficiaries.isNotEmpty()) {
                val beneficiary = beneficiaries.firstOrNull()
                beneficiary?.let { validateBeneficiary(beneficiaryId = it.id) }
            } else if (beneficiaries.isNotEmpty()) {
                navigator.navigate(ActionOnlyNavDirections(R.id.showSelectCollectorScreen))
            } else {
                // TEXT scanning names the document type, in lowercase, in the error, while other
                // scanning types get the id-not-found error. The searched id is kept as
                // lastSearchQuery in both cases.
                if (configuration.getConfiguration().features.beneficiaryIdentification.scanningType == BeneficiaryIdentificationScanningType.TEXT) {
                    showError(R.string.manual_identification_document_not_found, false, value.document?.displayValue?.lowercase())
                } else {
                    showError(R.string.id_not_found, true)
                }
                value = value.withIsScanSuccessful(false).withLastSearchQuery(householdId)
            }
        }
    }

    private suspend fun validateHouseholdName(householdName: String, personalDocument: Document?) {
        val beneficiaries = getBeneficiariesByHouseholdName.repository.getByName(householdName)
        // One match selects that beneficiary and its household. Several matches are stored as
        // household beneficiaries without a selected beneficiary.
        if (beneficiaries.isNotEmpty()) {
            if (beneficiaries.size == 1) {
                val beneficiary = beneficiaries.first()
                val householdId = beneficiary.householdMembership?.firstOrNull()
                value = value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id).withHouseholdId(householdId?.id).withHouseholdName(householdName)
            } else {
                value = value.withHouseholdName(householdName).withHouseholdBeneficiaries(beneficiaries)
            }
        }
        when {
            // Any match navigates on. No match shows the error with the document's display value
            // in lowercase and keeps the name as lastSearchQuery.
            beneficiaries.isNotEmpty() -> navigateForFlowType(value.flowType)
            else -> {
                showError(R.string.manual_identification_document_not_found, true, personalDocument?.displayValue?.lowercase())
                value = value.withIsScanSuccessful(false).withLastSearchQuery(householdName)
            }
        }
    }

    private suspend fun validateIdNumber(idNumber: String) {
        value = value.withIdNumber(idNumber)
        val scanType = value.flowType
        // In the report-as-lost flow the id goes straight to the lost-instrument lookup.
        if (scanType == FlowType.REPORT_AS_LOST) {
            getLostPIsAndNavigate()
        } else {
            // The beneficiary is looked up only among the beneficiaries already in the
            // state. If none are loaded, it stays null and no household lookup happens.
            val beneficiary = value.beneficiaries?.firstOrNull {
                it.idNumber.equals(idNumber, ignoreCase = true)
            }
            var beneficiaries = listOf<Beneficiary>()
            val householdId = beneficiary?.householdMembership?.firstOrNull()?.id
            if (householdId != null) {
                // A null repository result becomes an empty list, so the household branch below
                // needs a non-empty list.
                beneficiaries = getBeneficiariesByHouseholdId.repository.getByHouseholdId(householdId) ?: emptyList()
            }

            if (beneficiaries.isNotEmpty()) {
                val foundHouseholdId = beneficiary?.householdMembership?.firstOrNull()?.id
                val cardPaymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdId(
                        householdId = foundHouseholdId!!,
                        type = PaymentInstrumentType.CARD
                    )
                val pinPaymentInstrument =
                    getPIByHouseholdId.repository.getByHouseholdId(
                        householdId = foundHouseholdId,
                        type = PaymentInstrumentType.PIN
                    )
                // A household whose card is a VIBES_CARD is rejected before any lookup result is
                // stored, leaving only the idNumber set at the start.
                if (cardPaymentInstrument?.subType == PaymentInstrumentSubType.VIBES_CARD) {
                    showError(R.string.no_payment_instrument_in_db, true)
                    return
                }
                value = value.withHouseholdId(foundHouseholdId).withHouseholdBeneficiaries(beneficiaries).withBeneficiary(beneficiary).withBeneficiaryId(beneficiary?.id).withCardPaymentInstrument(cardPaymentInstrument).withPinPaymentInstrument(pinPaymentInstrument)
            } else {
                // Without household beneficiaries, only the beneficiary is stored, and it may be
                // null.
                value = value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary?.id)
            }

            // A found beneficiary follows the same id card scan rule as validateBeneficiary.
            // Without one, eligibility check still navigates, an add-collector session pops back
            // to its screen, and any other flow reports id not found.
            if (beneficiary != null) {
                val hasIdCardFlag =
                    configuration.getConfiguration().features.idCardScan.enabled &&
                        configuration.getConfiguration().features.idCardScan.flowTypes.contains(value.flowType).not()
                if (hasIdCardFlag) {
                    setLoadingDone()
                } else {
                    setLoading()
                    navigateForFlowType(value.flowType)
                }
            } else if (value.flowType == FlowType.ELIGIBILITY_CHECK) {
                setLoading()
                navigateForFlowType(value.flowType)
                if (beneficiaries.isEmpty()) getBeneficiaryAdditionalInfo()
            } else if (value.addCollector) {
                navigator.popBackStack(R.id.addCollectorScreen, false)
            } else {
                showError(R.string.id_not_found, true)
            }
        }
    }

    /**
     * Combines the selected household's beneficiaries with the collectors cached on the backend.
     * How duplicates are merged is decided by BeneficiaryListMerger.
     */
    override fun getMergedBeneficiaries(): List<Beneficiary> =
        getAllCollectors.mergeBeneficiaries(value.selectedHouseholdBeneficiaries, value.backendCachedCollectors)

    override fun getBackendCachedCollectors() {
        // Without a household id in state, the step does nothing and the cached collectors are
        // left unchanged.
        launchLoadingSingular(step = {
            value.householdId?.let {
                val collectors = getBackendCachedCollectors.fetchBackendCachedCollectors(householdIdentification = it)
                value = value.withBackendCachedCollectors(collectors)
            }
        })
    }

    override fun getLastDistributionDate() {
        // beneficiaryId is read when the method is called, not when the step runs. Once any date
        // is stored, whether Success or Failure, later calls return early, even for a different
        // beneficiary. A null result is stored as Failure(null), so it also counts as stored.
        val beneficiaryId = value.beneficiary?.id
        launchLoadingSingular(step = {
            if (value.lastDistributionDate != null) return@launchLoadingSingular
            if (beneficiaryId == null) return@launchLoadingSingular
            val lastDistDate = getLastDistributionDate.invoke(beneficiaryId)
            value = if (lastDistDate != null) value.withLastDistributionDate(ProvidedObject.Success(lastDistDate)) else value.withLastDistributionDate(ProvidedObject.Failure(null))
        })
    }

    // The document steps under the names the process-code step (SyriaProcessCodeStep) calls.

    /** A scanned verification document is stored and checked by its type. */
    internal suspend fun processDocumentScan(codeString: String, document: Document?) = processDocument(codeString, document)

    /** A scanned unique identifier must belong to the beneficiary's household. */
    internal fun validateDocument(codeString: String, document: Document?) = processDocumentAssociation(codeString, document)
}
