/*
 * Pages through send-and-receive boxes for one country, item type and tab using a cursor. Each
 * page is requested with the barcode and ISO-formatted action time of the last box of the previous
 * page. IOException and HttpException become LoadResult.Error, and only forward paging is
 * supported.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.utils.DateFormats
import repository.SendAndReceiveRepository
import retrofit2.HttpException
import java.io.IOException

class GetSendAndReceiveTabBoxesPagingSourceUseCase(
    private val repository: SendAndReceiveRepository,
    private val country: Country,
    private val itemType: ItemType,
    private val tab: SendAndReceiveTab,
) : PagingSource<GetSendAndReceiveTabBoxesPagingSourceUseCase.Key, SendAndReceiveTabBox>() {
    /**
     * Rows requested per load; load ignores params.loadSize and always asks for this count.
     */
    private val pageSize = 15

    data class Key(
        val lastBarcode: String,
        val lastBoxUpdatedAt: String,
    )

    /**
     * Returning null makes every refresh restart from the first page instead of near the current
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<Key, SendAndReceiveTabBox>): Key? = null

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, SendAndReceiveTabBox> {
        // On the first load the key is null, so both cursors are null and the repository starts
        // from the beginning.
        val lastBarcode = params.key?.lastBarcode
        val lastBoxUpdatedAt = params.key?.lastBoxUpdatedAt
        val lastBoxesPage: List<SendAndReceiveTabBox>
        try {
            lastBoxesPage =
                repository.getSendAndReceiveBoxes(
                    country,
                    itemType,
                    tab,
                    lastBarcode,
                    lastBoxUpdatedAt,
                    pageSize,
                )
        } catch (exception: IOException) {
            // Network failures surface as an error result that Paging can retry, instead of
            // crashing the collector.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
        // A short page ends paging; for example, 15 boxes yield a key built from the 15th box,
        // while 9 boxes yield null.
        val nextKey =
            if (lastBoxesPage.isEmpty() || lastBoxesPage.size < pageSize) {
                null
            } else {
                Key(
                    lastBoxesPage.last().barcode,
                    DateFormats.formatIsoDateTime(lastBoxesPage.last().lastSendAndReceiveActionAt),
                )
            }

        return LoadResult.Page(
            data = lastBoxesPage,
            prevKey = null,
            nextKey = nextKey,
        )
    }
}
