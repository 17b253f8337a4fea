/*
 * Holds the immutable state of the add-cards step: the loading flag, the chosen payment
 * instruments, the selected and excluded ids, the barcodes and the box handovers. Each with*
 * method returns a copy with one field replaced and leaves the receiver unchanged. Callers chain
 * these methods to build the next state. The class fills both the loading contract and the
 * item-selection contract, and the overriding getters below map those contracts onto its own
 * fields.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.common.scannerutils.ItemSelection

data class SRFAddCardsSharedData(
    override val isLoading: Boolean = false,
    val items: List<PaymentInstrument> = listOf(),
    override val ids: List<String> = listOf(),
    val itemsBarcodes: List<String> = listOf(),
    val boxHandoverables: List<BoxHandoverable> = listOf(),
    val excludedIds: List<String> = listOf(),
    val action: Int = 0,
) : LoadingState<SRFAddCardsSharedData>, ItemSelection<SRFAddCardsSharedData> {

    /**
     * The ItemSelection views read the local fields: instruments reads items, selectedIds reads ids,
     * removedIds reads excludedIds, handovers reads boxHandoverables, barcodes reads itemsBarcodes.
     */
    override val instruments: List<PaymentInstrument>
        get() = items
    override val selectedIds: List<String>
        get() = ids
    override val removedIds: List<String>
        get() = excludedIds
    override val handovers: List<BoxHandoverable>
        get() = boxHandoverables
    override val barcodes: List<String>
        get() = itemsBarcodes

    /**
     * Writes the same ids field as withIds, so selectedIds and ids return the same list whichever
     * method the caller uses.
     */
    override fun withSelectedIds(ids: List<String>): SRFAddCardsSharedData = copy(ids = ids)

    override fun withLoading(isLoading: Boolean): SRFAddCardsSharedData = copy(isLoading = isLoading)

    override fun withInstruments(items: List<PaymentInstrument>): SRFAddCardsSharedData = copy(items = items)

    override fun withIds(ids: List<String>): SRFAddCardsSharedData = copy(ids = ids)

    /**
     * This method has no override, unlike the others, so it can be reached only through this
     * concrete type. It is the only with* route that replaces itemsBarcodes, which the barcodes
     * getter reads.
     */
    fun withItemsBarcodes(barcodes: List<String>): SRFAddCardsSharedData = copy(itemsBarcodes = barcodes)

    override fun withHandovers(boxHandoverables: List<BoxHandoverable>): SRFAddCardsSharedData =
        copy(boxHandoverables = boxHandoverables)

    override fun withRemovedIds(excludedIds: List<String>): SRFAddCardsSharedData = copy(excludedIds = excludedIds)
}
