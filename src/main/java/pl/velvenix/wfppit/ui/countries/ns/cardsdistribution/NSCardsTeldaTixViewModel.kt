/*
 * Runs the scanner steps of a card distribution flow: a personal ID is matched to a beneficiary,
 * that beneficiary's household ID is checked, a card is checked, and the card is then handed out.
 * The scan* methods call openScanner, which records the scan type in the state before the scanner
 * screen opens. processCode later reads that type to send each code to the document or card path.
 * Each step reads and writes the one shared state through updateState, so later steps depend on
 * what earlier steps saved. For example, distributeCard uses the payment instrument and
 * beneficiary stored by the ID lookup.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import errors.handleException
import pl.velvenix.wfppit.mvvm.launchInScope
import extensions.e
import extensions.matchesAcceptableType
import android.os.Bundle
import flowstate.BaseDistributionFlowState
import java.util.Locale
import kotlinx.coroutines.delay
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC as GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ScannerDirections
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import app.session.PaymentSubTypeProvider

/**
 * Only the constructor parameters marked private val are used directly by this class;
 * sessionReader is read once in init, and the rest are passed straight to BaseNSTeldaTixViewModel.
 */
class NSCardsTeldaTixViewModel(
        private val getPIByHouseholdId: GetPIByHouseholdId,
        private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
        private val getSupportedSubTypes: PaymentSubTypeProvider,
        distribute: Distribute,
        getBeneficiaries: GetBeneficiaries,
        sessionReader: UserSessionReader,
        private val documentHelper: DocumentHelper,
        private val configuration: CountrySessionConfig,
        searchBy: SearchFieldsState?,
        soundResources: FeedbackPlayer,
        stringResources: StringProvider
) : BaseNSTeldaTixViewModel(distribute, getBeneficiaries, searchBy, documentHelper, configuration, soundResources, stringResources) {

    init {
        // The flow type is loaded once per view model; resetState carries it into the fresh state,
        // so it is not read again.
        launchLoadingSingular {
            val flowType = sessionReader.getFlow()
            updateState(state.copy(flow = flowType))
        }
    }

    private suspend fun processCardScan(barcode: String, scannerViewType: ScannerViewType) {
        val card = getForDistributionPIByBarcode(barcode, PaymentInstrumentType.CARD, scannerViewType)
        // A card is rejected if its subtype is not among the session's supported subtypes, or if
        // it has the REPLACED status. A null card passes both checks and is rejected by the else
        // branch below.
        if (card != null && !card.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        if (card != null && card.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        val states = state.scanStatuses?.plus(ScanStatus.CARD_SCANNED)
        // && binds tighter than ||, so the card is accepted if its barcode contains
        // state.lastBarcode, or if the configuration forbids scanning a different barcode and a
        // card was found at all.
        if (card?.barcode?.contains(state.lastBarcode) == true || !configuration.getConfiguration().distributionSettings.canScanDifferentBarcode && card != null) {
            updateState(state.withBarcode(barcode).withFound(true).withPaymentInstrument(card).withScanStatuses(states))

            soundResources.playSuccess()
            navigator.navigateUp()
        } else {
            // On failure the stored card is cleared, so an earlier accepted card does not survive
            // a failed rescan.
            updateState(state.withBarcode(barcode).withFound(false).withPaymentInstrument(null).withScanStatuses(states).withLoading(false))
            showMessage(R.string.no_payment_instrument_in_db)
        }
    }

    private suspend fun processDocumentScan(barcode: String, document: Document?) {
        if (document == null) {
            return
        }
        val documentStateUpdated = state.scanStatuses?.plus(ScanStatus.BENEFICIARY_SCANNED)

        updateState(state.withDocument(document).withScanStatuses(documentStateUpdated))


        // The normalized code is stored on the document after it has been put in the state.
        document.scannedValue = barcode
        if (document.number.isBlank()) {
            showMessage(R.string.document_id_cannot_be_empty)
            // The loading flag set by startLoading is cleared on this early exit, as it is on the
            // other failure paths that show a message.
            updateState(state.withLoading(false))
            return
        }

        if (document.type == "PERSONAL_ID") {
            val idNumber = document.number
            updateState(state.copy(idNumber = idNumber))
            val matchingDocuments: MutableList<PersonalDocumentWithBeneficiary> = mutableListOf()
            state.beneficiaries?.forEach { beneficiary ->
                beneficiary.personalDocuments.forEach {
                    // The whole number must match, and one beneficiary can add several entries.
                    if (it.idNumber == idNumber) {
                        matchingDocuments.add(PersonalDocumentWithBeneficiary(it, beneficiary))
                    }
                }
            }
            // Zero or one match goes straight to validation, and zero ends there with id_not_found
            // because the beneficiary is null. Two entries, whether from two beneficiaries or from
            // one beneficiary holding the number twice, open the choose dialog instead.
            if (matchingDocuments.size < 2) {
                continueIdNumberValidation(matchingDocuments.firstOrNull()?.beneficiary)
            } else {
                navigator.navigateDirections(ScannerDirections.showChooseDocumentDialog(matchingDocuments.toTypedArray()))
            }
        } else if (document.type == "HOUSEHOLD_ID") {
            val householdNumber = document.number
            // Only the first household membership of state.householdBeneficiary is compared; a
            // mismatch keeps the typed or scanned number as the search text.
            if (householdNumber == state.householdBeneficiary?.householdMembership?.firstOrNull()?.householdNumber) {
                updateState(state.copy(householdNumber = householdNumber))
                navigator.navigateUp()
            } else {
                showMessage(R.string.id_not_found)
                updateState(state.withLoading(false).withSearchText(householdNumber))
            }
        }
    }

    private suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        // Only the first household membership is used, and its householdId serves as the key for
        // the card lookup.
        val orgUnitId = beneficiary?.householdMembership?.firstOrNull()?.householdId

        if (orgUnitId == null) {
            showMessage(R.string.id_not_found)
            return
        }
        val paymentInstrument = getPIByHouseholdId.repository.getHouseholds(orgUnitId, PaymentInstrumentType.CARD)

        if (paymentInstrument != null) {
            updateState(
                    state.copy(
                            householdId = orgUnitId,
                            beneficiary = beneficiary,
                            beneficiaryId = beneficiary?.id,
                            paymentInstrument = paymentInstrument
                    )
            )

            soundResources.playSuccess()
            // Both branches return to nsDistributeScreen and keep it on the stack; only a found
            // card updates the state.
            navigator.popBackStack(R.id.nsDistributeScreen, false)
        } else {
            navigator.popBackStack(R.id.nsDistributeScreen, false)
            // The message is posted from a separate coroutine 200 ms after popping back, so this
            // function does not wait for it.
            launchInScope {
                delay(200)
                showMessage(R.string.beneficiary_does_not_have_any_assigned_cards)
            }
        }


    }


    fun processCode(
            codeString: String,
            isScanned: Boolean,
            scannerViewType: ScannerViewType,
            barcodeFormat: Int,
            document: Document?) {
        launchInScope {
            try {
                // Locale.ROOT keeps the case mapping independent of the device language; for
                // example, " ab12 " becomes "AB12".
                val code = codeString.uppercase(Locale.ROOT).trim()
                // A typed code gives null, which clears the search text. For a scanned code, NFC
                // is checked first, so an NFC read is labelled as a serial number whatever
                // barcodeFormat holds. The typed overload passes -1, which never selects the QR
                // label.
                val foundDescription =
                        if (isScanned) {
                            if (scannerViewType == ScannerViewType.NFC) {
                                stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
                            } else if (barcodeFormat == 256) {
                                // 256 is the QR code barcode format
                                stringResources.formatString(R.string.scanned_qr_code_number, code)
                            } else {
                                stringResources.formatString(R.string.scanned_item_number, code)
                            }
                        } else null
                updateState(state.withLoading(false).withSearchText(foundDescription))
                // The scan type was set by openScanner; any other value ignores the code.
                when (state.scanType) {
                    ScanType.DOCUMENT -> processDocumentScan(code, document)
                    ScanType.CARD -> processCardScan(code, scannerViewType)
                    else -> {}
                }
            } catch (e: Exception) {
                // Every exception from either path plays the error sound, is reported through
                // errorEvents, and is logged, so the coroutine does not fail.
                soundResources.playError()
                handleException(errorEvents, e, errorMessages)
                logger.e("process code exception: {}", e)
            }
        }
    }

    // The steps the flow's screens start.

    /** A typed code: no barcode format, and no document. */
    fun processCode(codeString: String, isScanned: Boolean, scannerViewType: ScannerViewType) =
        processCode(codeString, isScanned, scannerViewType, -1, null)

    /** The personal ID is scanned first; the beneficiaries it is matched against are read again. */
    fun scanDocument() = openScanner(ScanType.DOCUMENT, documentHelper.loadDocument("PERSONAL_ID"))

    /** Then the household ID of the matched beneficiary. */
    fun scanHousehold() = openScanner(ScanType.DOCUMENT, documentHelper.loadDocument("HOUSEHOLD_ID"))

    fun scanCard() = openScanner(ScanType.CARD, null)

    private fun openScanner(scanType: ScanType, document: Document?) {
        // Beneficiaries are refreshed only before a personal ID scan, because that list is what
        // processDocumentScan matches against. The refresh runs in its own coroutine, so the
        // scanner opens without waiting for it.
        if (document?.type == "PERSONAL_ID") {
            launchInScope { refreshBeneficiariesFlow() }
        }
        // The scan type must be saved before navigating, because processCode reads it to choose
        // the document or card path.
        updateState(state.copy(scanType = scanType))
        navigator.navigate(R.id.showNSDistributionScannerScreen, Bundle().apply {
            // The document goes to the scanner under "selected_item_key"; a card scan passes an
            // empty bundle.
            document?.let { putSerializable("selected_item_key", it) }
        })
    }

    /** The scanner takes codes again, with no label left from the last one. */
    fun startLoading() = updateState(state.withLoading(true).withSearchText(null))

    fun proceed() = navigator.navigate(R.id.showNSCardsDistributionBeneficiaryScreen)

    /** The household's card goes to the matched beneficiary. */
    fun distributeCard() = launchInScope {
        // The payment instrument is whichever one the card scan or the household lookup saved
        // last.
        distributeFlow(state.paymentInstrument, state.idNumber, state.beneficiaryId, state.beneficiary, true)
    }

    /** Back to the first screen, with the next beneficiary to scan. */
    fun resetState() {
        navigator.popBackStack(R.id.nsDistributeScreen, false)
        // Everything but the flow is dropped, including the scan type, beneficiary and card, so
        // the next beneficiary starts from scratch.
        updateState(BaseDistributionFlowState(flow = state.flow))
    }
}
