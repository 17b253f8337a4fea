package pl.velvenix.wfppit.ui.common.scannerutils

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LabelSink

/** The barcode that names an instrument in a selection's ids. */
val PaymentInstrument.barcodeValue: String get() = barcode

/** The barcode of the box an instrument was packed in, as the box's handover names it. */
val PaymentInstrument.boxBarcodeValue: String? get() = boxNumber

/** The receiver forms the screens call: the same as [addBoxItems], [addInstruments] and [removeInstrument] on this selection. */
fun <T : ItemSelection<T>> T.addBoxItems(boxes: List<Box>, messenger: LabelSink): T = addBoxItems(this, boxes, messenger)

fun <T : ItemSelection<T>> T.addInstruments(newInstruments: List<PaymentInstrument>, messenger: LabelSink): T =
    addInstruments(this, newInstruments, messenger)

fun <T : ItemSelection<T>> T.removeInstrument(paymentInstrument: PaymentInstrument): T = removeInstrument(this, paymentInstrument)
