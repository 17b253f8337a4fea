/*
 * Immutable state for the send/receive scanner screen, shared with generic loading and scanner
 * handling through its two interfaces. Each with* method returns a copy that changes one field, so
 * callers replace the whole state rather than mutating it.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import pl.velvenix.wfppit.data.network.BoxPiDetailError
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerState

data class SRFScannerScreenData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    override val chosenBoxNumber: String? = null,
    val heldItems: List<PaymentInstrument> = emptyList(),
    val heldBoxes: List<Box> = emptyList(),
    override val scannedPaymentInstruments: List<PaymentInstrument> = emptyList(),
    override val scannedBoxes: List<Box> = emptyList(),
    val errorCode: BoxPiDetailError? = null,
    val useNewSendAndReceiveEndpoint: Boolean = false
) : LoadingState<SRFScannerScreenData>, ScannerState<SRFScannerScreenData> {

    fun withErrorCode(errorCode: BoxPiDetailError?): SRFScannerScreenData =
        copy(errorCode = errorCode)

    /**
     * Each read builds a new copy with resume set to false and the rest of the state unchanged.
     */
    override val selection: SRFScannerScreenData
        get() = withResume(false)

    fun withHeldItems(heldItems: List<PaymentInstrument>) =
        copy(heldItems = heldItems)

    fun withHeldBoxes(heldBoxes: List<Box>) = copy(heldBoxes = heldBoxes)

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /**
     * Stores the given list as scannedBoxes, replacing any boxes scanned before. withSelectedIds
     * does the same for payment instruments.
     */
    override fun withBoxIds(boxIds: ArrayList<Box>): SRFScannerScreenData =
        copy(scannedBoxes = boxIds)

    override fun withSelectedIds(selectedIds: ArrayList<PaymentInstrument>): SRFScannerScreenData =
        copy(scannedPaymentInstruments = selectedIds)

    fun withResume(resume: Boolean): SRFScannerScreenData = copy(resume = resume)

    /**
     * Editability follows only the new-endpoint flag.
     */
    override fun isEditable(): Boolean = useNewSendAndReceiveEndpoint
}
