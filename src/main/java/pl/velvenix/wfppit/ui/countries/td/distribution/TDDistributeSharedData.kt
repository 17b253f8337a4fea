/*
 * Holds the state shared by the distribution screens: beneficiary and household selection,
 * identity document, card data, witnesses, scan progress and a loading flag. All fields are
 * read-only, and every with or reset method returns a copy with one field replaced, leaving the
 * receiver as it was. The loading flag changes through the LoadingState contract's withLoading. A
 * few read-only properties expose existing fields under other names.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import app.payment.Collector
import app.payment.Outcome
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Most nullable lists default to empty rather than null, but the with methods accept null, so
 * readers must handle both; only selectedHouseholdBeneficiaries is non-null.
 */
data class TDDistributeSharedData(
    override val isLoading: Boolean = false,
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
    val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>>? = HashMap(),
    val selectedHouseholdCard: PaymentInstrument? = null,

    val beneficiary: Beneficiary? = null,
    val lastDistributionDate: Outcome<String>? = null
) : LoadingState<TDDistributeSharedData> {
    /**
     * Copies with only isLoading changed; data class copies are shallow, so lists and the
     * household map are shared with the previous state.
     */
    override fun withLoading(isLoading: Boolean): TDDistributeSharedData =
        copy(isLoading = isLoading)

    /**
     * True only for a non-null, non-empty list; both null and emptyList() give false.
     */
    fun hasPendingVerificationBeneficiaries() = !pendingVerificationBeneficiaries.isNullOrEmpty()

    /**
     * A getter with no backing field, so it is recomputed on each read and takes no part in equals
     * or copy.
     */
    val hasPendingVerificationBeneficiaries: Boolean get() = hasPendingVerificationBeneficiaries()

    fun withBeneficiaries(beneficiaries: List<Beneficiary>?) = copy(beneficiaries = beneficiaries )
    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary )

    fun withResume(resume: Boolean) = copy(resume = resume)

    fun withScannedCodeLabel(scannedCodeLabel: String?) = copy(scannedCodeLabel = scannedCodeLabel)

    fun withBeneficiaryId(beneficiaryId: String?) = copy(beneficiaryId = beneficiaryId)

    fun withSelectedHouseholdId(householdId: String?) = copy(selectedHouseholdId = householdId)

    fun withSelectedHouseholdBeneficiaries(selectedHouseholdBeneficiaries: List<Beneficiary>) = copy(selectedHouseholdBeneficiaries = selectedHouseholdBeneficiaries)

    fun withIdNumber(idNumber: String?) = copy(idNumber = idNumber)

    /**
     * The ArrayList instance itself is stored, so later changes made through the caller's
     * reference show in this state.
     */
    fun withWitnesses(witnesses: ArrayList<Witness>?) = copy(witnesses = witnesses)

    fun withCardPaymentInstrument(cardPaymentInstrument: PaymentInstrument?) =
        copy(cardPaymentInstrument = cardPaymentInstrument)

    /**
     * Clears only cardStatus; card number, match flag and payment instrument keep their values.
     */
    fun reset() = copy(cardStatus = null)
    /**
     * Clears only lastDistributionDate; every other field carries over unchanged.
     */
    fun resetAll() = copy(lastDistributionDate = null)
    /**
     * Clears only selectedHouseholdName; household id, members, group and card stay set.
     */
    fun resetFlow() = copy(selectedHouseholdName = null)

    fun withPendingVerificationBeneficiaries(beneficiaries: List<Beneficiary>?) =
        copy(pendingVerificationBeneficiaries = beneficiaries)

    fun withCardNumber(cardNumber: String?) =
        copy(cardNumber = cardNumber)


    fun withDocument(document: Document?) =
        copy(document = document)

    fun withCardMatched(isCardMatched: Boolean) =
        copy(isCardMatched = isCardMatched)

    /**
     * Passing null replaces the empty default with null, so readers need a null-or-empty check.
     */
    fun withScannedElements(scannedElements: List<ScanStatus>?) = copy(scannedElements = scannedElements)
    fun withScanType(scanType: ScanType?) = copy(scanType = scanType)

    fun withSelectedHouseholdCard(paymentInstrument: PaymentInstrument?) = copy(selectedHouseholdCard = paymentInstrument)

    fun withPendingVerificationBeneficiaryName(beneficiaryName: String?) = copy(pendingVerificationBeneficiaryName = beneficiaryName)

    fun withBeneficiaryDocument(beneficiaryDocument: BeneficiaryDocument?) = copy(beneficiaryDocument = beneficiaryDocument)

    /**
     * The map is stored by reference; as a mutable HashMap, changes made to it later appear in
     * every state that shares it.
     */
    fun withSelectedHouseholdBeneficiariesGroup(hashMap: HashMap<String, List<Beneficiary>>?) = copy(selectedHouseholdBeneficiariesGroup = hashMap)

    fun withSelectedHouseholdName(householdName: String?) = copy(selectedHouseholdName = householdName)

    /** The household's card, under the name the view model sets it by. */
    fun withHouseholdPaymentInstrument(paymentInstrument: PaymentInstrument?) = withSelectedHouseholdCard(paymentInstrument)

    /** The members of the selected household. */
    val householdBeneficiaries: List<Beneficiary> get() = selectedHouseholdBeneficiaries

    /** The flow type decides which screens follow the beneficiary's identification. */
    val scanSequence: FlowType? get() = flowType

}
