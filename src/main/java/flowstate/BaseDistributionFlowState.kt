package flowstate

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * State of the NW Syria cards flow: the scanned document and the beneficiary it matched, the
 * household scanned after it, and the household's card.
 */
data class BaseDistributionFlowState(
    override val isLoading: Boolean = false,
    val flow: FlowType? = null,
    val scanType: ScanType? = null,
    val scanStatuses: List<ScanStatus>? = emptyList(),
    val barcode: String? = null,
    val found: Boolean = false,
    val searchText: String? = null,
    val document: Document? = null,
    val idNumber: String? = null,
    val beneficiaries: List<Beneficiary>? = null,
    val beneficiary: Beneficiary? = null,
    val beneficiaryId: String? = null,
    val householdId: String? = null,
    val householdNumber: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
) : LoadingState<BaseDistributionFlowState> {

    /** The household's own card: a scanned card is checked against its barcode. */
    val lastBarcode: String get() = paymentInstrument?.barcode.orEmpty()

    /** The beneficiary the scanned document matched, whose household is scanned next and who gets the card. */
    val householdBeneficiary: Beneficiary? get() = beneficiary
    val selectedBeneficiary: Beneficiary? get() = beneficiary

    /** The household the distribution is recorded for. */
    val remoteDocumentId: String? get() = householdId

    /** The scanner takes codes while the flow waits for one (startLoading), and shows the label of the code it took. */
    val isScanning: Boolean get() = isLoading
    val code: String? get() = searchText

    /** What the beneficiary and confirmation screens show: the flow, the scanned ID and household, the document. */
    val flowType: FlowType? get() = flow
    val documentNumber: String? get() = idNumber
    val batchNumber: String? get() = householdNumber
    val householdName: String? get() = beneficiary?.householdMembership?.firstOrNull()?.householdName
    val selectedDocument: Document? get() = document
    val witnesses: Document? get() = document

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withBarcode(barcode: String?) = copy(barcode = barcode)
    fun withFound(found: Boolean) = copy(found = found)
    fun withPaymentInstrument(paymentInstrument: PaymentInstrument?) = copy(paymentInstrument = paymentInstrument)
    fun withScanStatuses(scanStatuses: List<ScanStatus>?) = copy(scanStatuses = scanStatuses)
    fun withDocument(document: Document?) = copy(document = document)
    fun withSearchText(searchText: String?) = copy(searchText = searchText)
}
