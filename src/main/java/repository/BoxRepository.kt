package repository

import app.beneficiary.BFItem
import app.beneficiary.BFItemsResponse
import org.joda.time.DateTime
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType

/**
 * The Burkina Faso cards: the server's pages and the copy stored on the device. Every operation
 * suspends, so it must be called from a coroutine.
 */
interface BoxRepository {
    suspend fun createDistributionItem(itemType: ItemType, scopecardNumber: String?, boxNumber: String?, quantity: Int, time: DateTime?): BFItemsResponse
    /**
     * Stores every given card under the one sub type.
     */
    suspend fun filterBySubType(list: Set<BFItem>, itemSubType: ItemSubType)
    /**
     * Moves the card with this barcode to the tab, recording the date of the action.
     */
    suspend fun assignBox(householdId: String, tab: DistributionBoxTab, boxNumber: String)
    /**
     * Removes the stored cards with these ids.
     */
    suspend fun removeBoxes(boxes: Set<String>)
    /**
     * The active card of the household, or null.
     */
    suspend fun findBoxByCode(householdId: String): BFItem?
    /**
     * Removes every stored card.
     */
    suspend fun getSettings()
}
