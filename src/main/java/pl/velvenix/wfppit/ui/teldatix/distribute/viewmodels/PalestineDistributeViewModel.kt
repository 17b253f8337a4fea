/*
 * Takes codes that are scanned or typed during a distribution and, depending on the current scan
 * type, checks them either as a payment card or as an identity document. processCode cleans up the
 * code, sets the scanned-code label and then hands off to the card or the document path. The card
 * path rejects cards with an unsupported subtype, replaced cards, and cards outside the selected
 * household. The document path stores the value and, for personal IDs, matches a beneficiary and
 * passes it to continueIdNumberValidation. That method loads the household's members and card into
 * state, then navigates to the session flow.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import extensions.matchesAcceptableType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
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
import app.session.PaymentSubTypeProvider

class PalestineDistributeViewModel(
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    getBeneficiaries: GetBeneficiaries,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
):  BaseDistributeViewModel(
    distribute,
    addFinalCheck,
    getBeneficiaries,
    modifyIdScreenRegistry,
    sessionReader,
    documentHelper,
    configuration,
    soundResources,
    stringResources,
){
    /**
     * Stores the session's flow type in state; continueIdNumberValidation later reads it to choose
     * where to navigate after a successful match.
     */
    init {
        launchLoadingSingular {
            setState { withFlowType(sessionReader.flow) }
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
                // Uppercasing and trimming give one form for lookups, so " ab12 " becomes "AB12"
                // before any comparison.
                var code = codeString.uppercase()
                code = code.trim()

                // Only scanned input gets a label; a typed code sets the label to null.
                setState {
                    withLoading(false).withScannedCodeLabel(
                        if (isScanned)  scannedCodeLabel(scannerViewType, code, barcodeFormat)
                        else null
                    )
                }
                // Scan types other than CARD and DOCUMENT leave the code unused.
                when(currentState.scanType) {
                    ScanType.CARD -> processCardScan(code, scannerViewType)
                    ScanType.DOCUMENT -> processDocumentScan(code, document)
                    else -> {}
                }
            } catch (exception: Exception) {
                // Any exception from either path goes to handleError and is logged, so a failed
                // lookup ends here.
                handleError(exception)
                logger.error("process code exception: {}", exception)
            }
        }
    }


    private suspend fun processCardScan(codeString: String, scannerViewType: ScannerViewType) {
        val pi = getForDistributionPIByBarcode(
            barcode = codeString,
            type = PaymentInstrumentType.CARD,
            scannerViewType = scannerViewType
        )
        // A card that exists but has an unsupported subtype gets the same message as a missing
        // card. A null card skips this check and is rejected by the household test below.
        if (pi != null && !pi.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showError(
                R.string.no_payment_instrument_in_db,
                isProcessed = true
            )
            return
        }

        // Replaced cards are refused by comparing the stored status with the REPLACED status code.
        if (pi?.status ==  PaymentInstrumentStatus.REPLACED.code) {
            showError(
                R.string.no_payment_instrument_in_db,
                isProcessed = true
            )
            return
        }

        // Puts CARD_SCANNED at the front of the existing list, so [BENEFICIARY_SCANNED] becomes
        // [CARD_SCANNED, BENEFICIARY_SCANNED]. A null list stays null.
        val scannedElements = currentState.scannedElements?.let {
            listOf(ScanStatus.CARD_SCANNED) + it
        }

        // The card is accepted only when its householdId contains the selected household id. A
        // null householdId counts as no match.
        if (pi != null && pi.householdId?.contains(currentState.selectedHouseholdId.orEmpty()) == true) {
            setState { withCard(codeString, true, pi, scannedElements) }
            onScanSuccess()
            navigator.navigateUp()
        }
        else {
            // On rejection the code is still recorded, with the false flag and no instrument, and
            // loading is turned off before the error shows.
            setState { withCard(codeString, false, null, scannedElements).withLoading(false) }
            showError(
                R.string.no_payment_instrument_in_db,
                isProcessed = true
            )
        }
    }

    private suspend fun processDocumentScan(codeString: String, document: Document?) {
        // Without a document there is nothing to store, so state stays as it is.
        if (document == null) return
        document.setScannedValue(codeString)
        val state = currentState.withDocument(document)

        // Same prepending as for cards, with BENEFICIARY_SCANNED at the front.
        val scannedElements = currentState.scannedElements?.let{
            listOf(ScanStatus.BENEFICIARY_SCANNED) + it
        }

        setState { state.withScannedElements(scannedElements) }
        // Checks the value the document now holds, not codeString. A blank value shows an error
        // and stops loading.
        if (document.getScannedValue().isBlank()) {
            showError(
                R.string.document_id_cannot_be_empty,
                isProcessed = true
            )
            setState { withLoading(false) }
        } else {
            // Only PERSONAL_ID documents start a beneficiary search; other types end after being
            // stored in state.
            if (document.type == "PERSONAL_ID") {
                val idNumber = document.getScannedValue()
                setState { withIdNumber(idNumber) }
                // The whole ID must match; the first hit wins.
                val beneficiary = currentState.beneficiaries?.find {
                    it.idNumber == idNumber
                }
                // When no beneficiary matched, null is passed on, and that leads to the not-found
                // error.
                continueIdNumberValidation(beneficiary)
            }
        }
    }


    /**
     * Uses the household from the beneficiary's first membership. With no household or no members
     * it sets only the beneficiary; otherwise it also selects the household, its members and its
     * card.
     */
    suspend fun continueIdNumberValidation(beneficiary: Beneficiary?) {
        val householdId = beneficiary?.householdMembership?.firstOrNull()?.id

        // A missing household id or a null repository result both give an empty list.
        val householdBeneficiaries = if (householdId == null) listOf()
        else getBeneficiariesByHouseholdId.repository
            .getByHouseholdId(householdId) ?: listOf()

        if (householdBeneficiaries.isEmpty()) {
            beneficiary?.let {
                setState {
                    withBeneficiary(it)
                        .withBeneficiaryId(it.id)
                }
            }
        } else {
            // householdId is non-null here, because the list can only be non-empty after a lookup
            // by that id. For the same reason beneficiary is non-null below.
            val card = getPIByHouseholdId
                .repository
                .getByHouseholdId(householdId!!, PaymentInstrumentType.CARD)

            setState {
                withSelectedHouseholdId(householdId)
                    .withSelectedHouseholdBeneficiaries(householdBeneficiaries)
                    .withBeneficiary(beneficiary!!)
                    .withBeneficiaryId(beneficiary.id)
                    .withSelectedHouseholdCard(card)
            }
        }

        // A match navigates to the flow stored at init. Otherwise the error message receives the
        // document's label in lowercase.
        if (beneficiary != null) {
            onScanSuccess()
            navigateToFlow(currentState.flowType)
        } else {
            showError(
                R.string.manual_identification_document_not_found,
                isProcessed = true,
                currentState.document?.label?.lowercase()
            )
        }
    }

}
