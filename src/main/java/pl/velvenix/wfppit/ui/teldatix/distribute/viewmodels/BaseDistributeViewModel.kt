package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import extensions.showMessage
import java.util.Date
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Collector
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.NewCollectorErrors
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument
import pl.velvenix.wfppit.utils.DateFormats
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdNavDirections
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import org.slf4j.LoggerFactory
import usersession.currentUser

abstract class BaseDistributeViewModel(
    val distribute: Distribute,
    val addFinalCheck: AddFinalCheck,
    val getBeneficiaries: BeneficiaryRepositoryHolderC,
    val searchFieldsState: SearchFieldsState?,
    val sessionReader: UserSessionReader,
    val documentHelper: DocumentHelper,
    val configuration: CountrySessionConfig,
    val soundResources: FeedbackPlayer,
    val stringResources: StringProvider
) : BaseViewModelData<DistributeSharedData>(DistributeSharedData()) {

    val logger = LoggerFactory.getLogger(javaClass)

    @CallSuper
    open fun processCode(
        codeString: String,
        barcodeFormat: Int = -1,
        document: Document?,
        isScanned: Boolean = false,
        scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    ) {
        // The base implementation only resolves its own method name; subclasses provide the handling.
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun reportAsLost(barcodes: List<String>) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onCodeLabelChanged(label: String?) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onScanFlowStarted() {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    fun refreshBeneficiaries() {
        launchLoadingSingular {
            val newBeneficiaries = getBeneficiaries.beneficiariesRepository.getBeneficiaries()
            // Replaces the whole beneficiary list with the freshly fetched one.
            value = value.withBeneficiaries(newBeneficiaries)
        }
    }

    @CallSuper
    open fun onBeneficiarySelected(beneficiary: Beneficiary?) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun processIdNumberValidation(document: PersonalDocumentWithBeneficiary) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onWitnessSelected(witness: Witness) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onHouseholdSelected(householdId: String) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun performBeneficiaryValidation(beneficiaryId: String) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onIdentityDocumentEntered(idNumber: String, idType: String, logAction: String, document: Document) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    fun playSuccessFeedback() {
        soundResources.playSuccess()
    }

    @CallSuper
    open fun processCardLastDigits(enteredDigits: String) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    fun clearScannedCodeLabel() {
        // Also resumes scanning, not just clearing the label.
        value = value
            .withIsLoading(true)
            .withScannedCodeLabel(null)
    }

    fun navigateToBeneficiaryIdentification(scanType: ScanType?, document: Document?) {
        value = value.withScanType(scanType)
        navigator.navigate(
            R.id.showBeneficiaryIdentificationScreen,
            Bundle().apply {
                document?.let {
                    // The destination reads the document under this key; the key is absent when no
                    // document is given.
                    putSerializable("selected_item_key", it)
                }
            }
        )
    }

    @CallSuper
    open fun onMatchStatusChanged(isMatched: Boolean) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun onNewCollectorDocument(
        documentType: String,
        firstName: String,
        lastName: String,
        documentNumber: String,
        documentTypeId: Int
    ) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun performPendingBeneficiaryValidation(
        beneficiary: Beneficiary,
        filteredDuplicateNameBeneficiaries: List<Beneficiary>,
        beneficiariesToFilter: List<Beneficiary>
    ) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun beneficiariesToFilter(): List<Beneficiary> {
        val methodName = object {}.javaClass.enclosingMethod!!.name
        // The base returns no beneficiaries; subclasses supply the list.
        return emptyList()
    }

    fun validateBeneficiary(beneficiary: Beneficiary?): Boolean {
        // Rejects only when the state already holds a beneficiary id and it differs from the given
        // one; a null on either side passes.
        if (value.beneficiary?.id != null && beneficiary != null) {
            if (value.beneficiary?.id != beneficiary.id) {
                errorSink.showMessage(R.string.id_does_not_match_or_cannot_be_found)
                return false
            }
        }
        return true
    }

    /**
     * Plays the error sound and displays the exception as an error message.
     *
     * @param exception The exception to display
     */
    fun handleError(exception: Exception) {
        soundResources.playError()
        errorSink.showError(exception, defaultErrorResId)
    }

    fun showMessage(@StringRes msg: Int, playError: Boolean, vararg params: Any?) {
        // The error sound plays only when asked; the message is always shown.
        if (playError) soundResources.playError()
        errorSink.showMessage(msg, *params, errorResId = defaultErrorResId)
    }

    /**
     * Read once at construction; later changes to the session configuration do not reach this
     * value.
     */
    val defaultErrorResId: Int = configuration.configuration.errorMessagesDuration

    @CallSuper
    open fun onDocumentCountChanged(count: Int) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    /**
     * Loads document types from the document helper based on the current document types configuration.
     */
    @CallSuper
    open fun updateDocumentTypes() {
        val allowContainsFlows = FlowType.skippedFlows

        // Skipped flows keep whatever unique identifiers are already in state instead of clearing
        // them.
        if (value.flowType in allowContainsFlows) {
            return
        }

        val enabledDocTypes =
            configuration.configuration.features.documentTypes.enabledTypeIds
        value = value.withUniqueIdentifiers(
            enabledDocTypes?.map {
                // Each enabled type id becomes a document with that type's name and an empty
                // number; a null id list yields no identifiers.
                Document(documentHelper.documentTypeName(it.toInt()), "")
            } ?: emptyList()
        )
    }

    /**
     * Validates beneficiary ID number
     */
    fun isValidIdNumber(idNumber: String): Boolean {
        // Check only when the flag is enabled and there are beneficiaries to validate
        if (configuration.configuration.identifyPICollector.allowPendingBeneficiaryValidation
            && value.hasPendingVerificationBeneficiaries()
        ) {
            // This is an exact match ignoring case, and an empty idNumber matches no pending beneficiary.
            val matchingBeneficiaries = value.pendingVerificationBeneficiaries
                ?.filterTo(ArrayList<Beneficiary>()) {
                    idNumber.isNotEmpty() && it.idNumber.equals(idNumber, ignoreCase = true)
                }

            // The result is null only when the pending list itself is null, and that case passes.
            if (matchingBeneficiaries != null && matchingBeneficiaries.isEmpty()) {
                errorSink.showMessage(R.string.id_does_not_match_or_cannot_be_found)
                return false
            }
        }
        return true
    }

    /**
     * Resets all form data to initial state.
     */
    @CallSuper
    fun resetAll() {
        // Besides clearing the form, this resumes scanning. The flow type is not reset, so
        // updateDocumentTypes below still sees the current flow.
        value = value
            .withBeneficiaryId(null)
            .withIdNumber(null)
            .withWitnesses(null)
            .withIsLoading(true)
            .withIsAddNewCollectorFlow(false)
            .withCardNumber(null)
            .withPinNumber(null)
            .withBeneficiaryAdditionalInfo(null)
            .withCardPaymentInstrument(null)
            .withIsCardMatched(false)
            .withCardStatus(null)
            .withPinPaymentInstrument(null)
            .withIsPinMatched(false)
            .withPinStatus(null)
            .withDocument(null)
            .withBeneficiaryDocument(null)
            .withScanType(null)
            .withScannedElements(emptyList())
            .withLostPaymentInstruments(emptyList())
            .withBeneficiaries(emptyList())
            .withPendingVerificationBeneficiaries(emptyList())
            .withPendingVerificationBeneficiaryName(null)
            .withBackendCachedCollectors(null)
            .withSelectedHouseholdId(null)
            .withSelectedHouseholdName(null)
            .withSelectedHouseholdBeneficiaries(emptyList())
            .withSelectedHouseholdBeneficiariesGroup(null)
            .withSelectedHouseholdCard(null)
            .withSelectedHouseholdPin(null)
            .withBeneficiary(null)
            .withScannedCodeLabel(null)
            .withLastDistributionDate(null)

        searchFieldsState?.reset()
        // Runs after the reset so the unique identifiers are rebuilt from configuration rather
        // than left empty.
        updateDocumentTypes()
    }

    /**
     * Clears card and PIN number selections.
     */
    @CallSuper
    fun clearCardAndPinSelection() {
        value = value
            .withCardNumber(null)
            .withPinNumber(null)
            .withCardPaymentInstrument(null)
            .withIsCardMatched(false)
            .withCardStatus(null)
            .withPinPaymentInstrument(null)
            .withIsPinMatched(false)
            .withPinStatus(null)
            .withScannedElements(emptyList())
    }

    /**
     * Returns to the distribute screen and resets all form data.
     */
    @CallSuper
    fun returnToDistributeScreen() {
        // Pops back to the distribute screen without removing it, then clears the form.
        navigator.popBackStack(R.id.distributeScreen, false)
        resetAll()
    }

    /**
     * Stores the selected scan type and navigates to the scanner or beneficiary identification screen.
     */
    fun onScanTypeSelected(scanType: ScanType?, document: Document?) {
        // Only personal ID documents trigger a refresh; it runs asynchronously, so the list may
        // update after navigation below.
        when (document?.type) {
            "PERSONAL_ID" -> {
                refreshBeneficiaries()
            }
        }

        when (scanType) {
            ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> {
                // Only a document scan stores the document; other scan types leave any earlier
                // document in state.
                value = value.withDocument(document).withScanType(scanType)
            }
            else -> {
                value = value.withScanType(scanType)
            }
        }

        // Text scanning of a verification document goes to the identification screen, everything else to the scanner
        if (configuration.configuration.identifyPICollector.beneficiaryIdentification.beneficiaryIdentificationScanningType == BeneficiaryIdentificationScanningType.TEXT
            && scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
        ) {
            // The scan type was already stored above, and this call stores it again before
            // navigating.
            navigateToBeneficiaryIdentification(scanType, document)
        } else {
            navigator.navigate(
                R.id.showDistributeScannerScreen,
                Bundle().apply {
                    document?.let {
                        // Same key as for the identification screen; omitted when the document is
                        // null.
                        putSerializable("selected_item_key", it)
                    }
                }
            )
        }
    }

    fun navigateToAddWitness() {
        navigator.navigateDirections(ModifyIdNavDirections.ShowAddWitnessScreenAction(-1, null))
    }

    /**
     * Navigates to the unique identifier scanner screen.
     */
    fun navigateToUniqueIdentifierScanner() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showUniqueIdentifierScreen))
    }

    /**
     * Navigates to the search by collector screen.
     */
    fun navigateToSearchByCollector() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showSearchByCollectorScreen))
    }

    /**
     * Navigates to the witnesses list screen.
     */
    fun navigateToWitnesses() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showWitnessesListScreen))
    }

    @CallSuper
    open fun onSearchCompleted() {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    /**
     * Distributes the payment instrument and opens the confirmation screen; failures are logged and shown.
     */
    fun distribute(
        paymentInstrument: PaymentInstrument,
        idNumber: String? = null,
        beneficiaryId: String? = null,
        beneficiary: Beneficiary? = null,
        sendDocumentType: Boolean? = true
    ) {
        launchLoadingSingular {
            try {
                // Calls the Distribute use case property; both the explicit beneficiary and the one
                // held in state are passed.
                distribute.invoke(
                    paymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    value.selectedHouseholdId,
                    value.document?.type,
                    value.witnesses.orEmpty(),
                    value.beneficiaryDocument,
                    value.beneficiary,
                    sendDocumentType
                )
                // Reached only when the use case returns normally, so a failure keeps the user on
                // the current screen.
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showConfirmationScreen))
            } catch (e: Exception) {
                logger.error("Distribute error", e)
                // UseCaseException carries its own message resource; any other exception is shown
                // with no fallback resource.
                if (e is UseCaseException) {
                    errorSink.showMessage(e.messageResId)
                } else {
                    errorSink.showError(e, null)
                }
            }
        }
    }

    /**
     * Adds a final check for the distribution.
     */
    @CallSuper
    fun addFinalCheck() {
        launchLoadingSingular {
            // Calls the AddFinalCheck use case property. It has no catch here, so failures are
            // left to launchLoadingSingular.
            addFinalCheck.invoke(
                FinalCheck(
                    value.pinNumber,
                    value.cardNumber,
                    value.beneficiaryId ?: value.idNumber.orEmpty(),
                    sessionReader.currentUser()?.id,
                    Date(),
                    sessionReader.idToken,
                    null
                )
            )
        }
    }

    /**
     * Navigates to the appropriate screen based on the provided FlowType.
     *
     * @param flowType The FlowType to determine the screen to navigate to.
     */
    fun navigateForFlowType(flowType: FlowType?) {
        // A null or unlisted flow type gives null, so nothing is navigated.
        val navigationAction: ActionOnlyNavDirections? = when (flowType) {
            FlowType.ELIGIBILITY_CHECK -> ActionOnlyNavDirections(R.id.showEligibilityCheckBeneficiaryScreen)
            FlowType.CARDS_DISTRIBUTION -> ActionOnlyNavDirections(R.id.showDistributeCardsBeneficiaryScreen)
            FlowType.PINS_DISTRIBUTION -> ActionOnlyNavDirections(R.id.showDistributePinsBeneficiaryScreen)
            FlowType.FINAL_CHECK -> ActionOnlyNavDirections(R.id.showFinalCheckBeneficiaryScreen)
            FlowType.REPORT_AS_LOST -> ActionOnlyNavDirections(R.id.showReportAsLostBeneficiaryScreen)
            else -> null
        }?.also {
            navigator.navigateDirections(it)
        }
    }

    fun formatScannedLabel(
        scannerViewType: ScannerViewType,
        scannedCode: String?,
        barcodeFormat: Int
    ): String =
        when {
            // NFC is checked first, so the barcode format is ignored for NFC scans. The default
            // format of -1 from processCode falls to the plain item label.
            scannerViewType == ScannerViewType.NFC -> stringResources.formatString(
                R.string.scanned_item_nfc_serial_number,
                scannedCode
            )
            // 256 is the QR code barcode format
            barcodeFormat == 256 -> stringResources.formatString(
                R.string.scanned_qr_code_number,
                scannedCode
            )
            else -> stringResources.formatString(R.string.scanned_item_number, scannedCode)
        }

    // The distribute screens read the shared state and call its steps under the names below; each
    // one hands on to the member above that does the work.

    /** The shared state as the screens observe it (one LiveData under the names they use). */
    @get:JvmName("sharedDataLiveData")
    val sharedData: LiveData<DistributeSharedData> get() = liveData

    val screenData: LiveData<DistributeSharedData> get() = liveData

    fun getSharedData(): LiveData<DistributeSharedData> = liveData

    fun currentScreenData(): DistributeSharedData = value

    fun currentState(): DistributeSharedData = value

    val documents: DocumentHelper get() = documentHelper

    val navigation: NavigationController get() = navigator

    fun navigateBack() {
        navigator.navigateUp()
    }

    fun startScan(scanType: ScanType?, document: Document?) = onScanTypeSelected(scanType, document)

    /** The card screen's camera button, once its dialog is confirmed: the card scan starts. */
    fun onDialogConfirmed() = startScan(ScanType.CARD_SCAN, null)

    fun reset() = resetAll()

    /** Opening the distribute screen starts a new transaction from a cleared form. */
    fun triggerTransaction() = resetAll()

    /** Going back from the confirmation screen ends the transaction. */
    fun confirm() = returnToDistributeScreen()

    fun cancel() = returnToDistributeScreen()

    /** Drops a scanned card, so the screen offers the scan again (the Ukraine screen's back). */
    fun clearScannedCard() {
        value = value.withCardNumber(null).withCardPaymentInstrument(null).withIsCardMatched(false).withCardStatus(null)
    }

    /**
     * The form the beneficiary screens call: a new collector comes with the ID number it was
     * identified by, an existing one by its id; isNewCollector is handed on as the last flag.
     */
    fun distribute(
        instrument: PaymentInstrument,
        idNumberRequired: String? = null,
        collector: Beneficiary? = null,
        collectorId: String? = null,
        isNewCollector: Boolean = true
    ) = distribute(instrument, idNumberRequired, collectorId, collector, isNewCollector)

    /** Back to the distribute screen with a cleared form, as cancel. */
    fun resetDistribution() = returnToDistributeScreen()

    /** Back on a screen that has scanned items drops the scanned card and PIN. */
    fun handleBackPressed() = clearCardAndPinSelection()

    /** The beneficiary picked in the choose-document dialog goes on as a selected beneficiary. */
    fun onContinueToScannerScreenClicked(beneficiary: Beneficiary) = selectBeneficiary(beneficiary)

    /** The select-collector screen loads the collectors through the collectors hook. */
    fun loadCollectors() = getBackendCachedCollectors()

    /** The beneficiaries the collector can be chosen from, as the country view model gives them. */
    @get:JvmName("collectorCandidates")
    val beneficiaries: List<Beneficiary> get() = getAvailableBeneficiaries()

    /** A code typed into the scanner screen is handled as a scanned one would be. */
    fun onCodeEntered(code: String, document: Document?) = processCode(code, document = document)

    /** The number typed on the identification screen is processed for the document it was asked for. */
    fun documentEntered(documentNumber: String) = processCode(documentNumber, document = value.document)

    fun onEnterDigitsScreenOkButtonClicked(firstDigit: String, secondDigit: String, thirdDigit: String, fourthDigit: String) =
        processCardLastDigits(firstDigit + secondDigit + thirdDigit + fourthDigit)

    fun reportLostItems(barcodes: List<String>) = reportAsLost(barcodes)

    /** Stops the camera from taking codes (the scanner observes resume). */
    fun pauseScanning() {
        value = value.withResume(false)
    }

    /** Lets the scanner take codes again, with no scanned label left from before. */
    fun resetScanningState() {
        value = value.withResume(true).withScannedCodeLabel(null)
    }

    /**
     * Records the final check of the scanned card and PIN and returns to the distribute screen. The
     * final-check dialog calls this from its button and again from its dismissal; the second call
     * finds the form already cleared and records nothing.
     */
    fun finishFinalCheck() {
        if (value.cardNumber == null && value.pinNumber == null) return
        addFinalCheck()
        returnToDistributeScreen()
    }

    /** The next step after the witnesses is the beneficiary screen of the flow. */
    fun goToNextStep() = navigateForFlowType(value.flowType)

    /** The check-beneficiary screen's continue: on to the flow's beneficiary screen, as after the witnesses. */
    fun goConfirmDistributionScreen() = goToNextStep()

    fun finishFlow(flowType: FlowType?) = navigateForFlowType(flowType)

    fun selectHousehold(householdId: String) = onHouseholdSelected(householdId)

    fun selectHouseholdId(householdId: String) = onHouseholdSelected(householdId)

    fun selectHouseholdGroup(householdId: String) = onHouseholdSelected(householdId)

    /** A household picked on the select-household-ID screen is checked as a household ID is, through the country's chain. */
    fun onHouseholdIdSelected(householdId: String) = performHouseholdIdValidation(householdId)

    /** The scanner's resume button takes codes again. */
    fun onActionButtonClicked() = resetScanningState()

    /** Sent when the camera permission is refused on the scanner screen. */
    val cameraPermissionDenied = SingleLiveEvent<Unit>()

    fun currentData(): DistributeSharedData = value

    /**
     * A beneficiary picked by its place in the selected household's list (spinners give the
     * position less their blank first entry). The country view models override it under their
     * own names, below.
     */
    open fun selectBeneficiary(position: Int) = selectBeneficiaryAt(position)

    open fun selectBeneficiaryAt(index: Int) = setSelectedHouseholdBeneficiary(index)

    open fun setSelectedHouseholdBeneficiary(index: Int) = onBeneficiarySelected(which = index)

    open fun onBeneficiarySelected(which: Int) {
        onBeneficiarySelected(value.selectedHouseholdBeneficiaries.getOrNull(which))
    }

    // The hooks above under the names the country view models override them by. Each country
    // overrides one name of a chain; the others hand on down the chain to it.

    open fun removeWitness(witness: Witness) = deleteWitness(witness)

    open fun deleteWitness(witness: Witness) = removeWitnessEntry(witness)

    open fun removeWitnessEntry(witness: Witness) = onWitnessSelected(witness)

    open fun addWitness(documentType: String, firstName: String, lastName: String, documentNumber: String, documentTypeId: Int) =
        addWitnessEntry(documentType, firstName, lastName, documentNumber, documentTypeId)

    open fun addWitnessEntry(documentType: String, firstName: String, lastName: String, documentNumber: String, documentTypeId: Int) =
        onNewCollectorDocument(documentType, firstName, lastName, documentNumber, documentTypeId)

    open fun performHouseholdIdValidation(householdId: String) = setSelectedHouseholdGroupBeneficiary(householdId)

    open fun setSelectedHouseholdGroupBeneficiary(householdId: String) = onHouseholdSelected(householdId)

    open fun submitIdNumber(idNumber: String, idType: String, logAction: String, document: Document) =
        addBeneficiaryDocument(idNumber, idType, logAction, document)

    open fun addBeneficiaryDocument(idNumber: String, idType: String, logAction: String, document: Document) =
        performIdNumberValidation(idNumber, idType, logAction, document)

    open fun performIdNumberValidation(idNumber: String, idType: String, logAction: String, document: Document) =
        saveNewDocument(idNumber, idType, logAction, document)

    open fun saveIdDocument(idNumber: String, idType: String, logAction: String, document: Document) =
        submitIdDocument(idNumber, idType, logAction, document)

    open fun submitIdDocument(idNumber: String, idType: String, logAction: String, document: Document) =
        onIdentityDocumentEntered(idNumber, idType, logAction, document)

    open fun saveNewDocument(idNumber: String, idType: String, logAction: String, document: Document) =
        saveIdDocument(idNumber, idType, logAction, document)

    /** The modify-ID screen's save: the typed number of the chosen type, for its operation's log action. */
    fun submitModifiedId(idNumber: String, idType: String, logAction: String, document: Document) =
        submitIdNumber(idNumber, idType, logAction, document)

    open fun selectBeneficiary(beneficiary: Beneficiary) = selectPendingBeneficiary(beneficiary)

    open fun selectPendingBeneficiary(beneficiary: Beneficiary) = confirmBeneficiary(beneficiary)

    open fun confirmBeneficiary(beneficiary: Beneficiary) = selectBeneficiaryForDocument(beneficiary)

    open fun selectBeneficiaryForDocument(beneficiary: Beneficiary) = onBeneficiaryClicked(beneficiary)

    open fun onBeneficiaryClicked(beneficiary: Beneficiary) = onBeneficiarySelected(beneficiary)

    open fun getAvailableBeneficiaries(): List<Beneficiary> = getBeneficiaries()

    open fun getBeneficiaries(): List<Beneficiary> = getMergedBeneficiaries()

    open fun getMergedBeneficiaries(): List<Beneficiary> = beneficiariesToFilter()

    open fun loadDocumentTypes() = updateDocumentTypes()

    // Hooks that only some countries fill; the base does nothing, as with the hooks above.

    @CallSuper
    open fun getBackendCachedCollectors() {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun getLastDistributionDate() {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun setIncludeAllCollectors(includeAll: Boolean) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    @CallSuper
    open fun setPendingVerification(status: Boolean) {
        val methodName = object {}.javaClass.enclosingMethod!!.name
    }

    // Under the names the distribution click listener calls them by.

    /** Leaves the distribute flow: its whole graph comes off the back stack. */
    fun closeFlow() = navigator.popBackStack(R.id.distribute_flow_navigation, true)

    /** The Ukraine screen's cancel button: the scanned voucher is dropped, so a new one can be scanned. */
    fun proceed() = clearScannedCard()

    /** A typed identification document number, checked as the scanner's typed code is. */
    fun identifyBeneficiary(documentNumber: String, document: Document?) = onCodeEntered(documentNumber, document)

    /** A collector picked from the list with an id is checked by that id, one without an id is taken whole. */
    fun selectCollectorById(collectorId: String) = performBeneficiaryValidation(collectorId)

    /** A collector without an id (one the server cached or one just added) is taken whole, as a picked beneficiary is. */
    fun selectCollector(collector: Beneficiary) = selectBeneficiary(collector)

    /** The add-collector screen turns the new-collector flow on while it shows, and off when it returns to the list. */
    fun collectorCreationMode(enabled: Boolean) = setIncludeAllCollectors(enabled)

    /**
     * The add-collector form's collector: the fields it lacks come back as errors; a complete one joins the selected
     * household's collectors (without an id), so the collector list offers it, and null is returned.
     */
    fun validateAndSaveNewCollector(collector: Collector): NewCollectorErrors? {
        // No birth date when the day, month and year make no past date.
        val birthDate = runCatching { DateTime(collector.year, collector.month, collector.day, 0, 0, DateTimeZone.UTC) }.getOrNull()
            ?.takeIf { collector.year > 0 && it.isBeforeNow }?.let { DateFormats.formatIsoDateTime(it) }
        val idType = AddCollectorDocument.entries.getOrNull(collector.documentTypeId)?.code
        val errors = NewCollectorErrors(
            errorGenderId = false,
            errorCollectorId = collector.id.isBlank() || idType == null,
            errorPhoneNumber = collector.phoneNumber.isBlank(),
            errorCollectorFirstName = collector.firstName.isBlank(),
            errorCollectorLastName = collector.lastName.isBlank(),
            errorBirthDate = birthDate == null
        )
        if (errors.any) return errors
        value = value.withSelectedHouseholdBeneficiaries(
            value.selectedHouseholdBeneficiaries + Beneficiary(
                id = "",
                name = listOf(collector.firstName, collector.middleName, collector.lastName).filter { it.isNotBlank() }.joinToString(" "),
                firstName = collector.firstName,
                lastName = collector.lastName,
                householdMembership = listOfNotNull(value.selectedHouseholdId?.let { HouseholdMembership(householdId = it, householdName = "") }),
                birthDate = birthDate,
                phoneNumber = collector.phoneNumber,
                gender = if (collector.female) "F" else "M",
                idType = idType,
                idNumber = collector.id
            )
        )
        return null
    }

    // Under the names the country view models call these steps by.

    fun navigateByFlow(flowType: FlowType?) = navigateForFlowType(flowType)

    /** The collector is checked by document on the search-by-collector screen. */
    fun navigateToNextStep() = navigateToSearchByCollector()

    /** The unique identifiers (the compound field search) are asked for next. */
    fun navigateToSecondStep() = navigateToUniqueIdentifierScanner()

    fun isBeneficiaryValid(beneficiary: Beneficiary?): Boolean = validateBeneficiary(beneficiary)

    /** A match was accepted, so the label of the rejected code goes. */
    fun clearErrors() {
        value = value.withScannedCodeLabel(null)
    }

    /** A witness was added: the list of witnesses is shown. */
    fun updateWitnessScreen() = navigateToWitnesses()

    /** After the report, the flow starts over on the distribute screen. */
    fun onReportedAsLost() = returnToDistributeScreen()

    fun navigateToFlow(flowType: FlowType?) = navigateForFlowType(flowType)

    fun navigateToPendingVerification() = navigateToNextStep()

    fun clearPreviousSelection() = clearErrors()

    fun isBeneficiaryEligible(beneficiary: Beneficiary?): Boolean = validateBeneficiary(beneficiary)

    fun handleException(exception: Exception) = handleError(exception)

    fun buildScannedCodeLabel(scannerViewType: ScannerViewType, scannedCode: String?, barcodeFormat: Int): String =
        formatScannedLabel(scannerViewType, scannedCode, barcodeFormat)

    fun setLoading(isLoading: Boolean) {
        value = value.withLoading(isLoading)
    }

    fun onWitnessesChanged() = updateWitnessScreen()

    fun setState(change: DistributeSharedData.() -> DistributeSharedData) {
        value = value.change()
    }

    val currentState: DistributeSharedData get() = value

    fun scannedCodeLabel(scannerViewType: ScannerViewType, scannedCode: String?, barcodeFormat: Int): String =
        formatScannedLabel(scannerViewType, scannedCode, barcodeFormat)

    fun showError(@StringRes msg: Int, isProcessed: Boolean, vararg params: Any?) = showMessage(msg, isProcessed, *params)

    fun onScanSuccess() = playSuccessFeedback()

    fun navigateNext(flowType: FlowType?) = navigateForFlowType(flowType)

    fun onValidationSucceeded() = clearErrors()

    fun navigateToPendingScreen() = navigateToNextStep()

    fun refresh() = updateWitnessScreen()

    fun setLoadingForBeneficiary(beneficiary: Beneficiary?): Boolean = validateBeneficiary(beneficiary)

    fun canProceedWithIdNumber(idNumber: String): Boolean = isValidIdNumber(idNumber)

    fun getScannedCodeLabel(scannerViewType: ScannerViewType, scannedCode: String?, barcodeFormat: Int): String =
        formatScannedLabel(scannerViewType, scannedCode, barcodeFormat)

    /** An accepted card closes the scanner, as the other view models do after a match. */
    fun onCardScanned() {
        clearErrors()
        navigator.navigateUp()
    }

    // Under the names the Sudan view model calls them by.

    fun updateData(data: DistributeSharedData) {
        value = data
    }

    fun scanStatus(scannerViewType: ScannerViewType, scannedCode: String?, barcodeFormat: Int): String =
        formatScannedLabel(scannerViewType, scannedCode, barcodeFormat)

    fun showNextScreen() = onValidationSucceeded()

    /** Several beneficiaries fit and none has an id number: the collector is picked from a list. */
    fun selectCollectorFromList() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showSelectCollectorScreen))
    }
}
