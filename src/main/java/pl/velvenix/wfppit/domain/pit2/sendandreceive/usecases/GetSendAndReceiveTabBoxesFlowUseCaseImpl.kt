/*
 * Exposes a Flow of paged send-and-receive boxes for one tab by wrapping
 * GetSendAndReceiveTabBoxesPagingSourceUseCase in a Pager without placeholders. Country and item
 * type are taken from the session and configuration whenever a paging source is built.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import extensions.getCountry
import kotlinx.coroutines.flow.Flow
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import repository.SendAndReceiveRepository

class GetSendAndReceiveTabBoxesFlowUseCaseImpl(
    private val repository: SendAndReceiveRepository,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
) : ObservePagesUseCase {
    /**
     * Pager calls the factory for each new PagingSource, for example after invalidation, so the
     * country is read again then, and a missing country throws inside the factory. Each load
     * fetches 15 boxes regardless, so pageSize 5 only shapes Pager defaults such as prefetch
     * distance.
     */
    override fun observePages(tab: SendAndReceiveTab): Flow<PagingData<SendAndReceiveTabBox>> =
        Pager(
            config =
                PagingConfig(
                    pageSize = 5,
                    enablePlaceholders = false,
                ),
            pagingSourceFactory = {
                GetSendAndReceiveTabBoxesPagingSourceUseCase(
                    repository,
                    getCountry(sessionReader) ?: throw NullPointerException("Country is null!"),
                    configuration.configuration.itemType,
                    tab,
                )
            },
        ).flow
}
