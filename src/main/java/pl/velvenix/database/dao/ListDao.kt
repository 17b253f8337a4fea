/*
 * Saves, wipes and reads back analytics event rows in one Room table.
 */
package pl.velvenix.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entities.AnalyticsEventEntity

/**
 * Room DAO for the stored list of [AnalyticsEventEntity] records.
 */
@Dao
interface ListDao {
    /**
     * REPLACE overwrites stored events whose key matches an incoming one instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(records: ArrayList<AnalyticsEventEntity>)

    @Query("DELETE FROM ${AnalyticsEventEntity.ENTITY_NAME}")
    suspend fun clearAll()

    @Query("SELECT * from ${AnalyticsEventEntity.ENTITY_NAME}")
    suspend fun getAll(): List<AnalyticsEventEntity>
}
