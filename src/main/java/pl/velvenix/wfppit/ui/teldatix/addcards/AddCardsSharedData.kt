/*
 * Holds the add-cards screen state as an immutable value, where each with-method returns a copy
 * with one field replaced, so calls chain as they do in clear(). The interface getters expose the
 * fields under the names LoadingState and ItemSelection expect: barcodes reads itemsBarcodes,
 * selectedIds reads ids, and removedIds reads excludedIds.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.common.scannerutils.ItemSelection

data class AddCardsSharedData(
    override val isLoading: Boolean = false,
    val items: List<PaymentInstrument> = emptyList(),
    val itemsBarcodes: List<String> = emptyList(),
    val boxHandoverables: List<BoxHandoverable> = emptyList(),
    override val ids: List<String> = emptyList(),
    val excludedIds: List<String> = emptyList()
) : LoadingState<AddCardsSharedData>, ItemSelection<AddCardsSharedData> {
    override fun withHandovers(boxHandoverables: List<BoxHandoverable>): AddCardsSharedData {
        return copy(boxHandoverables = boxHandoverables)
    }

    /**
     * Replaces excludedIds as a whole; the earlier list is not merged in.
     */
    override fun withRemovedIds(excludedIds: List<String>): AddCardsSharedData {
        return copy(excludedIds = excludedIds)
    }

    override fun withSelectedIds(ids: List<String>): AddCardsSharedData {
        return copy(ids = ids)
    }

    override fun withInstruments(items: List<PaymentInstrument>): AddCardsSharedData {
        return copy(items = items)
    }

    override val barcodes: List<String>
        get() = itemsBarcodes
    override val instruments: List<PaymentInstrument>
        get() = items
    override val removedIds: List<String>
        get() = excludedIds
    override val selectedIds: List<String>
        get() = ids
    override val handovers: List<BoxHandoverable>
        get() = boxHandoverables

    /**
     * Despite its name, this sets the barcodes, not ids; the selection changes only through
     * withSelectedIds.
     */
    override fun withIds(barcodes: List<String>): AddCardsSharedData {
        return copy(itemsBarcodes = barcodes)
    }

    override fun withLoading(loading: Boolean): AddCardsSharedData {
        return copy(isLoading = loading)
    }
}
