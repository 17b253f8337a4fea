package paging

import android.database.Cursor
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlin.math.max

/**
 * Shared helper for Room-based paging sources that use
 * the wrapped-query LIMIT/OFFSET pattern with [Cursor]-based conversion.
 *
 * Covers:
 * - Load param extraction (key, prepend/append/refresh position calc)
 * - Query wrapping (`SELECT * FROM ( <original> ) LIMIT x OFFSET y`)
 * - [RoomSQLiteQuery] acquire + argument copy
 * - DB query + [Cursor] conversion + try/finally cleanup
 * - Page construction with nextKey/prevKey derivation
 */
object RoomPagingHelper {

    /** Shared [LoadResult.Invalid] result. */
    @JvmField
    val EMPTY_PAGE: LoadResult.Invalid<Any, Any> = LoadResult.Invalid()

    /**
     * Load a page of data from the given [RoomDatabase] using the wrapped-SELECT pattern.
     *
     * @param params paging load parameters (Prepend/Append/Refresh with key + loadSize)
     * @param sourceQuery the original query to wrap with LIMIT/OFFSET
     * @param db the Room database to query
     * @param totalCount current total item count (used for Refresh clamping and key derivation)
     * @param convert converts a loaded [Cursor] into a typed list
     * @return a [LoadResult.Page] with nextKey/prevKey derivation
     */
    @JvmStatic
    fun <T : Any> loadPage(
        params: LoadParams<Int>,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        totalCount: Int,
        convert: (Cursor) -> List<T>,
    ): LoadResult.Page<Int, T> {
        // A null key, as on the first refresh, starts reading at row 0.
        val rawPos = params.key ?: 0
        val isPrepend = params is LoadParams.Prepend<*>
        val pageSize = params.loadSize
        // A prepend near the start shrinks the page so it stops at rawPos and does not overlap
        // loaded rows: key 5, loadSize 20 gives LIMIT 5.
        val pageSizeForQuery = if (isPrepend && rawPos < pageSize) rawPos else pageSize
        // A refresh key past the end is clamped to the last full page (45 rows, size 20, key 50
        // gives 25). A prepend reads the rows just before the key (key 30 gives 10).
        val queryPos = when (params) {
            is LoadParams.Refresh<*> -> if (rawPos >= totalCount) max(0, totalCount - pageSize) else rawPos
            is LoadParams.Prepend<*> -> if (rawPos < pageSize) 0 else rawPos - pageSize
            is LoadParams.Append<*> -> rawPos
        }
        val offset = queryPos

        // Wrapping keeps the source query's filters and ordering intact and pages over its result.
        val sql = "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $pageSizeForQuery OFFSET $offset"
        val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
        // The outer SQL adds no placeholders, so the source arguments bind one-to-one.
        query.copyArgumentsFrom(sourceQuery)

        val cursor = db.query(query, null)
        // The cursor is closed and the query released even if convert throws. The released query
        // must not be used afterwards.
        val items = try {
            convert(cursor)
        } finally {
            cursor.close()
            query.release()
        }

        // A short page means the end was reached.
        val hasMore = items.isNotEmpty() && items.size >= pageSizeForQuery
        // Offset 40 with 5 rows gives 45.
        val actualNext = offset + items.size
        // Both keys stay null at offset 0, on an empty page, or when totalCount is reached.
        // itemsAfter floors at 0 if totalCount is stale.
        return LoadResult.Page(
            data = items,
            prevKey = offset.takeIf { it > 0 && items.isNotEmpty() },
            nextKey = actualNext.takeIf { hasMore && actualNext < totalCount },
            itemsBefore = offset,
            itemsAfter = max(0, totalCount - actualNext),
        )
    }
}
