package item.repository

import app.zw.model.ItemsResponse
import app.zw.model.ZWItem
import org.joda.time.DateTime
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemType

interface DistributionSource {
    suspend fun syncDistributions()
    suspend fun findDistribution(id: String): ZWItem?
    suspend fun createDistribution(
        itemType: ItemType,
        code: String,
        name: String,
        quantityRemaining: Int,
        delivered: DateTime?
    ): ItemsResponse

    suspend fun saveDistributionBox(id: String, type: DistributionBoxTab, value: String): List<Pair<DistributionBoxTab, Boolean>>
    /**
     * Returns DistributionId values, unlike ItemDataSource.deleteItems, which returns nothing.
     */
    suspend fun deleteDistributions(ids: Set<String>) : List<DistributionId>
    /**
     * Takes a Set, so the same id can't be requested twice.
     */
    suspend fun fetchDistributions(ids: Set<String>): List<ZWItem>
}
