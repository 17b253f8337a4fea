package item.repository

import app.zw.model.ZWBeneficiariesResponse
import app.zw.model.ZWBeneficiary
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType
import java.io.Serializable

interface ItemDataSource {
    suspend fun findItem(id: String): ZWBeneficiary?
    suspend fun saveItem(item: ZWBeneficiary)
    suspend fun loadAllItems(): List<ZWBeneficiary>
    suspend fun deleteItems(ids: Set<String>)
    /**
     * Same parameters as DistributionSource.createDistribution, but the result is a
     * ZWBeneficiariesResponse.
     */
    suspend fun createItem(
        itemType: ItemType,
        code: String,
        name: String,
        quantityRemaining: Int,
        delivered: DateTime?
    ): ZWBeneficiariesResponse
    /**
     * Same signature as ItemSyncSource.syncItems, so a class implementing both needs only one
     * method.
     */
    suspend fun syncItems()
    suspend fun findItemDetails(id: String): Serializable?
    suspend fun fetchItemsByIds(ids: Set<String>): List<ZWBeneficiary>
    suspend fun loadItemByCode(code: String): ZWBeneficiary?
}
