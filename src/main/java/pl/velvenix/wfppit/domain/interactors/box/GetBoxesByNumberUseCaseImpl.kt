/*
 * Answers each new box number from the search flow with a fresh paged stream of results,
 * cancelling the stream for the previous number.
 */
package pl.velvenix.wfppit.domain.interactors.box

import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

class GetBoxesByNumberUseCaseImpl(
    internal val boxRepository: BoxRepository,
) : GetBoxesByNumberUseCase {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(
        searchFlow: Flow<String?>,
        types: List<PaymentInstrumentSubType>,
    ): Flow<PagingData<GetBoxByNumberResult>> {
        // Only the handed-over tab is searched; the types list is passed through unchanged.
        val tab = SRFBoxTab.HANDED_OVER

        // Nulls are dropped before repeats are skipped, so "123", null, "123" starts only one
        // search and keeps its paging stream running.
        return searchFlow.filterNotNull()
            .distinctUntilChanged().flatMapLatest { number ->
                flow { BoxesByNumberFlatMapLatest(this@GetBoxesByNumberUseCaseImpl, types, tab)(this, number) }
            }
    }
}
