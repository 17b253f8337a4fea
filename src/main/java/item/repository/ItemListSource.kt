/*
 * Declares suspend operations that load, read back, save and update lists of ZWItemToDistribution;
 * updateItemList returns an item.
 */
package item.repository

import app.zw.model.ZWItemToDistribution

interface ItemListSource {
    suspend fun loadItemList(list: List<ZWItemToDistribution>)
    suspend fun loadCachedList(): List<ZWItemToDistribution>
    suspend fun saveItemList(list: List<ZWItemToDistribution>)
    suspend fun updateItemList(item: ZWItemToDistribution): ZWItemToDistribution
}
