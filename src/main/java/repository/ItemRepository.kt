package repository

import app.beneficiary.BFItem
import app.beneficiary.BeneficiariesResponse2
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType

/**
 * Every operation suspends, so it must be called from a coroutine.
 */
interface ItemRepository {
    suspend fun addItem(type: ItemType, itemSubType: String?, id: String, startNumber: Int, distributions: DateTime?): BeneficiariesResponse2?
    suspend fun deleteItemById(id: String): BFItem?
    suspend fun findItemByName(itemName: String): List<BFItem>
    suspend fun findItemById(id: String): BFItem?
    suspend fun fetchItem(itemId: String): BFItem?
    suspend fun fetchItemOrNull(itemId: String): BFItem?
    suspend fun updateItem(item: BFItem)
    suspend fun loadSummary()
    suspend fun getAllItems(): List<BFItem>
    suspend fun removeItems(fakeItemIds: Set<String>)
    /**
     * The result is nullable, so callers must handle null as well as an empty range.
     */
    suspend fun countItems(fakeItemIds: Set<String>): IntRange?
}
