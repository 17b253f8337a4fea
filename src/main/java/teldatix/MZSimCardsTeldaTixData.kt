/*
 * Holds the screen state for a beneficiary, card, document, scan and witness flow, plus a loading
 * flag for LoadingState. Every change goes through a with method that returns a copy, so callers
 * must keep the returned instance; the receiver is left unchanged. Several methods only forward to
 * another setter, so two names can write the same field.
 */
package teldatix

import app.payment.Outcome
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * All fields are optional or defaulted, so an instance built with no arguments is not loading,
 * resumed, unmatched, and has empty scan and beneficiary lists.
 */
data class MZSimCardsTeldaTixData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val beneficiaryId: String? = null,
    val idNumber: String? = null,
    val witnesses: List<Witness>? = null,
    val cardPaymentInstrument: PaymentInstrument? = null,
    val isCardMatched: Boolean = false,
    val cardNumber: String? = null,
    val document: Document? = null,
    val beneficiaryDocument: BeneficiaryDocument? = null,
    val flowType: FlowType? = null,
    val scanType: ScanType? = null,
    val scannedElements: List<ScanStatus>? = emptyList(),
    val beneficiaries: List<Beneficiary>? = emptyList(),
    val selectedHouseholdId: String? = null,
    val beneficiary: Beneficiary? = null,
    val lastDistributionDate: Outcome<String>? = null,
    /** The text of the search-by screen's last search. */
    val searchQuery: String? = null,
) : LoadingState<MZSimCardsTeldaTixData> {
    /**
     * Satisfies LoadingState by copying with only the loading flag changed, so every other field
     * survives a loading toggle.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    fun withBeneficiary(selected: Beneficiary?) = copy(beneficiary = selected)
    fun withBeneficiaryDocument(value: BeneficiaryDocument?) = copy(beneficiaryDocument = value)
    fun withBeneficiaryId(value: String?) = copy(beneficiaryId = value)
    fun withCardNumber(value: String?) = copy(cardNumber = value)
    fun withCardPaymentInstrument(value: PaymentInstrument?) = copy(cardPaymentInstrument = value)
    fun withDocument(value: Document?) = copy(document = value)
    fun withIdNumber(value: String?) = copy(idNumber = value)
    fun withIsCardMatched(value: Boolean) = copy(isCardMatched = value)
    /**
     * Alias for withIsCardMatched; both write isCardMatched.
     */
    fun withCardMatched(value: Boolean) = withIsCardMatched(value)
    fun withLastDistributionDate(value: Outcome<String>?) = copy(lastDistributionDate = value)
    fun withResume(value: Boolean) = copy(resume = value)
    fun withScanType(value: ScanType?) = copy(scanType = value)
    fun withScannedCodeLabel(value: String?) = copy(scannedCodeLabel = value)
    /**
     * Passing null here differs from the default, which is an empty list.
     */
    fun withScannedElements(value: List<ScanStatus>?) = copy(scannedElements = value)
    /**
     * The parameter accepts only an ArrayList, though the field is typed as any List.
     */
    fun withWitnesses(value: ArrayList<Witness>?) = copy(witnesses = value)

    /**
     * Writes scannedCodeLabel through withScannedCodeLabel.
     */
    fun withScannedCode(value: String?) = withScannedCodeLabel(value)
    /**
     * Writes cardPaymentInstrument through withCardPaymentInstrument.
     */
    fun withPaymentInstrument(value: PaymentInstrument?) = withCardPaymentInstrument(value)
    /**
     * Writes isCardMatched, the same field as withCardMatched and withIsCardMatched.
     */
    fun withValidated(value: Boolean) = withIsCardMatched(value)
    fun withFlowType(value: FlowType?) = copy(flowType = value)
    /**
     * As with scannedElements, null here is a separate state from the default empty list.
     */
    fun withBeneficiaries(value: List<Beneficiary>?) = copy(beneficiaries = value)
    /** The state keeps no error message (errors go to the view model's error sink): a clear leaves it as it is. */
    fun withErrorMessage(value: String?) = this
}
