package pl.velvenix.wfppit.ui.common.scannerutils

import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LabelSink

/**
 * Whether a scanned box or instrument may join [state]. With a box chosen before the scan
 * (chosenBoxNumber), only that box, or an instrument packed in it, may; with none, any may.
 */
fun <T> isSelectable(state: ScannerState<T>, box: Box?, instrument: PaymentInstrument?): Boolean {
    val chosenBoxNumber = state.chosenBoxNumber ?: return true
    return if (box != null) box.number == chosenBoxNumber else instrument?.boxNumber == chosenBoxNumber
}

/**
 * Adds a scanned [box] or [instrument] to the scanned lists of this state's selection, as
 * addBoxItems and addInstruments do for a hand-over. What is already in the lists is not added again:
 * the messenger says so and the selection keeps its lists. With [referToBoxNumber] an instrument is
 * also known by the box it is packed in, so one whose box is already scanned counts as in the list.
 */
fun <T : ScannerState<T>> T.addToScannerState(
    box: Box? = null,
    instrument: PaymentInstrument? = null,
    errorSink: LabelSink,
    referToBoxNumber: Boolean
): T {
    val boxes = ArrayList(scannedBoxes)
    val instruments = ArrayList(scannedPaymentInstruments)
    val inList = when {
        box != null -> boxes.any { it.number == box.number }
        instrument != null -> instruments.any { it.barcode == instrument.barcode } ||
            (referToBoxNumber && instrument.boxNumber != null && boxes.any { it.number == instrument.boxNumber })
        else -> return selection
    }
    if (inList) {
        errorSink.showMessage(R.string.some_items_are_already_is_in_list)
        return selection
    }
    return if (box != null) {
        boxes.add(box)
        selection.withBoxIds(boxes)
    } else {
        instruments.add(instrument!!)
        selection.withSelectedIds(instruments)
    }
}
