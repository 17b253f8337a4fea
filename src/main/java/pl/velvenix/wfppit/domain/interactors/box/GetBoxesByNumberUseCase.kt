/*
 * Contract that turns a stream of box-number searches and instrument subtypes into a stream of
 * paged box lookup results.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

interface GetBoxesByNumberUseCase {
    operator fun invoke(data: Flow<String?>, types: List<PaymentInstrumentSubType>): Flow<PagingData<GetBoxByNumberResult>>
}
