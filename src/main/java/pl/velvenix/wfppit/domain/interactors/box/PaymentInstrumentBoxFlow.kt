/*
 * Adapts a flow of payment instrument pages into Box pages, wrapping each collector in a new
 * PaymentInstrumentBoxCollector on collection.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.PIWithCounterData
import pl.velvenix.wfppit.domain.model.Box

class PaymentInstrumentBoxFlow(
    private val upstream: Flow<PagingData<PIWithCounterData>>
) : Flow<PagingData<Box>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Box>>) {
        upstream.collect(PaymentInstrumentBoxCollector(collector))
    }
}
