package pl.velvenix.wfppit.ui.teldatix.addcards

import pl.velvenix.wfppit.data.network.BoxPiDetailError
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import extensions.withScannedItem
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerState

/**
 * Scanner screen state; name, instruments and boxes expose chosenBoxNumber and the scanned lists,
 * while the held and local lists stay separate.
 */
data class AddReturnData(
    override val isLoading: Boolean = false,
    val resume: Boolean = false,
    val scannedCodeLabel: String? = null,
    override val chosenBoxNumber: String? = null,
    val heldItems: List<PaymentInstrument> = emptyList(),
    val heldBoxes: List<Box> = emptyList(),
    override val scannedPaymentInstruments: List<PaymentInstrument> = emptyList(),
    override val scannedBoxes: List<Box> = emptyList(),
    val errorCode: BoxPiDetailError? = null,
    val useNewSendAndReceiveEndpoint: Boolean = false,
    val actionType: ScannerActionType? = null,
    val showConflictOccurredDialog: Boolean = false,
    val itemToReturn: PaymentInstrument? = null,
    val conflictItemsIds: List<String> = emptyList(),
    val localUndistributedPIs: List<PaymentInstrument> = emptyList(),
    val localDistributedPIs: List<PaymentInstrument> = emptyList(),
    val localPIs: List<PaymentInstrument> = emptyList(),
    val startScanning: Boolean = false,
    val selected: Selected? = null,
    val selectingBox: Boolean = false,
    val errorText: String? = null,
    val errorContainsDetails: Boolean = false,
    val flowType: FlowType? = null
) : LoadingState<AddReturnData>, ScannerState<AddReturnData> {

    /**
     * The selection is this state with resume cleared, so the resume flag never carries over into
     * it.
     */
    override val selection: AddReturnData get() {
        return withResume(false)
    }

    fun withResume(resume: Boolean): AddReturnData {
        return copy(resume = resume)
    }

    val name: String?
        get() = chosenBoxNumber

    val instruments: List<PaymentInstrument>
        get() = scannedPaymentInstruments

    val boxes: List<Box>
        get() = scannedBoxes

    /**
     * Editing is allowed only when useNewSendAndReceiveEndpoint is true.
     */
    override fun isEditable(): Boolean {
        return useNewSendAndReceiveEndpoint
    }

    /**
     * This replaces only the scanned list that backs instruments; the held and local lists are not
     * touched.
     */
    fun withInstruments(items: List<PaymentInstrument>): AddReturnData {
        return copy(scannedPaymentInstruments = items)
    }

    fun withBoxes(boxes: List<Box>): AddReturnData {
        return copy(scannedBoxes = boxes)
    }

    override fun withBoxIds(boxIds: ArrayList<Box>): AddReturnData = withBoxes(boxIds)

    override fun withSelectedIds(selectedIds: ArrayList<PaymentInstrument>): AddReturnData = withInstruments(selectedIds)

    /**
     * This sets only showConflictOccurredDialog; useNewSendAndReceiveEndpoint is left unchanged.
     */
    fun withUseNewSendAndReceiveEndpoint(showConflictOccurredDialog: Boolean): AddReturnData {
        return copy(showConflictOccurredDialog = showConflictOccurredDialog)
    }

    fun withConflictItems(conflictItems: List<String>): AddReturnData {
        return copy(conflictItemsIds = conflictItems)
    }

    override fun withLoading(loading: Boolean): AddReturnData {
        return copy(isLoading = loading)
    }

    /** The site's cards ready for distribution, among which a box's or card's return or site change is looked up. */
    val availablePaymentInstruments: List<PaymentInstrument>
        get() = localUndistributedPIs

    fun withStartScanning(startScanning: Boolean): AddReturnData = copy(startScanning = startScanning)

    /** A card scanned again is the conflict the screen asks about (itemToReturn). */
    fun withDuplicateWarning(showConflictOccurredDialog: Boolean): AddReturnData = copy(showConflictOccurredDialog = showConflictOccurredDialog)

    /** Adds the card the user confirmed in the conflict dialog to the scanned cards, as a scan does. */
    fun withItemToReturn(itemToReturn: PaymentInstrument, errorSink: LabelSink, useNewSendAndReceiveEndpoint: Boolean): AddReturnData =
        withScannedItem(paymentInstrument = itemToReturn, errorSink = errorSink, isCameraScan = useNewSendAndReceiveEndpoint)

    /** Keeps a text message in the state, with whether it carries error details. */
    fun withErrorSink(text: String, containsDetails: Boolean): AddReturnData =
        copy(errorText = text, errorContainsDetails = containsDetails)

    /**
     * Records [scannedCards] as the scanned cards of [state], and the box [state] has selected among its scanned boxes
     * unless a box of that number is there already.
     */
    fun recordTimestampState(scannedCards: List<PaymentInstrument>, state: AddReturnData): AddReturnData {
        val box = state.selected?.box
        val boxes = if (box == null || state.scannedBoxes.any { it.number == box.number }) state.scannedBoxes else state.scannedBoxes + box
        return state.copy(scannedPaymentInstruments = scannedCards, scannedBoxes = boxes)
    }
}
