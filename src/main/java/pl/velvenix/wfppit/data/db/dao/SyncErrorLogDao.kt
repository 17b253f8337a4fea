/*
 * Declares Room access to sync_error_logs: read every row, insert a batch that aborts on any
 * constraint conflict, and clear the table.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.SyncErrorLogEntity
import java.util.ArrayList

@Dao
interface SyncErrorLogDao {
    @Query("SELECT * FROM sync_error_logs")
    suspend fun getAll(): List<SyncErrorLogEntity>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertList(logs: ArrayList<SyncErrorLogEntity>)

    @Query("DELETE FROM sync_error_logs")
    suspend fun deleteAll()
}
