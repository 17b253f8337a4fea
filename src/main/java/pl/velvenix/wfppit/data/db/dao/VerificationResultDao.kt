/*
 * Room DAO for the verification_result table that reads all rows, batch-inserts with ABORT so any
 * conflicting row fails the call, deletes one row by its primary key, or clears the table.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.VerificationResultEntity

@Dao
interface VerificationResultDao {

    @Query("SELECT * FROM verification_result")
    suspend fun getAll(): List<VerificationResultEntity>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(items: ArrayList<VerificationResultEntity>)

    @Delete
    suspend fun delete(item: VerificationResultEntity)

    @Query("DELETE FROM verification_result")
    suspend fun deleteAll()

}
