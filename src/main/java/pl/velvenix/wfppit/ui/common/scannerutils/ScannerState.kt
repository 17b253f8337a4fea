package pl.velvenix.wfppit.ui.common.scannerutils

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The with methods take ArrayList, unlike the List parameters of ItemSelection, and replace the scanned boxes or
 * instruments outright.
 */
interface ScannerState<T> {
    val chosenBoxNumber: String?
    fun isEditable(): Boolean

    val scannedBoxes: List<Box>

    val scannedPaymentInstruments: List<PaymentInstrument>

    val selection: T

    fun withSelectedIds(selectedIds: ArrayList<PaymentInstrument>): T

    fun withBoxIds(boxIds: ArrayList<Box>): T
}
