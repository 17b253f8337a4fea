/*
 * Turns each page of grouped distribution items into a page of Box values by wrapping a downstream
 * collector, so every PagingData emitted upstream is mapped item by item and forwarded.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import distribution.DistributionItemGroupedByBox
import kotlinx.coroutines.flow.FlowCollector
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class DistributionItemBoxCollector(
    private val downstream: FlowCollector<PagingData<Box>>,
) : FlowCollector<PagingData<DistributionItemGroupedByBox>> {
    override suspend fun emit(value: PagingData<DistributionItemGroupedByBox>) {
        downstream.emit(value.map(::toBox))
    }

    /**
     * Each group yields one Box whose list holds a single PaymentInstrument built from the group's
     * distributionItem, while the counter carries the group's full item count, so a count of 4
     * still comes with a one-entry list.
     */
    private fun toBox(item: DistributionItemGroupedByBox): Box {
        val distributionItem = item.distributionItem
        return item.let {
            Box(
                "",
                number = distributionItem.boxNumber,
                paymentInstruments = listOf(PaymentInstrument(distributionItem)),
                paymentInstrumentsCounter = it.distributionItemsCount,
                lastActionDate = distributionItem.lastActionDate
            )
        }
    }
}
