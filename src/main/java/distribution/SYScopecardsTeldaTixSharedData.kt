/*
 * Keeps the state of a scanning and card distribution flow as one immutable data class, covering
 * the scanned code, card, document, household and beneficiary fields. It takes part in
 * LoadingState through the loading flag, and every change goes through copy. A caller must keep
 * the returned copy, because the original value never changes.
 */
package distribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * State shared across the distribution flow; each with* helper returns an updated copy and leaves
 * this instance unchanged.
 */
data class SYScopecardsTeldaTixSharedData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val beneficiaryId: String? = null,
    val idNumber: String? = null,
    val cardPaymentInstrument: PaymentInstrument? = null,
    val isCardMatched: Boolean = false,
    val cardStatus: CardStatus? = null,
    val cardNumber: String? = null,
    val document: Document? = null,
    val flowType: FlowType? = null,
    val scanType: ScanType? = null,
    val scannedElements: List<ScanStatus>? = listOf(),
    val beneficiaries: List<Beneficiary>? = listOf(),
    val selectedHouseholdId: String? = null,
    val selectedHouseholdName: String? = null,
    val selectedHouseholdCard: PaymentInstrument? = null,
    val beneficiary: Beneficiary? = null,
    val idType: String? = null,
    val cardDetails: PaymentInstrument? = null,
    val matchedItems: List<PaymentInstrument> = listOf(),
    val selectedHousehold: String? = null,
    val householdMembers: List<Beneficiary>? = null,
    val pendingVerificationBeneficiaries: List<Beneficiary>? = listOf()
) : LoadingState<SYScopecardsTeldaTixSharedData> {

    /**
     * Null and an empty list both count as no pending beneficiaries.
     */
    fun hasPendingVerificationBeneficiaries(): Boolean =
        !this.pendingVerificationBeneficiaries.isNullOrEmpty()

    /**
     * Changes only isLoading; all other fields carry over.
     */
    override fun withLoading(loading: Boolean) = this.copy(isLoading = loading)

    /**
     * Sets only the card number; cardDetails and cardPaymentInstrument keep their old values.
     */
    fun withCardNumber(number: String?) = this.copy(cardNumber = number)

    fun withCardPaymentInstrument(cpi: PaymentInstrument?) =
        this.copy(cardPaymentInstrument = cpi)

    fun withDocument(newDocument: Document?) = this.copy(document = newDocument)

    /**
     * Sets only the match flag, so a caller that also has a matched instrument must store it
     * separately.
     */
    fun withCardMatched(matched: Boolean) = this.copy(isCardMatched = matched)

    fun withResume(newResume: Boolean) = this.copy(resume = newResume)

    /**
     * Changing the scan type does not clear scannedElements or scannedCodeLabel from an earlier
     * scan.
     */
    fun withScanType(type: ScanType?) = this.copy(scanType = type)

    fun withScannedCodeLabel(label: String?) = this.copy(scannedCodeLabel = label)

    /**
     * Passing null stores null, which differs from the empty-list default for callers that check
     * for null.
     */
    fun withScannedElements(elements: List<ScanStatus>?) = this.copy(scannedElements = elements)

    /**
     * Sets only the id; selectedHouseholdName, selectedHouseholdCard and selectedHousehold keep
     * their previous values.
     */
    fun withSelectedHouseholdId(id: String?) = this.copy(selectedHouseholdId = id)
}
