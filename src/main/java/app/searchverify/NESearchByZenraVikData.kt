/*
 * Holds the state of a beneficiary search-and-verify screen as one immutable value: each
 * with-method returns a copy with a single field replaced and leaves the receiver untouched. It
 * implements LoadingState, so the loading flag is toggled through withLoading in the same
 * copy-based way as the other fields. Fields with no with-method here, such as idNumber,
 * beneficiaries, pendingVerificationBeneficiaryName or selectedHouseholdName, can only be set
 * through the constructor or copy.
 */
package app.searchverify

import app.household.HouseholdBeneficiaries
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Nullable lists default to empty rather than null, so null appears only when a caller passes it,
 * while selectedHouseholdBeneficiaries can never be null. The HashMap default is built anew for
 * each construction, but copy is shallow, so every copy derived from one instance shares that same
 * mutable map.
 */
data class NESearchByZenraVikData(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannedCodeLabel: String? = null,
        val beneficiary: Beneficiary? = null,
        val beneficiaryId: String? = null,
        val idNumber: String? = null,
        val beneficiaries: List<Beneficiary>? = emptyList(),
        val beneficiaryDocument: BeneficiaryDocument? = null,
        val selectedHouseholdId: String? = null,
        val pendingVerificationBeneficiaries: List<Beneficiary>? = emptyList(),
        val selectedHouseholdBeneficiaries: List<Beneficiary> = emptyList(),
        val witnesses: List<Witness>? = null,
        val cardPaymentInstrument: PaymentInstrument? = null,
        val document: Document? = null,
        val pendingVerificationBeneficiaryName: String? = null,
        val selectedHouseholdBeneficiariesGroup: HashMap<String, HouseholdBeneficiaries>? = HashMap(),
        val selectedHouseholdCard: PaymentInstrument? = null,
        val selectedHouseholdName: String? = null,
        val scannedElements: List<ScanStatus>? = listOf(),
        val cardNumber: String? = null,
        val isCardMatched: Boolean = false,
        val scanType: ScanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
) : LoadingState<NESearchByZenraVikData> {
    companion object {
        /**
         * Returns an instance with every default: not loading, resume true, isCardMatched false
         * and document scan as the scan type.
         */
        fun create() = NESearchByZenraVikData()
    }

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)

    fun withBeneficiaryDocument(document: BeneficiaryDocument?) = copy(beneficiaryDocument = document)

    fun withBeneficiaryId(beneficiaryId: String?) = copy(beneficiaryId = beneficiaryId)

    fun withCardNumber(cardNumber: String?) = copy(cardNumber = cardNumber)

    fun withCardPaymentInstrument(instrument: PaymentInstrument?) = copy(cardPaymentInstrument = instrument)
    /**
     * Sets the distribution Document, which is a separate field from beneficiaryDocument, the
     * field that withBeneficiaryDocument sets.
     */
    fun withDocument(document: Document?) = copy(document = document)

    fun withCardMatched(isCardMatched: Boolean) = copy(isCardMatched = isCardMatched)

    fun withResume(resume: Boolean) = copy(resume = resume)

    fun withScanType(scanType: ScanType) = copy(scanType = scanType)

    /**
     * Accepts only an ArrayList or null even though the field is a List; passing null replaces the
     * empty default with null.
     */
    fun withScannedElements(scannedElements: ArrayList<ScanStatus>?) = copy(scannedElements = scannedElements)

    fun withSelectedHouseholdBeneficiaries(selectedHouseholdBeneficiaries: List<Beneficiary>) = copy(selectedHouseholdBeneficiaries = selectedHouseholdBeneficiaries)

    fun withSelectedHouseholdCard(instrument: PaymentInstrument?) = copy(selectedHouseholdCard = instrument)

    fun withSelectedHouseholdId(selectedHouseholdId: String?) = copy(selectedHouseholdId = selectedHouseholdId)

    fun withWitnesses(witnesses: List<Witness>?) = copy(witnesses = witnesses)
}
