/*
 * Holds the whole NW Syria PINs flow as one immutable value. Each with method returns a copy with
 * one field changed, so a screen moves the flow forward by replacing the state it holds. The scan
 * checks depend on scanType and the two assigned instruments: scannedCode picks the barcode the
 * current scan has to match. Several pairs of with methods write the same field under two names.
 * Nothing ties cardFound to cardInstrument, or pinFound to pinInstrument; each is set by its own
 * call.
 */
package viewstate

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * State of the NW Syria PINs flow: the scanned personal document and the beneficiary it matched,
 * the scanned household, the card and PIN assigned to that household, and the card and PIN scanned
 * against them.
 */
data class DistributionViewState(
    override val isLoading: Boolean = false,
    val flowType: FlowType? = null,
    val scanType: ScanType? = null,
    val scanStatuses: List<ScanStatus>? = emptyList(),
    val isScannerActive: Boolean = true,
    val scanMessage: String? = null,
    val document: Document? = null,
    val idNumber: String? = null,
    val beneficiaries: List<Beneficiary>? = null,
    val beneficiariesRefreshed: Boolean = false,
    val beneficiary: Beneficiary? = null,
    val beneficiaryId: String? = null,
    val householdId: String? = null,
    val membershipId: String? = null,
    val assignedCard: PaymentInstrument? = null,
    val assignedPin: PaymentInstrument? = null,
    val cardCode: String? = null,
    val cardFound: Boolean = false,
    val cardInstrument: PaymentInstrument? = null,
    val cardStatus: CardStatus? = null,
    val pinCode: String? = null,
    val pinFound: Boolean = false,
    val pinInstrument: PaymentInstrument? = null,
    val pinStatus: CardStatus? = null,
    val personalRefreshed: Boolean = false,
    val helperCodeInputLabelRes: Int? = null,
    val codeInputType: String? = null,
    val codeInputError: String? = null,
    val beneficiariesOptions: List<String> = emptyList(),
    val beneficiariesErrorMsg: String? = null,
    val beneficiaryErrorMsg: String? = null,
    val verificationMethod: Document? = null,
    val verificationMethodError: String? = null,
    val distributionResult: Boolean? = null,
) : LoadingState<DistributionViewState> {

    /** The code the scan in progress must match: the household's assigned card, or its assigned PIN. */
    val scannedCode: String?
        get() = when (scanType) {
            // For example, scanType CARD with an assigned card gives that card's barcode. With no
            // assigned card it gives null.
            ScanType.CARD -> assignedCard?.barcode
            // A null scanType, or any type other than CARD and PIN, gives null.
            ScanType.PIN -> assignedPin?.barcode
            else -> null
        }

    /** The PIN that goes with the household's card. */
    val linkedPinCode: String? get() = assignedPin?.barcode

    /** The beneficiary the scanned document matched, whose household is scanned next. */
    val selectedBeneficiary: Beneficiary? get() = beneficiary
    // selectedItem reads the same field as document, and withDocument and withSelectedItem both
    // write it.
    val selectedItem: Document? get() = document
    val documentNumber: String? get() = idNumber
    // scannedPin reads pinCode, which withPinCode and withScannedPIN both set.
    val scannedPin: String? get() = pinCode

    // Each with method returns a copy made with copy(), so every other field of the earlier state
    // carries over unchanged.
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withScanType(scanType: ScanType?) = copy(scanType = scanType)
    fun withScanStatuses(scanStatuses: List<ScanStatus>?) = copy(scanStatuses = scanStatuses)
    // withScanning and withScanningEnabled both set isScannerActive, which starts as true.
    fun withScanning(scanning: Boolean) = copy(isScannerActive = scanning)
    fun withScanningEnabled(scanning: Boolean) = copy(isScannerActive = scanning)
    fun withScanMessage(scanMessage: String?) = copy(scanMessage = scanMessage)
    fun withDocument(document: Document?) = copy(document = document)
    fun withSelectedItem(document: Document?) = copy(document = document)
    fun withPersonalIdNumber(idNumber: String?) = copy(idNumber = idNumber)
    fun withBeneficiaries(beneficiaries: List<Beneficiary>?) = copy(beneficiaries = beneficiaries)
    fun withBeneficiariesRefreshed(refreshed: Boolean) = copy(beneficiariesRefreshed = refreshed)
    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)
    fun withBeneficiaryId(beneficiaryId: String?) = copy(beneficiaryId = beneficiaryId)
    fun withHouseholdId(householdId: String?) = copy(householdId = householdId)
    // withCodeInput writes householdId, exactly as withHouseholdId does.
    fun withCodeInput(householdId: String?) = copy(householdId = householdId)
    fun withMembershipId(membershipId: String?) = copy(membershipId = membershipId)
    fun withAssignedCard(card: PaymentInstrument?) = copy(assignedCard = card)
    fun withAssignedPin(pin: PaymentInstrument?) = copy(assignedPin = pin)
    fun withCardCode(cardCode: String?) = copy(cardCode = cardCode)
    // withCardCode and withScannedCard both set cardCode.
    fun withScannedCard(cardCode: String?) = copy(cardCode = cardCode)
    fun withCardFound(found: Boolean) = copy(cardFound = found)
    fun withCardInstrument(card: PaymentInstrument?) = copy(cardInstrument = card)
    // withCardInstrument and withCardResult both set cardInstrument, and cardFound stays as it
    // was.
    fun withCardResult(card: PaymentInstrument?) = copy(cardInstrument = card)
    fun withCardStatus(status: CardStatus?) = copy(cardStatus = status)
    fun withPinCode(pinCode: String?) = copy(pinCode = pinCode)
    fun withScannedPIN(pinCode: String?) = copy(pinCode = pinCode)
    fun withPinFound(found: Boolean) = copy(pinFound = found)
    fun withPinInstrument(pin: PaymentInstrument?) = copy(pinInstrument = pin)
    // withPinInstrument and withPinResult both set pinInstrument, and pinFound stays as it was.
    fun withPinResult(pin: PaymentInstrument?) = copy(pinInstrument = pin)
    fun withPinStatus(status: CardStatus?) = copy(pinStatus = status)
    fun withPersonalRefreshed(refreshed: Boolean) = copy(personalRefreshed = refreshed)
    fun withHelperCodeInputLabelRes(resId: Int?) = copy(helperCodeInputLabelRes = resId)
    fun withCodeInputType(type: String?) = copy(codeInputType = type)
    fun withCodeInputError(error: String?) = copy(codeInputError = error)
    fun withBeneficiariesOptions(options: List<String>) = copy(beneficiariesOptions = options)
    fun withBeneficiariesErrorMsg(error: String?) = copy(beneficiariesErrorMsg = error)
    fun withBeneficiaryErrorMsg(error: String?) = copy(beneficiaryErrorMsg = error)
    fun withVerificationMethod(method: Document?) = copy(verificationMethod = method)
    fun withVerificationMethodError(error: String?) = copy(verificationMethodError = error)
    // distributionResult is null until the distribution has a result, so it can tell "not yet"
    // apart from true and false.
    fun withDistributionResult(result: Boolean?) = copy(distributionResult = result)
}
