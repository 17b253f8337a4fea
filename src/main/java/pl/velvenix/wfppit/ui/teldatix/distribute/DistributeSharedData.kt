/*
 * Holds the state shared across the distribute package as one immutable value. Each with-method
 * returns a copy with one field or a few fields changed and leaves the receiver untouched. A
 * caller must keep the newest copy and build on it, because an update made from an older instance
 * drops whatever changed since. Several methods are second names that forward to another
 * with-method, so both names yield the same copy. Loading is toggled through the LoadingState
 * contract; the other fields carry scan results, beneficiary, witness and household choices from
 * step to step.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import app.payment.Collector
import app.payment.LostPaymentInstrument
import app.payment.Outcome
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessAction

/**
 * Every field has a default, so DistributeSharedData() is a valid starting state. Most lists start
 * empty, but witnesses and backendCachedCollectors start as null, so readers must handle both null
 * and empty. copy() is shallow: the lists and the HashMap group are shared between a state and its
 * copies.
 */
data class DistributeSharedData(
    override val isLoading: Boolean = false,
    val isAddNewCollectorFlow: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val lastSearchedIdentifier: String? = null,
    val beneficiaryId: String? = null,
    val idNumber: String? = null,
    val witnesses: List<Witness>? = null,
    val pendingWitnessAction: WitnessAction? = null,
    val cardPaymentInstrument: PaymentInstrument? = null,
    val isCardMatched: Boolean = false,
    val cardStatus: CardStatus? = null,
    val pinPaymentInstrument: PaymentInstrument? = null,
    val isPinMatched: Boolean = false,
    val pinStatus: CardStatus? = null,
    val cardNumber: String? = null,
    val pinNumber: String? = null,
    val document: Document? = null,
    val uniqueIdentifiers: List<Document>? = emptyList(),
    val beneficiaryDocument: BeneficiaryDocument? = null,
    val beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo? = null,
    val flowType: FlowType? = null,
    val scanType: ScanType? = null,
    val scannedElements: List<ScanStatus>? = emptyList(),
    val lostPaymentInstruments: List<LostPaymentInstrument>? = emptyList(),
    val beneficiaries: List<Beneficiary>? = emptyList(),
    val pendingVerificationBeneficiaries: List<Beneficiary>? = emptyList(),
    val pendingVerificationBeneficiaryName: String? = null,
    val backendCachedCollectors: List<Collector>? = null,
    val selectedHouseholdId: String? = null,
    val selectedHouseholdName: String? = null,
    val selectedHouseholdBeneficiaries: List<Beneficiary> = emptyList(),
    val availableHouseholdIds: List<String> = emptyList(),
    val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>>? = HashMap(),
    val selectedHouseholdCard: PaymentInstrument? = null,
    val selectedHouseholdPin: PaymentInstrument? = null,
    val beneficiary: Beneficiary? = null,
    val lastDistributionDate: Outcome<String>? = null,
    val isPendingVerification: Boolean = false
): LoadingState<DistributeSharedData> {
    // Required by LoadingState; only isLoading changes, so every other field, including resume and
    // scannedCodeLabel, carries over.
    override fun withLoading(isLoading: Boolean): DistributeSharedData {
        return this.copy(isLoading = isLoading)
    }

    /**
     * The scanner's resume flag under the name the base view model's resets set it by: back to its
     * default (scanning on) with the scanned label cleared, as resetScanningState does.
     */
    fun withIsLoading(resume: Boolean): DistributeSharedData = copy(resume = resume, scannedCodeLabel = null)

    /** withLoading under the other name the view models use. */
    fun withLoading2(isLoading: Boolean): DistributeSharedData = withLoading(isLoading)

    // isNullOrEmpty covers both the null and the empty case, so the result is true only when the
    // list holds at least one beneficiary: null gives false, emptyList() gives false, one entry
    // gives true.
    fun hasPendingVerificationBeneficiaries(): Boolean {
        return pendingVerificationBeneficiaries.isNullOrEmpty().not()
    }

    /** An id that is not found takes the user back to adding the collector, in the add-collector flow. */
    val beneficiaryAdditionalInfoAllowed: Boolean get() = isAddNewCollectorFlow

    /** A scanned card in one step: its number, whether it matched, its instrument and the scan statuses. */
    fun withCard(
        cardNumber: String?, isCardMatched: Boolean, cardPaymentInstrument: PaymentInstrument?, scannedElements: List<ScanStatus>?
    ): DistributeSharedData = copy(
        cardNumber = cardNumber, isCardMatched = isCardMatched, cardPaymentInstrument = cardPaymentInstrument,
        scannedElements = scannedElements
    )

    /** The flow decides the next screen, under the name the Niger view model reads it by. */
    val nextStep: FlowType? get() = flowType

    // Forwards to withIdNumber, so both names write idNumber and nothing else.
    fun withPersonalIdNumber(idNumber: String?): DistributeSharedData = withIdNumber(idNumber)

    // The cardScanned argument ends up in isCardMatched through withCard. The one-argument
    // withCardNumber overload changes only cardNumber and keeps the match flag, the instrument and
    // the scan statuses.
    fun withCardNumber(
        cardNumber: String?, cardScanned: Boolean, paymentInstrument: PaymentInstrument?, scannedElements: List<ScanStatus>?
    ): DistributeSharedData = withCard(cardNumber, cardScanned, paymentInstrument, scannedElements)

    // Kept apart from idNumber and beneficiaryId, so recording a search never changes either of
    // them; null clears it.
    fun withLastSearchedIdentifier(lastSearchedIdentifier: String?): DistributeSharedData =
        copy(lastSearchedIdentifier = lastSearchedIdentifier)

    // beneficiaryAdditionalInfoAllowed returns this flag unchanged, so setting it here also sets
    // that property.
    fun withIsAddNewCollectorFlow(isAddNewCollectorFlow: Boolean): DistributeSharedData {
        return this.copy(isAddNewCollectorFlow = isAddNewCollectorFlow)
    }

    // Unlike withIsLoading, this changes resume alone and keeps scannedCodeLabel as it was.
    fun withResume(resume: Boolean): DistributeSharedData {
        return this.copy(resume = resume)
    }

    /** Whether the chosen beneficiary still waits for verification, as the Sudan view model records it. */
    fun withPendingVerification(isPendingVerification: Boolean): DistributeSharedData = copy(isPendingVerification = isPendingVerification)

    /** The scanned code's label under the name the Sudan view model sets it by. */
    fun withScannedCode(scannedCodeLabel: String?): DistributeSharedData = withScannedCodeLabel(scannedCodeLabel)

    // withScannedCode forwards here. Null clears the label, the same effect withIsLoading has on
    // it.
    fun withScannedCodeLabel(scannedCodeLabel: String?): DistributeSharedData {
        return this.copy(scannedCodeLabel = scannedCodeLabel)
    }

    fun withBeneficiaryId(beneficiaryID: String?): DistributeSharedData {
        return this.copy(beneficiaryId = beneficiaryID)
    }

    fun withIdNumber(idNumber: String?): DistributeSharedData {
        return this.copy(idNumber = idNumber)
    }

    // The list is stored as given, not duplicated, so later changes to a mutable list passed in
    // also show in this state.
    fun withWitnesses(witnesses: List<Witness>?): DistributeSharedData {
        return this.copy(witnesses = witnesses)
    }

    /** The witness being added or edited, kept while the witness's document is scanned. */
    fun withPendingWitnessAction(pendingWitnessAction: WitnessAction?): DistributeSharedData =
        copy(pendingWitnessAction = pendingWitnessAction)

    fun withCardPaymentInstrument(cardPaymentInstrument: PaymentInstrument?): DistributeSharedData {
        return this.copy(cardPaymentInstrument = cardPaymentInstrument)
    }

    // Card and pin are tracked as parallel sets of fields (instrument, matched flag, status,
    // number). Setting a card field never touches its pin counterpart.
    fun withIsCardMatched(isCardMatched: Boolean): DistributeSharedData {
        return this.copy(isCardMatched = isCardMatched)
    }

    fun withCardStatus(cardStatus: CardStatus?): DistributeSharedData {
        return this.copy(cardStatus = cardStatus)
    }

    fun withPinPaymentInstrument(pinPaymentInstrument: PaymentInstrument?): DistributeSharedData {
        return this.copy(pinPaymentInstrument = pinPaymentInstrument)
    }

    // The pin counterpart of withIsCardMatched; withCard has no pin equivalent, so the pin fields
    // are set one at a time.
    fun withIsPinMatched(isPinMatched: Boolean): DistributeSharedData {
        return this.copy(isPinMatched = isPinMatched)
    }

    // Uses the same CardStatus type as cardStatus, and the two values are stored independently.
    fun withPinStatus(pinStatus: CardStatus?): DistributeSharedData {
        return this.copy(pinStatus = pinStatus)
    }

    fun withCardNumber(cardNumber: String?): DistributeSharedData {
        return this.copy(cardNumber = cardNumber)
    }

    fun withPinNumber(pinNumber: String?): DistributeSharedData {
        return this.copy(pinNumber = pinNumber)
    }

    fun withDocument(document: Document?): DistributeSharedData {
        return this.copy(document = document)
    }

    fun withUniqueIdentifiers(uniqueIdentifiers: List<Document>?): DistributeSharedData {
        return this.copy(uniqueIdentifiers = uniqueIdentifiers)
    }

    fun withBeneficiaryDocument(beneficiaryDocument: BeneficiaryDocument?): DistributeSharedData {
        return this.copy(beneficiaryDocument = beneficiaryDocument)
    }

    fun withBeneficiaryAdditionalInfo(beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo?): DistributeSharedData {
        return this.copy(beneficiaryAdditionalInfo = beneficiaryAdditionalInfo)
    }

    // Unlike the other setters, the parameter is non-null, so this cannot clear flowType; nextStep
    // reads the stored value back.
    fun withFlowType(flowType: FlowType): DistributeSharedData {
        return this.copy(flowType = flowType)
    }

    fun withScanType(scanType: ScanType?): DistributeSharedData {
        return this.copy(scanType = scanType)
    }

    // withCard also sets this list together with the card fields, so calling this afterwards
    // replaces what withCard stored.
    fun withScannedElements(scannedElements: List<ScanStatus>?): DistributeSharedData {
        return this.copy(scannedElements = scannedElements)
    }

    fun withLostPaymentInstruments(lostPaymentInstruments: List<LostPaymentInstrument>?): DistributeSharedData {
        return this.copy(lostPaymentInstruments = lostPaymentInstruments)
    }

    fun withBeneficiaries(beneficiaries: List<Beneficiary>?) :DistributeSharedData {
        return this.copy(beneficiaries = beneficiaries)
    }

    // hasPendingVerificationBeneficiaries reads this list, so passing either null or an empty list
    // makes it return false.
    fun withPendingVerificationBeneficiaries(pendingVerificationBeneficiaries: List<Beneficiary>?): DistributeSharedData {
        return this.copy(pendingVerificationBeneficiaries = pendingVerificationBeneficiaries)
    }

    fun withPendingVerificationBeneficiaryName(pendingVerificationBeneficiaryName: String?): DistributeSharedData {
        return this.copy(pendingVerificationBeneficiaryName = pendingVerificationBeneficiaryName)
    }

    // The default here is null rather than an empty list, so a reader can tell a state where this
    // was never set from one set to an empty list.
    fun withBackendCachedCollectors(backendCachedCollectors: List<Collector>?): DistributeSharedData {
        return this.copy(backendCachedCollectors = backendCachedCollectors)
    }

    fun withSelectedHouseholdId(selectedHouseholdId: String?): DistributeSharedData {
        return this.copy(selectedHouseholdId = selectedHouseholdId)
    }

    fun withSelectedHouseholdName(selectedHouseholdName: String?): DistributeSharedData {
        return this.copy(selectedHouseholdName = selectedHouseholdName)
    }

    // Non-null, so the list can be emptied with emptyList() but never set to null.
    // availableHouseholdIds has no with-method and changes only through the constructor or copy.
    fun withSelectedHouseholdBeneficiaries(selectedHouseholdBeneficiaries: List<Beneficiary>): DistributeSharedData {
        return this.copy(selectedHouseholdBeneficiaries = selectedHouseholdBeneficiaries)
    }

    // Stores the given map reference itself, and null replaces the default empty map. Because
    // HashMap is mutable, edits made to it after this call show in every copy that holds it.
    fun withSelectedHouseholdBeneficiariesGroup(beneficiariesWithGroup: HashMap<String, List<Beneficiary>>?): DistributeSharedData {
        return this.copy(selectedHouseholdBeneficiariesGroup = beneficiariesWithGroup)
    }

    // Kept apart from cardPaymentInstrument, so choosing a household card leaves the scanned
    // card's fields as they were.
    fun withSelectedHouseholdCard(selectedHouseholdCard: PaymentInstrument?): DistributeSharedData {
        return this.copy(selectedHouseholdCard = selectedHouseholdCard)
    }

    // Kept apart from pinPaymentInstrument in the same way as the household card is kept apart
    // from the scanned card.
    fun withSelectedHouseholdPin(selectedHouseholdPin: PaymentInstrument?): DistributeSharedData {
        return this.copy(selectedHouseholdPin = selectedHouseholdPin)
    }

    // Sets beneficiary alone. beneficiaryId, idNumber and isPendingVerification are separate
    // fields and keep their values.
    fun withBeneficiary(beneficiary: Beneficiary?): DistributeSharedData {
        return this.copy(beneficiary = beneficiary)
    }

    // Stores the Outcome wrapper as given, so a reader unwraps it to get the date string; null
    // clears it.
    fun withLastDistributionDate(lastDistributionDate: Outcome<String>?): DistributeSharedData {
        return this.copy(lastDistributionDate = lastDistributionDate)
    }
}
