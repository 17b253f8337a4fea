/*
 * Maps each page of payment instruments with counters into Box pages for a downstream collector,
 * one Box per instrument. The instrument's boxNumber must be non-null, as the !! operator throws
 * otherwise.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.payment.PIWithCounterData
import pl.velvenix.wfppit.domain.model.Box

class PaymentInstrumentBoxCollector(
    private val downstream: FlowCollector<PagingData<Box>>,
) : FlowCollector<PagingData<PIWithCounterData>> {
    override suspend fun emit(value: PagingData<PIWithCounterData>) {
        downstream.emit(value.map(::toBox))
    }

    private fun toBox(item: PIWithCounterData): Box {
        val paymentInstrument = item.paymentInstrument
        // When a last custodianship exists it supplies the action date and the source office;
        // without one, both fields stay null.
        val lastCustodianship = paymentInstrument.lastCustodianship
        return paymentInstrument.let {
            Box(
                "",
                number = it.boxNumber!!,
                paymentInstruments = listOf(it.toPaymentInstrument()),
                paymentInstrumentsCounter = item.paymentInstrumentsCounter,
                lastActionDate = lastCustodianship?.createdAt,
                lastFromOfficeId = lastCustodianship?.custodianshipFromOfficeId,
            )
        }
    }
}
