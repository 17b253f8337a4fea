/*
 * Keeps the whole state of the CD distribute flow in one immutable data class. It holds scan
 * progress and labels, the scanned card and its match, the chosen household with its beneficiaries
 * and card, the beneficiaries awaiting verification, the selected beneficiary and the witnesses.
 * Each with or clear method returns a copy with one field changed. withLoading fulfils
 * LoadingState so loading is toggled the same way. A second set of read-only properties and with
 * methods uses other names for the same fields and delegates to the primary setters, so both names
 * always reach one stored value.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import app.household.HouseholdBeneficiaries
import app.payment.Collector
import app.payment.Outcome
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryAdditionalInfo
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Shared state of the CD distribute flow; every update returns a modified copy.
 */
data class CDDistributeSharedData(
    override val isLoading: Boolean = false,
    val isAddNewCollectorFlow: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val beneficiaryId: String? = null,
    val idNumber: String? = null,
    val witnesses: List<Witness>? = null,
    val cardPaymentInstrument: PaymentInstrument? = null,
    val isCardMatched: Boolean = false,
    val cardStatus: CardStatus? = null,
    val cardNumber: String? = null,
    val document: Document? = null,
    val beneficiaryDocument: BeneficiaryDocument? = null,
    val beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo? = null,
    val flowType: FlowType? = null,
    val scanType: ScanType? = null,
    val scannedElements: List<ScanStatus>? = emptyList(),
    val beneficiaries: List<Beneficiary>? = emptyList(),
    val pendingVerificationBeneficiaries: List<Beneficiary>? = emptyList(),
    val pendingVerificationBeneficiaryName: String? = null,
    val backendCachedCollectors: List<Collector>? = null,
    val selectedHouseholdId: String? = null,
    val selectedHouseholdName: String? = null,
    val selectedHouseholdBeneficiaries: List<Beneficiary> = emptyList(),
    val selectedHouseholdBeneficiariesGroup: HashMap<String, HouseholdBeneficiaries>? = HashMap(),
    val selectedHouseholdCard: PaymentInstrument? = null,
    val beneficiary: Beneficiary? = null,
    val lastDistributionDate: Outcome<String>? = null
) : LoadingState<CDDistributeSharedData> {

    /**
     * Called through the LoadingState interface and changes only isLoading. A state switched on
     * and then off again therefore equals the original under data class equality.
     */
    override fun withLoading(loading: Boolean): CDDistributeSharedData = copy(isLoading = loading)

    /**
     * Returns false for both null and an empty list, so callers need not tell a list that was
     * never set from one that was cleared. A list with one element gives true.
     */
    fun hasPendingVerificationBeneficiaries(): Boolean =
        !pendingVerificationBeneficiaries.isNullOrEmpty()

    fun withBeneficiary(value: Beneficiary?): CDDistributeSharedData = copy(beneficiary = value)

    fun withBeneficiaryDocument(value: BeneficiaryDocument?): CDDistributeSharedData =
        copy(beneficiaryDocument = value)

    fun withBeneficiaryId(value: String?): CDDistributeSharedData = copy(beneficiaryId = value)

    fun withCardNumber(value: String?): CDDistributeSharedData = copy(cardNumber = value)

    fun withCardPaymentInstrument(value: PaymentInstrument?): CDDistributeSharedData =
        copy(cardPaymentInstrument = value)

    /**
     * Resets cardStatus to its null default and leaves cardNumber and isCardMatched unchanged.
     * Those are reset separately through withCardNumber and withIsCardMatched.
     */
    fun clearCardStatus(): CDDistributeSharedData = copy(cardStatus = null)

    fun withDocument(value: Document?): CDDistributeSharedData = copy(document = value)

    /**
     * Takes a non-null FlowType, unlike most setters here, so this method cannot clear flowType.
     */
    fun withFlowType(value: FlowType): CDDistributeSharedData = copy(flowType = value)

    fun withIdNumber(value: String?): CDDistributeSharedData = copy(idNumber = value)

    fun withIsCardMatched(value: Boolean): CDDistributeSharedData = copy(isCardMatched = value)

    fun withPendingVerificationBeneficiaries(value: List<Beneficiary>?): CDDistributeSharedData =
        copy(pendingVerificationBeneficiaries = value)

    fun withPendingVerificationBeneficiaryName(value: String?): CDDistributeSharedData =
        copy(pendingVerificationBeneficiaryName = value)

    fun withResume(value: Boolean): CDDistributeSharedData = copy(resume = value)

    fun withScanType(value: ScanType?): CDDistributeSharedData = copy(scanType = value)

    fun withScannedCodeLabel(value: String?): CDDistributeSharedData =
        copy(scannedCodeLabel = value)

    /**
     * The parameter is an ArrayList, while withScanStatuses below writes the same field from any
     * List.
     */
    fun withScannedElements(value: ArrayList<ScanStatus>?): CDDistributeSharedData =
        copy(scannedElements = value)

    fun withSelectedHouseholdBeneficiaries(value: List<Beneficiary>): CDDistributeSharedData =
        copy(selectedHouseholdBeneficiaries = value)

    /**
     * The copy keeps the same HashMap instance, as data class copy is shallow. Changes made to the
     * map inside one state are seen by every state derived from it.
     */
    fun withSelectedHouseholdBeneficiariesGroup(value: HashMap<String, HouseholdBeneficiaries>?): CDDistributeSharedData =
        copy(selectedHouseholdBeneficiariesGroup = value)

    fun withSelectedHouseholdCard(value: PaymentInstrument?): CDDistributeSharedData =
        copy(selectedHouseholdCard = value)

    fun withSelectedHouseholdId(value: String?): CDDistributeSharedData =
        copy(selectedHouseholdId = value)

    fun withSelectedHouseholdName(value: String?): CDDistributeSharedData =
        copy(selectedHouseholdName = value)

    /**
     * The parameter is an ArrayList, but the stored field is typed as a read-only List.
     */
    fun withWitnesses(value: ArrayList<Witness>?): CDDistributeSharedData =
        copy(witnesses = value)

    // The names the CD view model reads and writes these fields by.
    val scanStatuses: List<ScanStatus>? get() = scannedElements
    val householdId: String? get() = selectedHouseholdId
    val householdName: String? get() = selectedHouseholdName
    val selectedBeneficiary: Beneficiary? get() = beneficiary
    val beneficiariesToChoose: List<Beneficiary> get() = selectedHouseholdBeneficiaries
    val beneficiariesByHousehold: HashMap<String, HouseholdBeneficiaries>? get() = selectedHouseholdBeneficiariesGroup
    val beneficiaryName: String? get() = pendingVerificationBeneficiaryName
    val expectedBeneficiaries: List<Beneficiary>? get() = pendingVerificationBeneficiaries
    val nextDestination: FlowType? get() = flowType

    /**
     * Gives the same answer as hasPendingVerificationBeneficiaries. For example, null gives false,
     * emptyList() gives false and a list of one beneficiary gives true.
     */
    fun hasExpectedBeneficiaries(): Boolean = hasPendingVerificationBeneficiaries()

    /** The flow the session's user chose. */
    fun initCommonData(session: UserSessionReader): CDDistributeSharedData = copy(flowType = session.flow)

    /**
     * Writes the same field as withScannedElements but accepts any List, including null.
     */
    fun withScanStatuses(value: List<ScanStatus>?): CDDistributeSharedData = copy(scannedElements = value)

    /**
     * Writes cardNumber, not scannedCodeLabel. The label is set through withScannedText, so a
     * scanned code and its shown text live in different fields.
     */
    fun withScannedCode(value: String?): CDDistributeSharedData = withCardNumber(value)

    fun withCardFound(value: Boolean): CDDistributeSharedData = withIsCardMatched(value)

    /**
     * Writes cardPaymentInstrument, the scanned card. withPaymentInstrument below writes
     * selectedHouseholdCard instead, despite the similar name.
     */
    fun withScannedCard(value: PaymentInstrument?): CDDistributeSharedData = withCardPaymentInstrument(value)

    /**
     * Writes resume, so passing true marks scanning as resumed. The default value of resume is
     * already true.
     */
    fun withInProgress(value: Boolean): CDDistributeSharedData = withResume(value)

    fun withScannedText(value: String?): CDDistributeSharedData = withScannedCodeLabel(value)

    fun withPendingBeneficiaries(value: List<Beneficiary>?): CDDistributeSharedData =
        withPendingVerificationBeneficiaries(value)

    fun withBeneficiaryName(value: String?): CDDistributeSharedData = withPendingVerificationBeneficiaryName(value)

    fun withBeneficiariesToChoose(value: List<Beneficiary>): CDDistributeSharedData =
        withSelectedHouseholdBeneficiaries(value)

    fun withBeneficiariesByHousehold(value: HashMap<String, HouseholdBeneficiaries>?): CDDistributeSharedData =
        withSelectedHouseholdBeneficiariesGroup(value)

    fun withSelectedBeneficiary(value: Beneficiary?): CDDistributeSharedData = withBeneficiary(value)

    fun withHouseholdId(value: String?): CDDistributeSharedData = withSelectedHouseholdId(value)

    fun withHouseholdName(value: String?): CDDistributeSharedData = withSelectedHouseholdName(value)

    /**
     * Writes the household's card, not cardPaymentInstrument, which withScannedCard writes.
     */
    fun withPaymentInstrument(value: PaymentInstrument?): CDDistributeSharedData = withSelectedHouseholdCard(value)

    /**
     * The scanner's clearSearch sets [resume] under this name (the ML, MZ and SY scanners' same
     * step sets withResume(true) with the label cleared): scanning resumes, and the new-collector
     * flow is left as it is.
     */
    fun withAddNewCollectorFlow(newAddNewCollectorFlow: Boolean): CDDistributeSharedData =
        withResume(newAddNewCollectorFlow)

    companion object {
        // Example: create().resume is true and isLoading is false. scannedElements, beneficiaries,
        // pendingVerificationBeneficiaries and selectedHouseholdBeneficiaries are empty lists,
        // selectedHouseholdBeneficiariesGroup is a new empty map, and the other optional fields
        // are null.
        fun create(): CDDistributeSharedData = CDDistributeSharedData()
    }
}
