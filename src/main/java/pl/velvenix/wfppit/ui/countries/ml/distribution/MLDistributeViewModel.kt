/*
 * Drives the ML distribution screens by replacing one immutable state object, `value`, through its
 * with-copy methods, with asynchronous work run inside launchLoadingSingular. A scanned or typed
 * code enters through processCode, which routes on the current scanType. Document codes are
 * matched against the loaded beneficiaries, and card codes are looked up as payment instruments.
 * Both paths end in a selection, a navigation or an error message. Every selection path stores the
 * beneficiary and then navigates by the flow type copied from the session at start-up, while
 * distribution itself is handed to distributeFlow.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.navigation.ActionOnlyNavDirections
import extensions.e
import extensions.matchesAcceptableType
import extensions.showMessage
import app.payment.Outcome
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryPersonalDocumentsUseCase
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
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
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import app.session.PaymentSubTypeProvider
import app.witness.AddWitness as AddWitnessKt
import app.witness.RemoveWitness as RemoveWitnessKt

/**
 * Only the collaborators used here are kept as private properties, and the rest go straight to
 * BaseMLDistributeViewModel. Plain constructor parameters are visible only in initializers, so
 * uses of soundResources, stringResources or documentHelper inside methods resolve to other
 * members, not to these parameters.
 */
class MLDistributeViewModel(
private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
private val getSupportedSubTypes: PaymentSubTypeProvider,
private val getLastDistributionDate: GetLastDistributionDate,
private val saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
private val addWitness: AddWitnessKt,
private val deleteWitness: RemoveWitnessKt,
distribute: Distribute,
getBeneficiaries: GetBeneficiaries,
modifyIdScreenRegistry: SearchFieldsState,
sessionReader: UserSessionReader,
documentHelper: DocumentHelper,
private val configuration: CountrySessionConfig,
soundResources: FeedbackPlayer,
stringResources: StringProvider,
saveBeneficiaryPersonalDocumentsUseCase: SaveBeneficiaryPersonalDocumentsUseCase
) : BaseMLDistributeViewModel(
distribute,
getBeneficiaries,
modifyIdScreenRegistry,
documentHelper,
configuration,
soundResources,
stringResources,
saveBeneficiaryPersonalDocumentsUseCase
) {
/** The witness use cases under the names the witness screens call them. */
val addWitnessUseCase: AddWitnessKt get() = addWitness
val removeWitnessUseCase: RemoveWitnessKt get() = deleteWitness

/** Opens the add-witness screen with no witness chosen for editing. */
fun resetPickerState() = BaseMLDistributeViewModel.resetPicker(this)

/**
 * The session flow is copied into state once, and later navigateForFlow calls read this stored
 * flowType rather than the session.
 */
init {
    launchLoadingSingular {
        value = value.copy(flowType = sessionReader.flow)
    }
}

/**
 * Nothing is fetched when a date is already in state or no id is given. A lookup that returns null
 * is stored as a failure with no cause, which is different from the untouched null state.
 */
fun getLastDistributionDate(beneficiaryId: String?) {
    launchLoadingSingular {
        if (value.lastDistributionDate != null) return@launchLoadingSingular
        val id = beneficiaryId ?: return@launchLoadingSingular
        val lastDistributionDate = getLastDistributionDate.invoke(id)
        value = if (lastDistributionDate != null) {
            value.withLastDistributionDate(Outcome.Success(lastDistributionDate))
        } else {
            value.withLastDistributionDate(Outcome.Failure(null))
        }
    }
}

fun performPendingBeneficiaryValidation(
    selectedBeneficiary: Beneficiary,
    filteredDuplicateNameBeneficiaries: List<Beneficiary>,
    beneficiariesToFilter: List<Beneficiary>,
) {
    // Candidates are the selected beneficiary plus others with the same name that are not already
    // in the duplicate list. For example, selected A "Ana", beneficiariesToFilter [B "Ana", C
    // "Ana", D "Bo"] and duplicates [C] give [A, B].
    launchLoadingSingular {
        val pendingIds = filteredDuplicateNameBeneficiaries.map { it.id }
        val allBeneficiaries = listOf(selectedBeneficiary) + beneficiariesToFilter.filter {
            it.id !in pendingIds && it.name == selectedBeneficiary.name
        }
        try {
            when {
                allBeneficiaries.isEmpty() -> {
                    showErrorMessage(R.string.beneficiary_not_found, false)
                    value = value.withResume(false)
                }
                // A lone candidate needs no verification and is selected directly.
                allBeneficiaries.size == 1 -> selectBeneficiaryById(allBeneficiaries.first().id)
                // When several candidates exist and any of them has a non-blank ID, all of them
                // and the first one's name are stored, and the collector search screen verifies by
                // document. A later PERSONAL_ID scan resolves the choice through
                // pendingVerificationBeneficiaryName. Without any ID, the first candidate is
                // taken.
                allBeneficiaries.any { beneficiarry ->
                    beneficiarry.personalDocuments?.any { it.idNumber.isNotBlank() } == true
                } -> {
                    value = value
                        .withPendingVerificationBeneficiaries(allBeneficiaries)
                        .withPendingVerificationBeneficiaryName(allBeneficiaries.first().name)
                    navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMLSearchByCollectorScreen))
                }
                else -> selectBeneficiaryById(allBeneficiaries.first().id)
            }
        } catch (e: NoSuchElementException) {
            showErrorMessage(R.string.beneficiary_not_found, false)
            value = value.withResume(false)
        }
    }
}

/**
 * The beneficiary screen's distribute: the card goes to the beneficiary through [distributeFlow] (distribute, the
 * beneficiary's new document, then the confirmation screen).
 */
fun distribute(
    paymentInstrument: PaymentInstrument,
    idNumber: String?,
    beneficiaryId: String?,
    beneficiary: Beneficiary?,
    sendDocumentType: Boolean?,
) {
    launchLoadingSingular {
        distributeFlow(this@MLDistributeViewModel, paymentInstrument, idNumber, beneficiaryId, beneficiary, sendDocumentType)
    }
}

/**
 * Once a beneficiary is selected, a different one is refused with a mismatch message and the
 * current selection stays. A null argument shows id_not_found instead.
 */
fun selectBeneficiary(beneficiary: Beneficiary?) {
    if (value.beneficiary?.id != null && beneficiary != null) {
        if (value.beneficiary?.id != beneficiary.id) {
            showInfo.showMessage(R.string.id_does_not_match_or_cannot_be_found)
            return
        }
    }
    beneficiary?.let {
        value = value
            .withBeneficiary(beneficiary)
            .withBeneficiaryId(beneficiary.id)
        soundResources.playSuccess()
        navigateForFlow(value.flowType)
    } ?: showErrorMessage(R.string.id_not_found, true)
}

/**
 * The id is stored before the lookup, so it stays set even when the lookup fails. single throws
 * NoSuchElementException when no beneficiary has the id, which is caught below, and
 * IllegalArgumentException when several do, which is not caught. A null beneficiary list sets a
 * null beneficiary without throwing.
 */
fun selectBeneficiaryById(beneficiaryId: String?) {
    try {
        value = value.withBeneficiaryId(beneficiaryId)
        val beneficiary = value.beneficiaries?.single { it.id == beneficiaryId }
        value = value.withBeneficiary(beneficiary)
        // In search-by-fields mode, the user is sent to verification whenever a search field is
        // enabled or the beneficiary has a non-blank ID, and the document is then not filled from
        // the beneficiary.
        if (value.document?.type == "SEARCH_BY_FIELDS") {
            if (configuration.config.searchFields.primary.enabled ||
                configuration.config.searchFields.secondary.enabled ||
                value.beneficiary?.personalDocuments?.any { it.idNumber.isNotBlank() } == true
            ) {
                // Navigate to verification screen
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMLSearchByCollectorScreen))
                return
            }
        }
        fillDocumentFromBeneficiary()
        navigateForFlow(value.flowType)
    } catch (e: NoSuchElementException) {
        showErrorMessage(R.string.beneficiary_not_found, false)
        value = value.withResume(false)
    }
}

// Uses the selected beneficiary's first non-blank personal document as the current document
fun fillDocumentFromBeneficiary() {
    // A document list whose ID numbers are all blank, like a null
    // list leaves the document unchanged.
    val firstDocument = value.beneficiary?.personalDocuments?.firstOrNull { it.idNumber.isNotBlank() }
    if (firstDocument != null) {
        // The "PERSONAL_ID" type is the one selectBeneficiaryByDocument matches on, so a filled
        // document behaves like a scanned one.
        val document = documentHelper.createDocument("PERSONAL_ID").also { it.number = firstDocument.idNumber }
        value = value.withDocument(document)
    }
}

fun processCode(
    codeString: String,
    barcodeFormat: Int = -1,
    document: Document?,
    isScanned: Boolean,
    scannerViewType: ScannerViewType = ScannerViewType.CAMERA,
) {
    launchLoadingSingular {
        try {
            // The code is trimmed and uppercased once, so " ab12 " becomes "AB12" for both the
            // label and the lookup.
            val code = codeString.trim().uppercase()

            // Resume is switched off before processing starts. The label is null for typed input
            // and otherwise depends on the scanner view type or the barcode format.
            value = value
                .withResume(false)
                .withScannedCodeLabel(when {
                    !isScanned -> null
                    scannerViewType == ScannerViewType.NFC
                        -> stringResources.formatString(R.string.scanned_item_nfc_serial_number, code)
                    // 256 is the QR code barcode format
                    barcodeFormat == 256
                        -> stringResources.formatString(R.string.scanned_qr_code_number, code)
                    else -> stringResources.formatString(R.string.scanned_item_number, code)
                })

            // Only DOCUMENT and CARD scans are handled. Any other type throws and ends up in the
            // catch below, like any other exception, with an error sound and a report.
            when (value.scanType) {
                ScanType.DOCUMENT -> selectBeneficiaryByDocument(code, document)
                ScanType.CARD -> processCardScan(code, scannerViewType)
                else -> throw UnsupportedOperationException("${value.scanType} is not supported in verification scanner")
            }

        } catch (e: Exception) {
            soundResources.playError()
            showInfo.reportError(e, configValue)
            logger.e("process code exception: {}", e)
        }
    }
}

private suspend fun processCardScan(
    code: String,
    scannerViewType: ScannerViewType
) {
    // Because also is inline, each return inside the lambda leaves processCardScan itself. A card
    // of a subtype that is not accepted, or one whose status is REPLACED, therefore shows an error
    // and leaves state unchanged.
    val paymentInstrument = getForDistributionPIByBarcode(
        code,
        PaymentInstrumentType.CARD,
        scannerViewType
    )?.also {
        // restrict wrong card types
        if(!it.matchesAcceptableType(getSupportedSubTypes.subTypes))
        {
            showErrorMessage(R.string.no_payment_instrument_in_db, true)
            return
        }

        // Validate PI Status is not replaced
        if(it.status == PaymentInstrumentStatus.REPLACED.code)
        {
            showErrorMessage(R.string.no_payment_instrument_in_db, true)
            return
        }
    }

    // CARD_SCANNED is put at the front only when a scanned list already exists, and a null list
    // stays null.
    val scannedElements = value.scannedElements?.let { listOf(ScanStatus.CARD_SCANNED) + it }

    // On a match, the card is stored and the scanner closes by navigating up. On no match, the
    // code is kept with cardMatched false so the screen can show what was scanned.
    if(null != paymentInstrument) {
        value = value
            .withCardNumber(code)
            .withCardMatched(true)
            .withCardPaymentInstrument(paymentInstrument)
            .withScannedElements(scannedElements)

        soundResources.playSuccess()
        navigator.navigateUp()
    } else {
        value = value
            .withCardNumber(code)
            .withCardMatched(false)
            .withCardPaymentInstrument(null)
            .withScannedElements(scannedElements)
            .withResume(false)

        showErrorMessage(R.string.no_payment_instrument_in_db, true)
    }

}

private fun selectBeneficiaryByDocument(
    code: String,
    document: Document?
) {
    // A null document makes this a no-op. The scanned code is written into the passed document
    // object itself, and BENEFICIARY_SCANNED is put at the front of an existing scanned list.
    document?.let { document ->
        document.number = code

        value = value
            .withDocument(document)
            .withScannedElements(value.scannedElements?.let { listOf(ScanStatus.BENEFICIARY_SCANNED) + it })

        when {
            // Because the code was trimmed, input made only of whitespace lands here.
            document.number.isBlank() -> {
                showErrorMessage(R.string.document_id_cannot_be_empty, true)
                value = value.withResume(false)
            }

            // Every pair of a personal document and its beneficiary whose ID number exactly equals
            // the uppercased code is collected. A beneficiary holding two documents with that
            // number counts as two matches.
            document.type == "PERSONAL_ID" -> {
                value = value.withIdNumber(document.number)
                val personalDocumentsWithBeneficiaries = mutableListOf<PersonalDocumentWithBeneficiary>()
                value.beneficiaries?.forEach { beneficiary ->
                    beneficiary.personalDocuments?.forEach { personalDocument ->
                        if (personalDocument.idNumber == document.number) {
                            personalDocumentsWithBeneficiaries.add(PersonalDocumentWithBeneficiary(personalDocument, beneficiary))

                        }
                    }
                }

                // Zero or one match goes to selectBeneficiary, where zero arrives as null and
                // shows id_not_found.
                if (personalDocumentsWithBeneficiaries.size < 2) {
                    val selectedBeneficiary = personalDocumentsWithBeneficiaries.firstOrNull()
                    selectBeneficiary(selectedBeneficiary?.beneficiary)
                } else {
                    // With a beneficiary already selected, its own match is preferred when exactly
                    // one exists, and otherwise the last match is used. For example, current B and
                    // matches [A, B] give B. Matches [A, C] give C, which selectBeneficiary then
                    // refuses as a mismatch.
                    value.beneficiary?.let { currentBeneficiary ->
                        //beneficiary previously selected
                        val singlePersonFilter = personalDocumentsWithBeneficiaries.filter { it.beneficiary?.id == currentBeneficiary.id }.singleOrNull()
                        val lastBeneficiary: Beneficiary? = singlePersonFilter?.beneficiary ?: personalDocumentsWithBeneficiaries.lastOrNull()?.beneficiary
                        selectBeneficiary(lastBeneficiary)
                        return
                    }

                    // After performPendingBeneficiaryValidation, the first stored candidate that
                    // has the stored name and appears among the matches is chosen. If none does,
                    // the result is null and shows id_not_found.
                    value.pendingVerificationBeneficiaryName?.let { pendingName ->
                        //validation after identification over pending beneficiary list
                        val pendingBeneficiary = value.pendingVerificationBeneficiaries?.firstOrNull{ beneficiary ->
                            beneficiary.name == pendingName && personalDocumentsWithBeneficiaries
                                .any { it.beneficiary.id == beneficiary.id }
                        }
                        selectBeneficiary(pendingBeneficiary)
                        return
                    }
                    //no beneficiary previously selected, list all matching person
                    soundResources.playSuccess()
                    // With no prior selection and no pending name, every match is offered in the
                    // choose-document dialog.
                    navigator.navigateDirections(
                        MLDistributeNavDirections.showMLChooseDocumentDialogAction(
                            personalDocumentsWithBeneficiaries.toTypedArray()

                        )
                    )
                }
            }
            else -> showErrorMessage(R.string.id_not_found, true)
        }
    }
}
}
