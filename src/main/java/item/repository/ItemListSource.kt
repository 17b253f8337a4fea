package item.repository

import app.zw.model.ItemToDistribution

interface ItemListSource {
    suspend fun loadItemList(distributionIds: List<DistributionId>): List<ItemToDistribution>
    suspend fun loadCachedList(): List<ItemToDistribution>
    /**
     * Takes and returns a whole list, unlike updateItemList, which handles one item.
     */
    suspend fun saveItemList(item: List<ItemToDistribution>): List<ItemToDistribution>
    suspend fun updateItemList(item: ItemToDistribution): ItemToDistribution
}
