/*
 * Loads pages of boxes for one search term from the repository and wraps each box together with
 * that term. Keys are zero-based page numbers, and paging only moves forward. IO and HTTP failures
 * are returned as LoadResult.Error instead of being thrown, so the Paging library can report them
 * and retry.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingSource
import androidx.paging.PagingState
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import retrofit2.HttpException
import java.io.IOException

class GetBoxesByNumberPagingSource(
    private val searchedBoxNumber: String,
    private val boxRepository: BoxRepository,
    private val supportedTypes: List<PaymentInstrumentSubType>,
    private val boxTab: SRFBoxTab
) :
    PagingSource<Int, GetBoxByNumberResult>() {
    /**
     * Returning null makes every refresh start again from page 0, because load falls back to key
     * 0.
     */
    override fun getRefreshKey(state: PagingState<Int, GetBoxByNumberResult>): Int? {
        return null
    }

    /**
     * Each request asks the repository for 15 items, and params.loadSize is not used.
     */
    private val pageSize = 15

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetBoxByNumberResult> {
        val pageNumber = params.key ?: 0
        return try {
            // Numbers shorter than four characters are not sent as a search query
            val query = if (searchedBoxNumber.length >= 4) searchedBoxNumber else null
            // When the term is too short, query is null and the page comes back without a search
            // filter.
            val boxes = boxRepository.getSrfBoxesPage(
                boxTab,
                pageNumber,
                pageSize,
                supportedTypes,
                query
            )
            val list = boxes.map { GetBoxByNumberResult(it, searchedBoxNumber) }
            // A full page means more may follow. For example, 15 items on page 2 give nextKey 3,
            // while 14 items give null and paging stops.
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (list.isNotEmpty() && list.size >= pageSize) pageNumber + 1 else null,
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
