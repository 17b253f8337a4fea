package repository

import entities.AddItemToBoxResponse
import app.beneficiary.BFItem
import entities.Box
import org.joda.time.DateTime
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * Every operation suspends, so it must be called from a coroutine.
 */
interface BoxRepository {
    suspend fun createDistributionItem(type: ItemType, itemSubType: String?, id: String, quantity: Int, date: DateTime?): AddItemToBoxResponse?
    suspend fun filterBySubType(ids: Set<String?>?, subType: ItemSubType): List<BFItem?>?
    suspend fun assignBox(boxId: String?, tab: DistributionBoxTab, boxName: String?)
    /**
     * Both the set and its ids may be null.
     */
    suspend fun removeBoxes(boxIds: Set<String?>?)
    /**
     * The code may be null, and the result is nullable.
     */
    suspend fun findBoxByCode(boxCode: String?): Box?
    suspend fun getSettings()
}
