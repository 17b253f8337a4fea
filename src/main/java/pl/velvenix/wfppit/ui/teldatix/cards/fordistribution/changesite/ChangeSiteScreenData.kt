/*
 * Holds the immutable state of the change-site screen: the scanned payment instruments, their ids
 * and barcodes, box handovers, excluded ids, the distribution sites and the chosen one. Shared
 * loading and item-selection code reads it through the LoadingState and ItemSelection views and
 * updates it through the with* methods, each returning a copy with one field replaced. The
 * no-argument instance, with every list empty and no site selected, is the start and reset state.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import app.payment.DistributionSite
import app.sendreceive.BoxHandoverable
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.common.scannerutils.ItemSelection

/**
 * The two distribution site fields have no with* method, so they change only through copy.
 */
data class ChangeSiteScreenData(
    override val isLoading: Boolean = false,
    val items: List<PaymentInstrument> = emptyList(),
    override val ids: List<String> = emptyList(),
    val itemsBarcodes: List<String> = emptyList(),
    val boxHandoverables: List<BoxHandoverable> = emptyList(),
    val excludedIds: List<String> = emptyList(),
    val distributionSites: List<DistributionSite> = emptyList(),
    val selectedDistributionSite: DistributionSite? = null
) : LoadingState<ChangeSiteScreenData>, ItemSelection<ChangeSiteScreenData> {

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

    override fun withLoading(loading: Boolean): ChangeSiteScreenData {
        return copy(isLoading = loading)
    }

    /**
     * Despite its name this replaces itemsBarcodes, not ids; selected ids change only through
     * withSelectedIds.
     */
    override fun withIds(barcodes: List<String>): ChangeSiteScreenData {
        return copy(itemsBarcodes = barcodes)
    }

    override fun withHandovers(boxHandoverables: List<BoxHandoverable>): ChangeSiteScreenData {
        return copy(boxHandoverables = boxHandoverables)
    }

    override fun withRemovedIds(excludedIds: List<String>): ChangeSiteScreenData {
        return copy(excludedIds = excludedIds)
    }

    override fun withSelectedIds(ids: List<String>): ChangeSiteScreenData {
        return copy(ids = ids)
    }

    override fun withInstruments(items: List<PaymentInstrument>): ChangeSiteScreenData {
        return copy(items = items)
    }

}
