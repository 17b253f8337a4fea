package pl.velvenix.wfppit.ui.common.scannerutils

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The with methods take ArrayList, unlike the List parameters of ItemSelection.
 */
interface ScannerState<T> {
    val name: String
    val isEditable: Boolean

    val boxes: List<Box>

    val instruments: List<PaymentInstrument>

    val selection: T

    fun withSelectedIds(ids: ArrayList<String>): T

    fun withBoxIds(ids: ArrayList<String>): T
}
