/*
 * Declares suspend operations for pending ZWCanceledDistribution records: sync, load the pending
 * list, upload, update one and return it, and remove.
 */
package item.repository

import app.zw.model.ZWCanceledDistribution

interface ItemSyncSource {
    suspend fun syncItems()
    suspend fun loadPendingItems(): List<ZWCanceledDistribution>
    suspend fun uploadItems(items: List<ZWCanceledDistribution>)
    suspend fun updateItem(item: ZWCanceledDistribution): ZWCanceledDistribution
    suspend fun removeItem(item: ZWCanceledDistribution)
}
