/*
 * Reads NestedPIActionEntity rows from the offices table and writes them with a single insert and
 * with a bulk insert that replaces rows on a key conflict. Clearing targets the nested_pi_action
 * table.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.NestedPIActionEntity

@Dao
interface OfficeDao {
    @Query("SELECT * FROM offices")
    suspend fun getAll(): List<NestedPIActionEntity>

    @Insert
    suspend fun insert(item: NestedPIActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(deliveries: List<NestedPIActionEntity>)

    @Query("DELETE FROM nested_pi_action")
    suspend fun deleteAll()
}
