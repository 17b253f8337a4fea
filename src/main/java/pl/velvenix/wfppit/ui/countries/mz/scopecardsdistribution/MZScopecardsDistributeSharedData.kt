/*
 * Holds one immutable snapshot of the shared state for the scope-card distribution flow, covering
 * the household, beneficiary, card, document, scan and witness data. Every with- or clear- method
 * returns a new instance through the data class copy(), changing exactly one field and leaving
 * this instance untouched. Callers chain these calls and assign the final result back to the view
 * model's value, so the chain's result is the only state that takes effect. withLoading meets the
 * LoadingState contract, and hasPendingVerificationBeneficiaries is the one query used to choose a
 * navigation branch.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import app.payment.Collector
import app.payment.Outcome
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryAdditionalInfo
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Most list fields default to an empty list, but witnesses and backendCachedCollectors default to
 * null. selectedHouseholdBeneficiaries is the only list that can never be null.
 */
data class MZScopecardsDistributeSharedData(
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
    val scannedElements: List<ScanStatus>? = listOf(),
    val beneficiaries: List<Beneficiary>? = listOf(),
    val pendingVerificationBeneficiaries: List<Beneficiary>? = listOf(),
    val pendingVerificationBeneficiaryName: String? = null,
    val backendCachedCollectors: List<Collector>? = null,
    val selectedHouseholdId: String? = null,
    val selectedHouseholdName: String? = null,
    val selectedHouseholdBeneficiaries: List<Beneficiary> = emptyList(),
    val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>>? = HashMap(),
    val selectedHouseholdCard: PaymentInstrument? = null,
    val beneficiary: Beneficiary? = null,
    val lastDistributionDate: Outcome<String>? = null
) : LoadingState<MZScopecardsDistributeSharedData> {

    /**
     * Treats a null list and an empty list the same way, so both give false; it returns true only
     * when at least one beneficiary is present. ModifyIdClickListener combines this with the
     * pending-verification configuration flag to pick the next screen.
     */
    fun hasPendingVerificationBeneficiaries(): Boolean {
        return !pendingVerificationBeneficiaries.isNullOrEmpty()
    }

    /**
     * Implements LoadingState, so generic loading handling can flip isLoading while every other
     * field carries over unchanged.
     */
    override fun withLoading(loading: Boolean): MZScopecardsDistributeSharedData {
        return copy(isLoading = loading)
    }

    fun withBeneficiaryId(beneficiaryId: String?): MZScopecardsDistributeSharedData {
        return this.copy(beneficiaryId = beneficiaryId)
    }

    /**
     * Passing null clears the beneficiary; there is no separate clear method for it.
     */
    fun withBeneficiary(beneficiary: Beneficiary?): MZScopecardsDistributeSharedData {
        return this.copy(beneficiary = beneficiary)
    }

    fun withBeneficiaries(beneficiaries: List<Beneficiary>?): MZScopecardsDistributeSharedData {
        return this.copy(beneficiaries = beneficiaries)
    }

    fun withPendingVerificationBeneficiaries(beneficiaries: List<Beneficiary>?): MZScopecardsDistributeSharedData {
        return this.copy(pendingVerificationBeneficiaries = beneficiaries)
    }

    fun withPendingVerificationBeneficiaryName(name: String?): MZScopecardsDistributeSharedData {
        return this.copy(pendingVerificationBeneficiaryName = name)
    }

    fun withSelectedHouseholdId(householdId: String?): MZScopecardsDistributeSharedData {
        return this.copy(selectedHouseholdId = householdId)
    }

    fun withSelectedHouseholdCard(card: PaymentInstrument?): MZScopecardsDistributeSharedData {
        return this.copy(selectedHouseholdCard = card)
    }

    fun withSelectedHouseholdBeneficiaries(beneficiaries: List<Beneficiary>): MZScopecardsDistributeSharedData {
        return this.copy(selectedHouseholdBeneficiaries = beneficiaries)
    }

    /**
     * copy() keeps the given HashMap reference, so later changes to that map are visible through
     * this state as well.
     */
    fun withSelectedHouseholdBeneficiariesGroup(beneficiary: HashMap<String, List<Beneficiary>>?): MZScopecardsDistributeSharedData {
        return this.copy(selectedHouseholdBeneficiariesGroup = beneficiary)
    }

    fun withCardPaymentInstrument(cardPaymentInstrument: PaymentInstrument?): MZScopecardsDistributeSharedData {
        return this.copy(cardPaymentInstrument = cardPaymentInstrument)
    }

    fun withIdNumber(idNumber: String?): MZScopecardsDistributeSharedData {
        return this.copy(idNumber = idNumber)
    }

    fun withCardNumber(cardNumber: String?): MZScopecardsDistributeSharedData {
        return this.copy(cardNumber = cardNumber)
    }

    fun withBeneficiaryDocument(beneficiaryDocument: BeneficiaryDocument?): MZScopecardsDistributeSharedData {
        return this.copy(beneficiaryDocument = beneficiaryDocument)
    }

    fun withCardMatched(isCardMatched: Boolean): MZScopecardsDistributeSharedData {
        return this.copy(isCardMatched = isCardMatched)
    }

    /**
     * Gives exactly the same result as withDocument and only offers a second name for the same
     * update.
     */
    fun withSelectedDocument(document: Document?): MZScopecardsDistributeSharedData = withDocument(document)

    fun withDocument(document: Document?): MZScopecardsDistributeSharedData {
        return copy(document = document)
    }

    fun withResume(resume: Boolean): MZScopecardsDistributeSharedData {
        return this.copy(resume = resume)
    }

    fun withScanType(scanType: ScanType?): MZScopecardsDistributeSharedData {
        return this.copy(scanType = scanType)
    }

    fun withScannedElements(scannedElements: List<ScanStatus>?): MZScopecardsDistributeSharedData {
        return this.copy(scannedElements = scannedElements)
    }

    fun withScannedCodeLabel(scannedCodeLabel: String?): MZScopecardsDistributeSharedData {
        return this.copy(scannedCodeLabel = scannedCodeLabel)
    }

    /**
     * Takes an ArrayList but stores it in a List-typed field, so any List passed through copy()
     * directly is accepted there.
     */
    fun withWitnesses(witnesses: ArrayList<Witness>?): MZScopecardsDistributeSharedData {
        return this.copy(witnesses = witnesses)
    }

    /**
     * cardStatus has no with-method in this class, so here it can only be reset to null.
     */
    fun clearCardStatus(): MZScopecardsDistributeSharedData {
        return this.copy(cardStatus = null)
    }

    /**
     * selectedHouseholdName has no setter here either, only this reset to null.
     */
    fun clearSelectedHouseholdName(): MZScopecardsDistributeSharedData {
        return this.copy(selectedHouseholdName = null)
    }

    /**
     * Resets lastDistributionDate, which holds a whole Outcome rather than a bare string, back to
     * null.
     */
    fun clearLastDistributionDate(): MZScopecardsDistributeSharedData {
        return this.copy(lastDistributionDate = null)
    }
}
