/*
 * Reads, writes and deletes SimCardUpdateEntity rows through Room. Clearing, reading all rows and
 * the per-user read query the offices table. The phone lookup queries sim_card_update.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.SimCardUpdateEntity

@Dao
interface DeliveryDao {
    @Query("DELETE FROM offices")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(deliveries: List<SimCardUpdateEntity>)

    @Query("SELECT * FROM offices")
    suspend fun getAll(): List<SimCardUpdateEntity>

    @Insert
    suspend fun insert(item: SimCardUpdateEntity): Long

    @Query("SELECT * FROM offices WHERE user_id = :userId")
    suspend fun getByUserId(userId: String): List<SimCardUpdateEntity>

    /**
     * COLLATE NOCASE ignores ASCII letter case only. Digits, spaces and "+" must match exactly.
     */
    @Query("SELECT * FROM sim_card_update WHERE phoneNumber = :phone COLLATE NOCASE")
    suspend fun getByPhoneNumber(phone: String): List<SimCardUpdateEntity>

    /** Removes the given rows, matched by id. */
    @Delete
    suspend fun delete(simCardUpdates: ArrayList<SimCardUpdateEntity>)
}
