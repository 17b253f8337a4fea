/*
 * Drives the NG distribution scanning screens: processCode cleans each scanned or typed code,
 * builds a label for it and sends it, by the state's scan type, to the card, PIN, card mailer or
 * identity document handler. Each handler looks up a payment instrument or beneficiaries, checks
 * subtype, replaced status and household membership, writes the result into the shared state,
 * plays a sound and navigates. A document search with several matches is left for
 * setSelectedHouseholdBeneficiary to pick from, while a single match is selected at once with its
 * household card and PIN. The flow type, stored at init, decides when card and PIN statuses are
 * fetched and where a document scan leads.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import pl.velvenix.wfppit.mvvm.state
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navOptions
import errorhandling.handleException
import extensions.matchesAcceptableType
import extensions.e
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import app.payment.Outcome
import app.session.PaymentSubTypeProvider

/**
 * Only some dependencies become private fields; the rest go straight to BaseNGDistributeViewModel,
 * which this class uses through state, setStateToValue, navigator, configuration and the sound and
 * string resources.
 */
class NGDistributeViewModel(
    private val getPIByBarcode: PaymentInstrumentFinder,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdName: GetPIByHouseholdName,
    distribute: Distribute,
    private val getBeneficiariesByHouseholdName: GetBeneficiariesByHouseholdName,
    getBeneficiaries: GetBeneficiaries,
    modifyIdScreenRegistry: SearchFieldsState,
    private val sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getLastDistributionDate: GetLastDistributionDate,
    private val getPIStatus: GetPIStatus,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : BaseNGDistributeViewModel(
    distribute = distribute,
    getBeneficiaries = getBeneficiaries,
    searchBy = modifyIdScreenRegistry,
    documentHelper = documentHelper,
    configuration = configuration,
    soundResources = soundResources,
    stringResources = stringResources,
) {

    init {
        // Stores the session's flow type in state, because every handler below branches on
        // state.flowType.
        launchLoadingSingular {
            setStateToValue(state.withFlowType(sessionReader.flow))
        }
        loadDocuments()
    }

    /**
     * Records the scanned value as the document's number, then searches beneficiaries with that
     * same value used as a household name. A null document type makes the scan do nothing at all,
     * not even the search.
     */
    private suspend fun processDocumentScan(
        scanValue: String,
        documentType: Document?,
    ) {
        if (documentType == null) return
        documentType.number = scanValue
        // Prepends the new status only if a list already exists, so [CARD_SCANNED] becomes
        // [BENEFICIARY_SCANNED, CARD_SCANNED], while a null list stays null.
        val scannedElements = state.scannedElements?.let {
            listOf(ScanStatus.BENEFICIARY_SCANNED) + it
        }
        setStateToValue(state.withDocument(documentType).withScannedElements(scannedElements))
        validateHouseholdName(scanValue, documentType)
    }

    /**
     * Unlike processCardScan, this path does not check subtype or replaced status; it only asks
     * whether the instrument belongs to the selected household.
     */
    private suspend fun processCardMailerScan(
        scanValue: String,
        scannerViewType: ScannerViewType,
    ) {
        val instrumentType = PaymentInstrumentType.CARD
        val paymentInstrument = getPIByBarcode.findPaymentInstrument(
            scanValue, instrumentType, scannerViewType
        )
        // A card that is missing, has no household id, or whose household id does not contain the
        // selected household id is stored as unmatched.
        if (paymentInstrument == null || paymentInstrument.householdId == null ||
            !paymentInstrument.householdId.contains(state.selectedHouseholdId)
        ) {
            setStateToValue(
                state.withCardNumber(scanValue)
                    .withIsCardMatched(false)
                    .withLoading2(false)
            )
            showMessage(R.string.no_payment_instrument_in_db, true)
        } else {
            setStateToValue(
                state.withCardNumber(scanValue)
                    .withIsCardMatched(true)
            )
            soundResources.playSuccess()
            // Reads the card number back from state after the update above, and fetches the card
            // status only in the PINS_DISTRIBUTION flow.
            state.cardNumber?.let { cardNumber ->
                if (state.flowType == FlowType.PINS_DISTRIBUTION) {
                    checkPaymentInstrumentStatus(
                        paymentInstrumentNumber = cardNumber,
                        paymentInstrumentType = instrumentType,
                    )
                }
            }

            navigator.navigateTo(
                R.id.ngDistributePinsBeneficiaryScreen,
                navOptions = navOptions {
                    // popUpTo plus launchSingleTop clears anything stacked above the pins
                    // beneficiary screen and reuses it instead of pushing a second copy.
                    popUpTo(R.id.ngDistributePinsBeneficiaryScreen)
                    launchSingleTop = true
                }
            )
        }
    }

    /**
     * Uses the distribution lookup rather than the general finder. A found card that is of an
     * unsupported subtype or marked REPLACED is rejected with a message, before any state change.
     */
    private suspend fun processCardScan(
        scanValue: String,
        scannerViewType: ScannerViewType,
    ) {
        val instrumentType = PaymentInstrumentType.CARD
        val paymentInstrument = getForDistributionPIByBarcode(
            scanValue, instrumentType, scannerViewType
        )
        if (paymentInstrument != null &&
            !paymentInstrument.matchesAcceptableType(getSupportedSubTypes.subTypes)
        ) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        if (paymentInstrument != null && paymentInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        val scannedElements = state.scannedElements?.let {
            listOf(ScanStatus.CARD_SCANNED) + it
        }

        val beneficiaryExist = paymentInstrument != null &&
                paymentInstrument.householdId != null &&
                paymentInstrument.householdId.contains(state.selectedHouseholdId)
        // True when configuration does not require the card to match the household.
        val onlyBeneficiaryPayment = !configuration.configuration.cardSettings.householdMatchRequired

        // Rejects when no card was found, or when it is outside the selected household and a
        // household match is required. For example, with householdMatchRequired false, a card
        // whose household id lacks the selected id is still accepted.
        if (paymentInstrument == null ||
            (!beneficiaryExist && !onlyBeneficiaryPayment)
        ) {
            setStateToValue(
                state.withCard(scanValue, false, null, scannedElements)
                    .withLoading2(false)
            )
            showMessage(R.string.no_payment_instrument_in_db, true)
        } else {
            // withCard stores the number, the match flag, the instrument and the updated scan list
            // together, so a single state update carries all of them.
            setStateToValue(
                state.withCard(scanValue, true, paymentInstrument, scannedElements)
            )
            soundResources.playSuccess()
            // Card status is fetched here only in FINAL_CHECK, unlike the card mailer path, which
            // uses PINS_DISTRIBUTION.
            state.cardNumber?.let { cardNumber ->
                if (state.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(
                        paymentInstrumentNumber = cardNumber,
                        paymentInstrumentType = instrumentType,
                    )
                }
            }
            navigator.navigateBack()
        }
    }

    private suspend fun processPINScan(
        scanValue: String,
        scannerViewType: ScannerViewType,
    ) {
        val instrumentType = PaymentInstrumentType.PIN
        // In FINAL_CHECK the general finder is used; every other flow uses the distribution
        // lookup.
        val paymentInstrument = if (state.flowType == FlowType.FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(
                barcodeId = scanValue,
                paymentInstrumentType = instrumentType,
                scanDevice = scannerViewType,
            )
        } else {
            getForDistributionPIByBarcode(
                barcodeId = scanValue,
                paymentInstrumentType = instrumentType,
                scanDevice = scannerViewType,
            )
        }

        // The subtype and REPLACED checks apply only to a found PIN; a missing PIN goes on to the
        // match check below.
        if (paymentInstrument != null) {
            if (!paymentInstrument.matchesAcceptableType(getSupportedSubTypes.subTypes)) {
                showMessage(R.string.no_payment_instrument_in_db, true)
                return
            }

            if (paymentInstrument.status == PaymentInstrumentStatus.REPLACED.code) {
                showMessage(R.string.no_payment_instrument_in_db, true)
                return
            }
        }

        val scannedElements = state.scannedElements?.let {
            listOf(ScanStatus.PIN_SCANNED) + it
        }

        val beneficiaryExist = paymentInstrument != null &&
                paymentInstrument.householdId != null &&
                paymentInstrument.householdId.contains(state.selectedHouseholdId)

        // beneficiaryExist is false whenever the PIN is null, so any missing PIN, in any flow,
        // ends here as unmatched.
        if ((state.flowType != FlowType.FINAL_CHECK && paymentInstrument == null) ||
            !beneficiaryExist
        ) {
            setStateToValue(
                state.withPinNumber(scanValue)
                    .withIsPinMatched(false)
                    .withPinPaymentInstrument(null)
                    .withScannedElements(scannedElements)
                    .withLoading2(false)
            )
            showMessage(R.string.no_payment_instrument_in_db, true)
        } else {
            // On a match the PIN number, instrument and scan list are stored, and the status fetch
            // below runs only in FINAL_CHECK.
            setStateToValue(
                state.withPinNumber(scanValue)
                    .withIsPinMatched(true)
                    .withPinPaymentInstrument(paymentInstrument)
                    .withScannedElements(scannedElements)
            )
            soundResources.playSuccess()
            state.pinNumber?.let { pinNumber ->
                if (state.flowType == FlowType.FINAL_CHECK) {
                    checkPaymentInstrumentStatus(
                        paymentInstrumentNumber = pinNumber,
                        paymentInstrumentType = instrumentType,
                    )
                }
            }
            navigator.navigateBack()
        }
    }

    /**
     * Public entry for every scanned or typed code. barcodeFormat and scannerViewType only affect
     * the label text, while document is used only when the scan type is DOCUMENT.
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
                // Uppercases and then trims, so " ab12 " becomes "AB12" before both the label and
                // the lookups.
                val value = codeString.uppercase().trim()
                setStateToValue(
                    state.withLoading2(false).withScannedCodeLabel(
                        if (isScanned) {
                            when (scannerViewType) {
                                ScannerViewType.NFC -> stringResources.formatString(R.string.scanned_item_nfc_serial_number, value)

                                // 256 is the QR code barcode format
                                else -> if (barcodeFormat == 256) {
                                    stringResources.formatString(R.string.scanned_qr_code_number, value)
                                } else {
                                    stringResources.formatString(R.string.scanned_item_number, value)
                                }
                            }
                        } else {
                            null
                        }
                    )
                )
                // The dispatch reads state.scanType after the label update; any scan type not
                // listed here is ignored.
                when (state.scanType) {
                    ScanType.CARD -> processCardScan(value, scannerViewType)
                    ScanType.PIN -> processPINScan(value, scannerViewType)
                    ScanType.CARD_MAILER -> processCardMailerScan(value, scannerViewType)
                    ScanType.DOCUMENT -> processDocumentScan(value, document)
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from a handler plays the error sound, is passed with errorSink to
                // handleException and is logged; it is not rethrown.
                soundResources.playError()
                digitLimit.handleException(e, errorSink)
                logger2.e("process code exception: {}", e)
            }
        }
    }

    /**
     * Fetches the status by number only and stores it as the card or PIN status according to the
     * type; any other type leaves state unchanged.
     */
    private suspend fun checkPaymentInstrumentStatus(
        paymentInstrumentNumber: String,
        paymentInstrumentType: PaymentInstrumentType,
    ) {
        val status = getPIStatus(paymentInstrumentNumber)

        setStateToValue(
            when (paymentInstrumentType) {
                PaymentInstrumentType.CARD -> state.withCardStatus(newCardStatus = status)
                PaymentInstrumentType.PIN -> state.withPinStatus(newPinStatus = status)
                else -> state
            }
        )
    }

    /**
     * Called when the user picks one of several beneficiaries found by a document scan. The index
     * must be within selectedHouseholdBeneficiaries, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    fun setSelectedHouseholdBeneficiary(index: Int) {
        val beneficiary = state.selectedHouseholdBeneficiaries[index]
        // Only the first household membership is used for the selected household id; with no
        // memberships it is set to null.
        setStateToValue(
            state.withBeneficiary(newBeneficiary = beneficiary).withBeneficiaryId(beneficiary.id)
                .withSelectedHouseholdId(beneficiary.householdMemberships.firstOrNull()?.householdId)
        )

        // The household card and PIN are looked up only when the first membership has a household
        // name; otherwise the previous selections stay in state.
        beneficiary.householdMemberships.firstOrNull()?.householdName?.let { x ->
            launchLoadingSingular {
                val card = getPIByHouseholdName.repository.findByHouseholdName(
                    householdName = x,
                    paymentInstrumentType = PaymentInstrumentType.CARD
                )
                val pin = getPIByHouseholdName.repository.findByHouseholdName(
                    householdName = x,
                    paymentInstrumentType = PaymentInstrumentType.PIN
                )
                setStateToValue(state.withSelectedHouseholdCard(newCard = card).withSelectedHouseholdPin(newPin = pin))
            }
        }
    }

    /**
     * Resolves a scanned document number as a household name. No match shows a not-found message
     * naming the document type in lowercase and stops before sound and navigation.
     */
    private suspend fun validateHouseholdName(
        scanValue: String,
        documentType: Document?
    ) {
        val searchResults = getBeneficiariesByHouseholdName.beneficiariesRepository.findByHouseholdName(
            householdName = scanValue
        )
        if (searchResults.isEmpty()) {
            showMessage(
                R.string.manual_identification_document_not_found,
                true,
                documentType?.displayName?.lowercase()
            )
            setStateToValue(
                state.withLoading2(false)
                    .withScannedCodeLabel(scanValue)
            )
            return
        }
        // With two or more matches, only the name and the list are stored; the choice is made
        // later through setSelectedHouseholdBeneficiary.
        if (searchResults.size != 1) {
            setStateToValue(
                state.withSelectedHouseholdName(
                    scanValue
                ).withSelectedHouseholdBeneficiaries(searchResults)
            )
        } else {
            val beneficiary = searchResults.first()
            // A single match is selected directly. The household card and PIN lookups use the
            // scanned value as the name, not the beneficiary's membership name.
            val withHousehold = state.withBeneficiary(
                newBeneficiary = beneficiary
            ).withBeneficiaryId(
                beneficiary.id
            ).withSelectedHouseholdId(beneficiary.householdMemberships.firstOrNull()?.householdId)
                .withSelectedHouseholdName(newHouseholdName = scanValue)
            val withCard = withHousehold.withSelectedHouseholdCard(
                newCard = getPIByHouseholdName.repository.findByHouseholdName(
                    householdName = scanValue, paymentInstrumentType = PaymentInstrumentType.CARD
                )
            )
            setStateToValue(
                withCard.withSelectedHouseholdPin(
                    newPin = getPIByHouseholdName.repository.findByHouseholdName(
                        householdName = scanValue, paymentInstrumentType = PaymentInstrumentType.PIN
                    )
                )
            )
        }
        // Reached for one match or several. Navigation goes to the cards or pins beneficiary
        // screen by flow type, and any other flow stays on the current screen.
        soundResources.playSuccess()
        val navDirection = when (state.flowType) {
            FlowType.CARDS_DISTRIBUTION -> R.id.showNGDistributeCardsBeneficiaryScreen
            FlowType.PINS_DISTRIBUTION -> R.id.showNGDistributePinsBeneficiaryScreen
            else -> null
        }
        navDirection?.let { navId ->
            navigator.navigate(
                ActionOnlyNavDirections(navId)
            )
        }
    }

    /**
     * Loads the date at most once, as a date already held in state is kept. A null id does
     * nothing, and a missing date is stored as Outcome.Failure(null), so the load does not run
     * again.
     */
    fun getLastDistributionDate(beneficiaryId: String?) {
        launchLoadingSingular {
            if (state.lastDistributionDate != null) return@launchLoadingSingular

            beneficiaryId?.let {
                val date = getLastDistributionDate.invoke(beneficiaryId)
                setStateToValue(
                    state.withLastDistributionDate(
                        if (date != null) Outcome.Success(date)
                        else Outcome.Failure(null)
                    )
                )
            }
        }
    }

    /**
     * Used after the card's last digits are entered instead of scanned. The card status is fetched
     * only in PINS_DISTRIBUTION, the given list replaces the scan list instead of being prepended
     * to, and the pins beneficiary screen always follows.
     */
    fun processCardLastDigits(scannedElements: List<ScanStatus>) {
        launchLoadingSingular {
            state.cardNumber?.let { cardNumber ->
                if (state.flowType == FlowType.PINS_DISTRIBUTION) {
                    checkPaymentInstrumentStatus(
                        paymentInstrumentNumber = cardNumber,
                        paymentInstrumentType = PaymentInstrumentType.CARD,
                    )
                }
            }
            setStateToValue(state.withScannedElements(scannedElements))
            navigator.navigate(
                ActionOnlyNavDirections(R.id.showNGDistributePinsBeneficiaryScreen)
            )
        }
    }
}
