/*
 * Holds the whole screen state of the ML distribution flow as one immutable value: scan progress,
 * the beneficiary and household being served, the matched card, witnesses and documents. Each
 * with-method returns a copy with one field replaced, and each clear-method returns a copy with
 * one field set to null. Callers therefore build new states by chaining these calls rather than by
 * mutating. withLoading meets the LoadingState contract, so generic loading code can toggle the
 * flag without knowing the other fields.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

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
 * Lists default to empty except witnesses and backendCachedCollectors, which start as null, so
 * readers must handle null and empty separately. Data-class copy is shallow, so list and map
 * instances, including the default HashMap, are shared between a state and every copy made from
 * it.
 */
data class MLDistributeSharedData(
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

    val lastDistributionDate: Outcome<String>? = null,
): LoadingState<MLDistributeSharedData> {
    /**
     * Only the flag changes; every other field, such as scan progress or the selected beneficiary,
     * is carried over unchanged while loading is toggled on and off.
     */
    override fun withLoading(isLoading: Boolean): MLDistributeSharedData = copy(isLoading = isLoading)

    fun withScanType(scanType: ScanType?): MLDistributeSharedData = copy(scanType = scanType)

    fun withDocument(document: Document?): MLDistributeSharedData = copy(document = document)

    /**
     * Stores the given list as a read-only List. The same list instance is kept.
     */
    fun withWitnesses(witnesses: List<Witness>?): MLDistributeSharedData = copy(witnesses = witnesses)

    fun withScannedElements(scannedElements: List<ScanStatus>?): MLDistributeSharedData = copy(scannedElements = scannedElements)

    fun withIdNumber(idNumber: String?): MLDistributeSharedData = copy(idNumber = idNumber)

    fun withCardPaymentInstrument(cardPaymentInstrument: PaymentInstrument?): MLDistributeSharedData = copy(cardPaymentInstrument = cardPaymentInstrument)

    /**
     * isCardMatched is stored independently of cardPaymentInstrument and cardNumber; setting one
     * does not touch the others, so callers keep them consistent themselves.
     */
    fun withCardMatched(isCardMatched: Boolean): MLDistributeSharedData = copy(isCardMatched = isCardMatched)

    fun withCardNumber(cardNumber: String?): MLDistributeSharedData = copy(cardNumber = cardNumber)

    fun withBeneficiaryId(beneficiaryId: String?): MLDistributeSharedData = copy(beneficiaryId = beneficiaryId)

    fun withPendingVerificationBeneficiaryName(pendingVerificationBeneficiaryName: String?): MLDistributeSharedData = copy(pendingVerificationBeneficiaryName = pendingVerificationBeneficiaryName)

    fun withScannedCodeLabel(scannedCodeLabel: String?): MLDistributeSharedData = copy(scannedCodeLabel = scannedCodeLabel)

    /**
     * resume defaults to true, so a new state keeps it true until withResume(false) is applied.
     */
    fun withResume(resume: Boolean): MLDistributeSharedData = copy(resume = resume)

    fun withBeneficiaryDocument(beneficiaryDocument: BeneficiaryDocument?): MLDistributeSharedData =  copy(beneficiaryDocument = beneficiaryDocument)

    fun withLastDistributionDate(lastDistributionDate: Outcome<String>?): MLDistributeSharedData =  copy(lastDistributionDate = lastDistributionDate)

    /**
     * These three list setters accept only non-null lists, so through them a list field can be
     * emptied but never set to null; null can only come from the constructor or a direct copy.
     */
    fun withPendingVerificationBeneficiaries(pendingVerificationBeneficiaries: List<Beneficiary>): MLDistributeSharedData =  copy(pendingVerificationBeneficiaries = pendingVerificationBeneficiaries)

    fun withBeneficiaries(beneficiaries: List<Beneficiary>): MLDistributeSharedData =  copy(beneficiaries = beneficiaries)

    fun withSelectedHouseholdBeneficiaries(selectedHouseholdBeneficiaries: List<Beneficiary>): MLDistributeSharedData =  copy(selectedHouseholdBeneficiaries = selectedHouseholdBeneficiaries)

    fun withBeneficiary(beneficiary: Beneficiary?): MLDistributeSharedData =  copy(beneficiary = beneficiary)

    /**
     * cardStatus, selectedHouseholdId, selectedHouseholdName, selectedHouseholdBeneficiariesGroup
     * and selectedHouseholdCard have no with-method here; they are set through the constructor or
     * copy, and these methods only reset them to null.
     */
    fun clearCardStatus(): MLDistributeSharedData =  copy(cardStatus = null)

    fun clearSelectedHouseholdId(): MLDistributeSharedData =  copy(selectedHouseholdId = null)

    fun clearSelectedHouseholdName(): MLDistributeSharedData =  copy(selectedHouseholdName = null)

    /**
     * This sets the group map to null rather than to an empty map, so a cleared state differs from
     * a default state, which holds an empty HashMap.
     */
    fun clearSelectedHouseholdBeneficiariesGroup(): MLDistributeSharedData =  copy(selectedHouseholdBeneficiariesGroup = null)

    fun clearSelectedHouseholdCard(): MLDistributeSharedData =  copy(selectedHouseholdCard = null)
}
