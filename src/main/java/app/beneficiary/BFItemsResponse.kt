/*
 * One page of items with a nullable next-page value, a timestamp and ids to remove.
 */
package app.beneficiary

import org.joda.time.DateTime

data class BFItemsResponse(
        val items: List<BFItem>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String>
)
