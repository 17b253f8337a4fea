/*
 * Updates an ItemSelection when boxes or payment instruments are scanned in or an instrument is
 * taken out. Each function copies the selection's lists into mutable sets, which drops duplicates
 * while keeping insertion order, edits them, and writes them back through a chain of with calls
 * that returns the new T. BoxHandoverable objects are handled differently: addInstruments and
 * removeInstrument change their excludedItemsBarcodes lists in place.
 */
package pl.velvenix.wfppit.ui.common.scannerutils

import extensions.showMessage
import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.utils.DateFormats
import app.sendreceive.BoxHandoverable

/**
 * [itemSelection] - Current item selection that's check items will be added.
 * [boxes] - Boxes, which items will be added to selection
 */
fun <T : ItemSelection<T>> addBoxItems(
    itemSelection: T,
    boxes: List<Box>,
    messenger: LabelSink
): T {
    val instruments = itemSelection.instruments.toMutableSet()
    val selectedIds = itemSelection.selectedIds.toMutableSet()
    val handovers = itemSelection.handovers.toMutableSet()
    val removedIds = itemSelection.removedIds.toMutableSet()

    val newInstruments = ArrayList<PaymentInstrument>()
    boxes.forEach { box ->
        newInstruments.addAll(box.paymentInstruments)
    }

    // Computed once, so every handover created by this call carries the same timestamp.
    val now = DateFormats.formatIsoDateTime(DateTime())
    // Boxes are added only when none of the boxes' instruments is already selected,
    // which always holds for an empty selection. Otherwise only the message is shown and the
    // selection is returned unchanged.
    if (newInstruments.none { it in instruments }) {
        instruments.addAll(newInstruments)
        selectedIds.addAll(boxes.map { it.number })
        handovers.addAll(boxes.map { box ->
            BoxHandoverable(
                boxBarcodeValue = box.number,
                date = now,
                excludedItemsBarcodes = mutableListOf()
            )
        })
        // An instrument that was marked removed earlier and comes back with its box is no longer
        // listed as removed.
        removedIds.removeAll(newInstruments.map { it.barcodeValue })
    } else {
        messenger.showMessage(R.string.some_items_are_already_is_in_list)
    }

    return itemSelection
        .withInstruments(instruments.toList())
        .withSelectedIds(selectedIds.toList())
        .withHandovers(handovers.toList())
        .withRemovedIds(removedIds.toList())
}

/**
 * [itemSelection] - Current item selection that's check items will be added.
 * [newInstruments] - Payment instruments, which items will be added to selection
 */
fun <T : ItemSelection<T>> addInstruments(
    itemSelection: T,
    newInstruments: List<PaymentInstrument>,
    messenger: LabelSink
): T {
    val instruments = itemSelection.instruments.toMutableSet()
    val selectedIds = itemSelection.selectedIds.toMutableSet()
    val ids = itemSelection.ids.toMutableSet()
    val removedIds = itemSelection.removedIds.toMutableSet()

    // Unlike addBoxItems, a repeat only shows the message; the instruments are still added, and
    // the set keeps a single copy of any that were already present.
    if (newInstruments.any { it in instruments }) {
        messenger.showMessage(R.string.some_items_are_already_is_in_list)
    }
    instruments.addAll(newInstruments)
    // Instruments whose box number is already in selectedIds are covered by that box and get no id
    // of their own; for example, with box B1 selected, an instrument P7 from box B1 adds nothing
    // to selectedIds or ids.
    val newIds = newInstruments
        .filter { it.boxBarcodeValue !in selectedIds }
        .map { it.barcodeValue }
    selectedIds.addAll(newIds)
    ids.addAll(newIds)
    removedIds.removeAll(newInstruments.map { it.barcodeValue })
    // Clears the new barcodes from every handover's exclusion list, so an instrument that was
    // excluded from its box earlier counts as part of it again.
    itemSelection.handovers.forEach { it.excludedItemsBarcodes.removeAll(newInstruments.map { pi -> pi.barcodeValue }) }

    return itemSelection
        .withInstruments(instruments.toList())
        .withSelectedIds(selectedIds.toList())
        .withIds(ids.toList())
        .withRemovedIds(removedIds.toList())
}

fun <T : ItemSelection<T>> removeInstrument(itemSelection: T, paymentInstrument: PaymentInstrument): T {
    val instruments = itemSelection.instruments.toMutableSet()
    val selectedIds = itemSelection.selectedIds.toMutableSet()
    val removedIds = itemSelection.removedIds.toMutableSet()
    val ids = itemSelection.ids.toMutableSet()
    val handovers = itemSelection.handovers.toMutableSet()

    instruments.remove(paymentInstrument)
    val instrumentId = paymentInstrument.barcodeValue
    ids.remove(instrumentId)
    val handover = handovers.firstOrNull { it.boxBarcodeValue == paymentInstrument.boxBarcodeValue }
    handover?.let { h ->
        h.excludedItemsBarcodes.add(instrumentId)
        // Checked after instruments.remove, so when the last instrument of a box is taken out, its
        // handover is dropped rather than kept with everything excluded.
        val boxHasOtherInstruments = instruments.any { it.boxBarcodeValue == h.boxBarcodeValue }
        if (!boxHasOtherInstruments) {
            handovers.removeIf { it.boxBarcodeValue == h.boxBarcodeValue }
        }
    }

    // An id found in selectedIds is simply taken out of it; otherwise the removal is recorded, so
    // a selected P7 leaves no trace while an unselected P8 is added to removedIds.
    if (selectedIds.contains(instrumentId)) {
        selectedIds.remove(instrumentId)
    } else {
        removedIds.add(instrumentId)
    }

    return itemSelection
        .withInstruments(instruments.toList())
        .withSelectedIds(selectedIds.toList())
        .withIds(ids.toList())
        .withHandovers(handovers.toList())
        .withRemovedIds(removedIds.toList())
}
