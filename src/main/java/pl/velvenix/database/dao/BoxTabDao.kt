/*
 * Keeps items in one Room table, tagged by box tab and box, and serves filtered, ordered views of
 * them. Writes replace rows, delete by entity key, or delete by barcode, scope card and household
 * columns. Reads filter by tab and a search pattern over barcode, item code and local description,
 * sorted by description.
 */
package pl.velvenix.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entities.ItemEntity
import pl.velvenix.database.types.BoxTabEntity

@Dao
interface BoxTabDao {

    // Write
    @Query("DELETE FROM $TABLENAME")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(listItems: ArrayList<ItemEntity>)

    @Delete
    suspend fun deleteItems(listItems: ArrayList<ItemEntity>)

    /**
     * A row is removed only when all three columns match, and the box number is compared with the
     * household id column.
     */
    @Query("DELETE FROM $TABLENAME WHERE ${ItemEntity.ITEM_BARCODE} = :barcode AND ${ItemEntity.SCOPECARD_ID} = :scopecardNumber AND ${ItemEntity.HOUSEHOLD_ID} = :boxNumber")
    suspend fun deleteItem(barcode: String, scopecardNumber: String, boxNumber: String)

    @Query("DELETE FROM $TABLENAME WHERE ${ItemEntity.HOUSEHOLD_ID} = :boxNumber")
    suspend fun deleteBox(boxNumber: String)

    /**
     * Room binds each barcode as its own parameter in the IN list, so only those barcodes in this
     * one box are deleted.
     */
    @Query("DELETE FROM $TABLENAME WHERE ${ItemEntity.HOUSEHOLD_ID} = :boxNumber AND ${ItemEntity.ITEM_BARCODE} IN (:barcodes)")
    suspend fun deleteItemsFromBox(boxNumber: String, barcodes: ArrayList<String>)

    // Read
    @Query("""
         SELECT *  FROM $TABLENAME
         WHERE ${ItemEntity.BOX_TAB} = :tab AND (LOWER(${ItemEntity.ITEM_BARCODE}) LIKE :searchQuery OR LOWER(${ItemEntity.ITEM_ICODE}) LIKE :searchQuery OR LOWER(${ItemEntity.LOCALDESC}) LIKE :searchQuery)
         ORDER BY ${ItemEntity.LOCALDESC}
    """)
    /**
     * The pattern is compared with lowercased columns, so callers pass it in lower case with their
     * own wildcards, for example %milk% to match anywhere.
     */
    fun observeBoxTabWithQuery(tab: BoxTabEntity, searchQuery: String): BoxTabSearchSource

    /**
     * Applies the same filter as the search queries, so the count equals their row count for the
     * same tab and pattern.
     */
    @Query("""
         SELECT COUNT(*) FROM $TABLENAME
         WHERE ${ItemEntity.BOX_TAB} = :tab AND (LOWER(${ItemEntity.ITEM_BARCODE}) LIKE :searchQuery OR LOWER(${ItemEntity.ITEM_ICODE}) LIKE :searchQuery OR LOWER(${ItemEntity.LOCALDESC}) LIKE :searchQuery)
    """)
    suspend fun countBoxTabWithQuery(tab: BoxTabEntity, searchQuery: String): Int

    @Query("""
         SELECT *  FROM $TABLENAME
         WHERE ${ItemEntity.BOX_TAB} = :tab AND (LOWER(${ItemEntity.ITEM_BARCODE}) LIKE :searchQuery OR LOWER(${ItemEntity.ITEM_ICODE}) LIKE :searchQuery OR LOWER(${ItemEntity.LOCALDESC}) LIKE :searchQuery)
         ORDER BY ${ItemEntity.LOCALDESC}
    """)
    suspend fun getBoxTabWithQuery(tab: BoxTabEntity, searchQuery: String): List<ItemEntity>

    /**
     * Also keeps only rows whose deletion time is not after their addition time. A row added at
     * 200 and deleted at 100 stays, one deleted at 300 is dropped, and a null in either column
     * drops the row.
     */
    @Query("""SELECT * FROM $TABLENAME WHERE ${ItemEntity.BOX_TAB} = :tab AND ${ItemEntity.DELETED_AT} <= ${ItemEntity.ADDED_AT} AND (LOWER(${ItemEntity.ITEM_BARCODE}) LIKE :searchQuery OR LOWER(${ItemEntity.ITEM_ICODE}) LIKE :searchQuery OR LOWER(${ItemEntity.LOCALDESC}) LIKE :searchQuery) ORDER BY ${ItemEntity.LOCALDESC}""")
    suspend fun getGroupedBoxesWithQuery(tab: BoxTabEntity, searchQuery: String): List<ItemEntity>

    @Query("SELECT * FROM $TABLENAME WHERE ${ItemEntity.BOX_TAB} = :tab ORDER BY ${ItemEntity.LOCALDESC}")
    fun observeBoxTab(tab: BoxTabEntity): BoxTabSource

}
