/*
 * Turns a flow of DistributionItem paging data into PaymentInstrument paging data. Each PagingData
 * is mapped as it arrives, and the upstream flow is only collected when this flow is collected.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import distribution.DistributionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class GetDistributedItemsFlowMap(
    private val upstream: Flow<PagingData<DistributionItem>>,
) : Flow<PagingData<PaymentInstrument>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PaymentInstrument>>) {
        upstream.collect { pagingData ->
            collector.emit(pagingData.map { PaymentInstrument(it) })
        }
    }
}
