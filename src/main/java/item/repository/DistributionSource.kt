/*
 * Declares suspend operations for distribution records: a sync, a lookup of one ZWItem by id that
 * may return null, a paged request by item type and site, saving a box tab with a date, and
 * deletion by a set of ids.
 */
package item.repository

import app.zw.model.ZWItemsResponse
import app.zw.model.ZWItem
import org.joda.time.DateTime
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemType

interface DistributionSource {
    suspend fun syncDistributions()
    suspend fun findDistribution(id: String): ZWItem?
    suspend fun createDistribution(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?
    ): ZWItemsResponse

    suspend fun saveDistributionBox(id: String, box: DistributionBoxTab, date: String)
    suspend fun deleteDistributions(ids: Set<String>)
    /**
     * Stores the given items; a Set, so the same item is not stored twice.
     */
    suspend fun fetchDistributions(distributions: Set<ZWItem>)
}
