/*
 * Describes a selection of ids, payment instruments, removed ids, handovers and barcodes, where
 * each with method takes a replacement list and returns the implementing type T, so updates can be
 * chained.
 */
package pl.velvenix.wfppit.ui.common.scannerutils

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import app.sendreceive.BoxHandoverable

interface ItemSelection<T> {
    val ids: List<String>
    val instruments: List<PaymentInstrument>
    val selectedIds: List<String>
    val removedIds: List<String>
    val handovers: List<BoxHandoverable>
    val barcodes: List<String>

    fun withInstruments(instruments: List<PaymentInstrument>): T

    fun withSelectedIds(ids: List<String>): T

    fun withIds(ids: List<String>): T

    fun withRemovedIds(ids: List<String>): T

    fun withHandovers(handovers: List<BoxHandoverable>): T
}
