/*
 * Loads SRF boxes page by page from the repository for one tab, filtered to the supported payment
 * subtypes. Pages are zero-based and load only forward: prevKey is always null and getRefreshKey
 * returns null, so a refresh restarts from page 0.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingSource
import androidx.paging.PagingState
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.Box
import retrofit2.HttpException
import app.session.PaymentSubTypeProvider
import java.io.IOException

private const val STARTING_PAGE_INDEX = 0

class GetSRFBoxesPagingSource(
    private val boxRepository: BoxRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val boxTab: SRFBoxTab,
) : PagingSource<Int, Box>() {
    override fun getRefreshKey(state: PagingState<Int, Box>): Int? = null

    private val pageSize = 15

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Box> {
        val pageNumber = params.key ?: STARTING_PAGE_INDEX
        return try {
            val result = boxRepository.getSrfBoxesPage(
                boxTab = boxTab,
                pageNumber = pageNumber,
                pageSize = pageSize,
                applicablePaymentInstrumentTypes = getSupportedSubTypes(),
                applicationIds = null,
            )
            // A short page ends the list: with pageSize 15, a full page of 15 on page 2 gives next
            // key 3, while 9 items or none stops paging.
            val nextPageNumber: Int? = if (result.isEmpty() || result.size < pageSize) {
                null
            } else {
                pageNumber + 1
            }
            @Suppress("USELESS_CAST")
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = nextPageNumber
            ) as LoadResult<Int, Box>
        } catch (exception: IOException) {
            // IO and HTTP failures become LoadResult.Error so the Paging library can report them
            // and allow a retry; other exceptions are not caught here.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
