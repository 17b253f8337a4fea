/*
 * Declares the Room queries for device_daily_counter: replacing inserts, a count and a lookup
 * filtered by type and site, and deletes either by date text or by code.
 */
package pl.velvenix.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entities.DeviceDailyCounterEntity
import pl.velvenix.database.types.ItemTypeEntity

@Dao
interface DeviceDailyCounterDao {

    /**
     * REPLACE overwrites a stored row that conflicts with the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DeviceDailyCounterEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<DeviceDailyCounterEntity>)

    /**
     * The date argument is wrapped in % wildcards, so any row whose date text contains it anywhere
     * is counted.
     */
    @Query("SELECT COUNT(*) FROM device_daily_counter WHERE type = :type AND siteId = :siteId AND date LIKE '%' || :date || '%'")
    suspend fun countByTypeAndSite(date: String, type: ItemTypeEntity?, siteId: String?): Int?

    @Query("SELECT * FROM device_daily_counter WHERE type = :type AND siteId = :siteId")
    suspend fun getByTypeAndSite(type: ItemTypeEntity?, siteId: String?): List<DeviceDailyCounterEntity>

    /**
     * Only rows whose date text contains the argument somewhere are kept.
     */
    @Query("DELETE FROM device_daily_counter WHERE date NOT LIKE '%' || :date || '%'")
    suspend fun deleteOutsideDate(date: String?)

    /**
     * Each code in the list is bound as its own placeholder inside IN.
     */
    @Query("DELETE FROM device_daily_counter WHERE code IN (:codes)")
    suspend fun deleteByCodes(codes: List<String>)
}
