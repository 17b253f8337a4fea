/*
 * Reads, clears and fills the disbursement_distribution table with DisbursementDistributionEntity
 * rows. The single insert aborts on a duplicate key, while the bulk insert replaces the existing
 * row.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.DisbursementDistributionEntity

@Dao
interface HouseholdDao {
    @Query("SELECT * FROM disbursement_distribution")
    suspend fun getAll(): List<DisbursementDistributionEntity>

    @Insert
    suspend fun insert(item: DisbursementDistributionEntity)

    @Query("DELETE FROM disbursement_distribution")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(distributions: List<DisbursementDistributionEntity>)
}
