/*
 * Handles scanning and matching for the Nigeria distribution screens: it takes scanned or typed
 * codes, finds the matching card, PIN or beneficiary, and records the result in the shared
 * DistributeSharedData state. processCode normalises each code and sends it to the handler for the
 * current scanType. Each handler either stores a rejected scan and shows a message, or stores the
 * match, clears errors, checks the instrument's status in the right flow and navigates. Household
 * selection from a document scan, or from a list choice, sets the household id and the household
 * card and PIN that the later card and PIN checks compare against.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navOptions
import java.util.Locale
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType.CARD
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType.PIN
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType.FINAL_CHECK
import pl.velvenix.wfppit.session.FlowType.PINS_DISTRIBUTION
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import app.payment.Outcome as LoadResult
import extensions.matchesAcceptableType
import app.session.PaymentSubTypeProvider

class NigeriaDistributeViewModel(
        private val getPIByBarcode: PaymentInstrumentFinder,
        private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
        private val getPIByHouseholdName: PaymentInstrumentsHolderF,
        distribute: Distribute,
        addFinalCheck: AddFinalCheck,
        private val getBeneficiariesByHouseholdName: BeneficiaryRepositoryHolderE,
        getBeneficiaries: BeneficiaryRepositoryHolderC,
        modifyIdScreenRegistry: SearchFieldsState,
        sessionReader: UserSessionReader,
        documentHelper: DocumentHelper,
        configuration: CountrySessionConfig,
        private val getSupportedSubTypes: PaymentSubTypeProvider,
        private val getLastDistributionDate: GetLastDistributionDate,
        private val getPIStatus: GetPIStatus,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider
) : BaseDistributeViewModel(distribute, addFinalCheck, getBeneficiaries, modifyIdScreenRegistry, sessionReader, documentHelper, configuration, soundResources, stringResources) {

    /**
     * Casts the base view model's value on every read, so value must always hold a
     * DistributeSharedData or this throws; each chained with call builds the state that is
     * assigned back to value.
     */
    private val state
        get() = value as DistributeSharedData

    /**
     * The flow type is set inside a loading launch, and the document types are loaded right after;
     * the card and PIN handlers later branch on that flow type.
     */
    init {
        launchLoadingSingular {
            value = state.withFlowType(sessionReader.flow)
        }
        loadInitialState()
    }

    override fun setSelectedHouseholdBeneficiary(index: Int) {
        // The index must be within state.selectedHouseholdBeneficiaries, or this throws.
        val beneficiary = state.selectedHouseholdBeneficiaries[index]
        // The first household membership is taken as the household; with no membership the
        // selected household id becomes null.
        val head = beneficiary.householdMembership.firstOrNull()
        value = state
                .withBeneficiary(beneficiary)
                .withBeneficiaryId(beneficiary.id)
                .withSelectedHouseholdId(head?.id)
        // Without a household name the method stops here, after the beneficiary is stored, so no
        // card or PIN is looked up.
        val householdName = beneficiary.householdMembership.firstOrNull()?.name ?: return
        launchLoadingSingular {
            val card = getPIByHouseholdName.repository.findByHouseholdName(householdName, CARD)
            val pin = getPIByHouseholdName.repository.findByHouseholdName(householdName, PIN)
            value = state.withSelectedHouseholdCard(card).withSelectedHouseholdPin(pin)
        }
    }

    override fun processCode(
            codeString: String,
            barcodeFormat: Int,
            document: Document?,
            isScanned: Boolean,
            scannerViewType: ScannerViewType
    ) {
        launchLoadingSingular {
            try {
                // Codes are matched in upper case with no surrounding spaces; for example " ab12 "
                // becomes "AB12".
                val localId = codeString.uppercase(Locale.ROOT).trim()
                value = state.withLoading2(false)
                        .withScannedCodeLabel(if (isScanned) buildScannedElement(scannerViewType, localId, barcodeFormat) else null)
                when (state.scanType) {
                    ScanType.CARD -> processCardScan(localId, scannerViewType)
                    ScanType.CARD_MAILER -> processCardMailerScan(localId, scannerViewType)
                    ScanType.PIN -> processPINScan(localId, scannerViewType)
                    ScanType.DOCUMENT -> processDocumentScan(localId, document)
                    else -> Unit
                }
            } catch (e: Exception) {
                // Failures in any handler end up here; they are passed to handleException and
                // logged, and are not rethrown.
                handleException(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    private suspend fun processCardScan(localId: String, scannerViewType: ScannerViewType) {
        val pi = getForDistributionPIByBarcode(localId, CARD, scannerViewType)
        // A found card with an unsupported subtype, or with the REPLACED status code, is rejected
        // before the state changes, so CARD_SCANNED is not added.
        if (pi != null && !pi.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        } else if (pi?.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        // When the state has no scanned-elements list, this stays null and nothing is recorded.
        val scannedElements = state.scannedElements?.plus(listOf(ScanStatus.CARD_SCANNED))

        // A card from another household is only rejected when the card setting is enabled
        if (pi == null
                || (pi.householdId?.contains(state.selectedHouseholdId.orEmpty()) != true
                        && configuration.getConfiguration().cardSettings.enabled)) {
            // A rejected card still stores the entered number, unmatched and with no instrument,
            // so the screen can show what was scanned.
            value = state.withCard(localId, false, null, scannedElements).withLoading2(false)
            showMessage(R.string.no_payment_instrument_in_db, true)
        } else {
            value = state.withCard(localId, true, pi, scannedElements)
            refreshState()
            // The status of a card is only looked up in the final-check flow; it runs after the
            // match is stored and before leaving the scanner.
            if (state.cardNumber != null && state.flowType == FINAL_CHECK) {
                checkPaymentInstrumentStatus(state.cardNumber!!, CARD)
            }
            navigator.navigateUp()
        }
    }

    private suspend fun processCardMailerScan(localId: String, scannerViewType: ScannerViewType) {
        // Card mailers use the general finder with no subtype or REPLACED check, and the household
        // must always match, unlike processCardScan.
        val pi = getPIByBarcode.findPaymentInstrument(localId, CARD, scannerViewType)
        if (pi == null
                || pi.householdId?.contains(state.selectedHouseholdId.orEmpty()) != true) {
            // The scanned-elements list is not changed by a card mailer scan, whether or not it is
            // matched.
            value = state.withCardNumber(localId).withIsCardMatched(false).withLoading2(false)
            showMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        value = state.withCardNumber(localId).withIsCardMatched(true)
        refreshState()
        val cardNumber = state.cardNumber
        // For card mailers the status is looked up in the PIN distribution flow, not in final
        // check.
        if (cardNumber != null && state.flowType == PINS_DISTRIBUTION) {
            checkPaymentInstrumentStatus(cardNumber, CARD)
        }
        // Entries above the existing distributePinsBeneficiaryScreen entry are popped, and that
        // entry is shown again rather than a second copy pushed.
        navigator.navigate(R.id.distributePinsBeneficiaryScreen, null, navOptions {
            popUpTo(R.id.distributePinsBeneficiaryScreen)
            launchSingleTop = true
        })
    }

    private suspend fun processPINScan(localId: String, scannerViewType: ScannerViewType) {
        // Final check looks the PIN up with the general finder, while other flows use the
        // distribution-specific lookup.
        val pi = if (state.flowType == FINAL_CHECK) {
            getPIByBarcode.findPaymentInstrument(localId, PIN, scannerViewType)
        } else {
            getForDistributionPIByBarcode(localId, PIN, scannerViewType)
        }

        // A found PIN is rejected with no state change when its subtype is not supported or it has
        // the REPLACED status code.
        if (pi != null) {
            if (!pi.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
                showMessage(R.string.no_payment_instrument_in_db, true)
                return
            } else if (pi.status == PaymentInstrumentStatus.REPLACED.code) {
                showMessage(R.string.no_payment_instrument_in_db, true)
                return
            }
        }

        val scannedElements = state.scannedElements?.plus(listOf(ScanStatus.PIN_SCANNED))
        // The scan is marked matched only when a PIN was found and its householdId contains the
        // selected household id; every other case takes the rejected branch.
        if (
                (pi == null && state.flowType != FINAL_CHECK) ||
                pi?.householdId?.contains(state.selectedHouseholdId.orEmpty()) != true
        ) {
            value = state.withPinNumber(localId)
                    .withIsPinMatched(false)
                    .withPinPaymentInstrument(null)
                    .withScannedElements(scannedElements)
                    .withLoading2(false)
            showMessage(R.string.no_payment_instrument_in_db, true)

        } else {
            value = state.withPinNumber(localId).withIsPinMatched(true)
                    .withPinPaymentInstrument(pi)
                    .withScannedElements(scannedElements)

            refreshState()
            val pinNumber = state.pinNumber
            // As with cards in processCardScan, the PIN status is only looked up in the
            // final-check flow.
            if (pinNumber != null && state.flowType == FINAL_CHECK) {
                checkPaymentInstrumentStatus(pinNumber, PIN)
            }
            navigator.navigateUp()
        }
    }

    private suspend fun processDocumentScan(localId: String, document: Document?) {
        if (document != null) {
            // The document object passed in is changed in place, so its number becomes the
            // normalised code before it is stored in the state.
            document.number = localId
            value = state.withDocument(document)
                    .withScannedElements(state.scannedElements?.plus(listOf(ScanStatus.BENEFICIARY_SCANNED)))
            // For a document scan the normalised code is used as the household name to search for.
            validateHouseholdName(localId, document)
        }
    }

    /**
     * Checks the typed last four digits against the PIN instrument's lastNumberDigits, then
     * confirms the card that was already found for the household.
     */
    override fun processCardLastDigits(enteredDigits: String) {
        val verifiedCardNumber = state.cardPaymentInstrument?.barcode
        // The input must be exactly four characters and equal lastNumberDigits; for example "1234"
        // matches lastNumberDigits "1234", while "234" fails because of its length.
        if (enteredDigits.length == 4 && enteredDigits == state.pinPaymentInstrument?.lastNumberDigits) {
            // In both branches the card number is taken from the card instrument's barcode, not
            // from the entered digits.
            value = state.withCardNumber(verifiedCardNumber).withIsCardMatched(true)

            // The list is built from the state as it is at call time, before the launch, and is
            // only written inside the launch.
            val scannedElements = state.scannedElements?.plus(listOf(ScanStatus.CARD_SCANNED))
            launchLoadingSingular {
                val cardNumber = state.cardNumber
                if (cardNumber != null && state.flowType == PINS_DISTRIBUTION) {
                    checkPaymentInstrumentStatus(cardNumber, CARD)
                }
                value = state.withScannedElements(scannedElements)
                navigator.navigate(ActionOnlyNavDirections(R.id.showDistributePinsBeneficiaryScreen))
            }
        } else {
            // A wrong entry marks the card unmatched, and the message is shown without a second
            // argument of true, unlike the scan rejections.
            value = state.withCardNumber(verifiedCardNumber).withIsCardMatched(false)
            showMessage(R.string.incorrect_number, false)
        }
    }

    private suspend fun checkPaymentInstrumentStatus(barcode: String, paymentInstrumentType: PaymentInstrumentType) {
        val status = getPIStatus(barcode)
        // Only CARD and PIN results are stored; any other type leaves the state unchanged.
        value = when (paymentInstrumentType) {
            CARD -> state.withCardStatus(status)
            PIN -> state.withPinStatus(status)
            else -> state
        }
    }

    private suspend fun validateHouseholdName(localId: String, document: Document?) {
        // Finds the beneficiaries for the household name; the size of the result decides between
        // direct selection, a choice list and a not-found message.
        val beneficiariesList = getBeneficiariesByHouseholdName.beneficiariesRepository.findBeneficiaries(localId)
        if (
                beneficiariesList.isNotEmpty()
        ) {
            // With exactly one beneficiary the household, its card and its PIN are selected at
            // once, in the same way as setSelectedHouseholdBeneficiary.
            if (beneficiariesList.size == 1) {
                val beneficiary = beneficiariesList.first()
                val head = beneficiary.householdMembership.firstOrNull()

                val card = getPIByHouseholdName.repository.findByHouseholdName(localId, CARD)
                val pin = getPIByHouseholdName.repository.findByHouseholdName(localId, PIN)
                value = state
                        .withBeneficiary(beneficiary)
                        .withBeneficiaryId(beneficiary.id)
                        .withSelectedHouseholdId(head?.id)
                        .withSelectedHouseholdName(localId)
                        .withSelectedHouseholdCard(card)
                        .withSelectedHouseholdPin(pin)
            } else {
                // With several beneficiaries only the list is stored; the user then picks one, and
                // setSelectedHouseholdBeneficiary indexes into this list.
                value = state.withSelectedHouseholdName(localId)
                        .withSelectedHouseholdBeneficiaries(beneficiariesList)
            }
            refreshState()
            // Navigation goes by the current flow type only after a household was found.
            navigateToFlow(state.flowType)
        } else {
            showMessage(
                    R.string.manual_identification_document_not_found,
                    true,
                    document?.number()?.lowercase(Locale.ROOT)
            )

            // The code is kept as the scanned label so the screen still shows what was not found.
            value = state.withLoading2(false).withScannedCodeLabel(localId)
        }
    }

    override fun getLastDistributionDate() {
        // The beneficiary id is read before the launch, so the beneficiary selected at call time
        // is the one loaded.
        val beneficiaryId = state.beneficiary?.id
        launchLoadingSingular {
            // Any stored result, Success or Failure, stops a new load, so a failed load is not
            // retried through this method.
            if (state.lastDistributionDate != null) return@launchLoadingSingular
            if (beneficiaryId == null) return@launchLoadingSingular

            val result = getLastDistributionDate(beneficiaryId)
            if (result != null) {
                value = state.withLastDistributionDate(LoadResult.Success(result))
            } else {
                // A null result from the date lookup is stored as a failure with no cause.
                value = state.withLastDistributionDate(LoadResult.Failure(null))
            }

        }
    }

    // The steps above under the names this view model calls them by.

    /** The identification documents come from the configuration, as in the default view model. */
    private fun loadInitialState() = loadDocumentTypes()

    /** A match was accepted, so the label of the scanned code goes. */
    private fun refreshState() = clearErrors()

    /**
     * Passes the normalised code as the scanned code, so the label shows the upper-case trimmed
     * form.
     */
    private fun buildScannedElement(scannerViewType: ScannerViewType, scannedCode: String?, barcodeFormat: Int): String =
            formatScannedLabel(scannerViewType, scannedCode, barcodeFormat)
}
