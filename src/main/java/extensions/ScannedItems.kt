package extensions

import org.joda.time.DateTime
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerState
import pl.velvenix.wfppit.ui.common.scannerutils.addToScannerState
import validation.isValidFor

/** Whether the box may still be handed on at [time]: its first card, by which the scanners judge a box's expiry, is valid then. */
fun Box.isAvailableAt(time: DateTime): Boolean = paymentInstruments.firstOrNull()?.isValidFor(time) != false

/**
 * Adds a scanned box or card to this state's scanned lists, as [addToScannerState] does; a camera scan also knows a
 * card by the box it is packed in.
 */
fun <T : ScannerState<T>> T.withScannedItem(
    box: Box? = null,
    paymentInstrument: PaymentInstrument? = null,
    errorSink: LabelSink,
    isCameraScan: Boolean
): T = addToScannerState(box = box, instrument = paymentInstrument, errorSink = errorSink, referToBoxNumber = isCameraScan)
