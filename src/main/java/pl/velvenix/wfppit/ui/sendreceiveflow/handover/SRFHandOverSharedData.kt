/*
 * Immutable state shared across the hand-over screens, holding loaded instruments, selected and
 * removed ids, scanned barcodes, box handoverables, and the chosen office and box. Each
 * with-method returns a modified copy, so callers replace the whole state instead of mutating it,
 * and the overridden properties map interface names onto the constructor fields.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.common.scannerutils.ItemSelection
import app.sendreceive.BoxHandoverable

data class SRFHandOverSharedData(
    override val isLoading: Boolean = false,
    val items : List<PaymentInstrument> = emptyList(),
    override val ids: List<String> = emptyList(),
    val itemsBarcodes : List<String> = emptyList(),
    val boxHandoverables : List<BoxHandoverable> = emptyList(),
    val excludedIds: List<String> = emptyList(),
    val isHandOverProcess : Boolean = false,
    val selectedOffice : Office? = null,
    val selectedBox : Box? = null

) : LoadingState<SRFHandOverSharedData>, ItemSelection<SRFHandOverSharedData> {
    /**
     * These getters expose the fields under the interface names; for example, instruments reads
     * items and removedIds reads excludedIds.
     */
    override val instruments: List<PaymentInstrument>
        get() = items
    override val selectedIds: List<String>
        get() = ids
    override val barcodes: List<String>
        get() = itemsBarcodes
    override val handovers: List<BoxHandoverable>
        get() = boxHandoverables
    override val removedIds: List<String>
        get() = excludedIds

    override fun withLoading(isLoading: Boolean): SRFHandOverSharedData {
        return copy(isLoading = isLoading)
    }

    /**
     * Stores the given list as itemsBarcodes, read back through barcodes, and leaves ids
     * unchanged.
     */
    override fun withIds(barcodes: List<String>): SRFHandOverSharedData {
        return copy(itemsBarcodes = barcodes)
    }

    override fun withHandovers(boxHandoverables: List<BoxHandoverable>): SRFHandOverSharedData {
        return copy(boxHandoverables = boxHandoverables)
    }

    override fun withRemovedIds(excludedIds: List<String>): SRFHandOverSharedData {
        return copy(excludedIds = excludedIds)
    }

    override fun withSelectedIds(ids: List<String>): SRFHandOverSharedData {
        return copy(ids = ids)
    }

    override fun withInstruments(items: List<PaymentInstrument>): SRFHandOverSharedData {
        return copy(items = items)
    }

    /**
     * Not an interface override; selectedOffice and selectedBox have no with-method here, so they
     * change only via copy or the constructor.
     */
    fun withHandOverProcess(handOverProcess : Boolean) : SRFHandOverSharedData{
        return copy(isHandOverProcess = handOverProcess)
    }
}
