/*
 * Gives the Pager a new GetBoxesByNumberPagingSource on every call, because a paging source cannot
 * be reused after it is invalidated. Every source it creates shares the same search term,
 * subtypes, tab and repository.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

internal class PagingSourceFactory(
    private val boxNumber: String,
    private val useCase: GetBoxesByNumberUseCaseImpl,
    private val supportedTypes: List<PaymentInstrumentSubType>,
    private val boxTab: SRFBoxTab
) :
    () -> GetBoxesByNumberPagingSource {
    override fun invoke(): GetBoxesByNumberPagingSource {
        return GetBoxesByNumberPagingSource(
            boxNumber,
            useCase.boxRepository,
            supportedTypes,
            boxTab
        )
    }

}
