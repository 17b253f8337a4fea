/*
 * One page of items, with the next-page cursor, a timestamp and the ids to remove.
 */
package app.zw.model

import org.joda.time.DateTime

data class ZWItemsResponse(
    val items: List<ZWItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
)
