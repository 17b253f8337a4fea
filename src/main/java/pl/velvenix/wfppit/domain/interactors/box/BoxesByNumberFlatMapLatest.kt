package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

class BoxesByNumberFlatMapLatest (
    private val useCase: GetBoxesByNumberUseCaseImpl,
    private val supportedTypes: List<PaymentInstrumentSubType>,
    private val boxTab: SRFBoxTab
) {

    /**
     * Each call builds a new Pager for one search term. A prefetchDistance of 1 delays the next
     * page until the end of the list is reached.
     */
    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards PagingData<GetBoxByNumberResult>>, param: String) {
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = 5, prefetchDistance = 1, enablePlaceholders = false),
                pagingSourceFactory = PagingSourceFactory(param, useCase, supportedTypes, boxTab)
            ).flow
        )
    }
}
