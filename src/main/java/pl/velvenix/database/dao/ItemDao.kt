/*
 * Declares the item table's queries by box tab, action date, household and box barcode. The
 * suspend members run once. observeItems and observeBoxSummaries return paging sources that load
 * pages on demand.
 */
package pl.velvenix.database.dao

import app.data.entities.ItemEntity
import pl.velvenix.database.types.BoxTabEntity

/**
 * PIT2Database's DAO for the item table, as ItemDaoImpl implements it; PIT2Database hands it out
 * as itemDao.
 */
interface ItemDao {
    suspend fun deleteAll()

    suspend fun deleteItems(items: ArrayList<ItemEntity.ItemId>)

    suspend fun insertItems(items: ArrayList<ItemEntity>)

    /**
     * Takes the tab as a plain String, unlike the reads. BoxTabEntity is stored by name, so
     * callers pass that name.
     */
    suspend fun updateBoxTabByBarcode(barcode: String?, boxTab: String?, lastActionDate: String?)

    fun observeItems(boxTab: BoxTabEntity, actionDate: String?): ItemPagingSource

    suspend fun countItems(boxTab: BoxTabEntity, actionDate: String): Int?

    suspend fun getItems(boxTab: BoxTabEntity, actionDate: String?): List<ItemEntity>

    suspend fun getActiveItem(householdId: String?): ItemEntity?

    suspend fun getItemsByBox(boxTab: BoxTabEntity, boxNumber: String?): List<ItemEntity>

    suspend fun getItemsExcludingBoxTabs(actionDate: String?, boxTabs: ArrayList<BoxTabEntity>): List<ItemEntity>

    fun observeBoxSummaries(boxTab: BoxTabEntity): ItemWithCountPagingSource
}
