/*
 * Declares Room access to the nested_payment_instrument table. It provides a paged read filtered
 * by status and site, a single lookup by barcode and status, a batch insert that replaces rows on
 * conflict, a full clear, and a delete that needs only the id part of an entity.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.NestedPaymentInstrumentEntity

@Dao
interface NestedPaymentInstrumentDao {
    /**
     * DATE() cuts updatedAt down to the calendar day, so rows from the same day tie and fall back
     * to barcode descending. A null argument never matches `=`, so it yields no rows.
     */
    @Query("SELECT * FROM nested_payment_instrument WHERE status = :status AND siteId = :siteId ORDER BY DATE(updatedAt) DESC, barcode DESC")
    fun getByStatusAndSite(status: String?, siteId: String?): PagingSource<Int, NestedPaymentInstrumentEntity>


    @Query("SELECT * FROM nested_payment_instrument WHERE barcode = :barcode AND status = :status LIMIT 1")
    suspend fun getByBarcodeAndStatus(barcode: String?, status: String?): NestedPaymentInstrumentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<NestedPaymentInstrumentEntity>)

    @Query("DELETE FROM nested_payment_instrument")
    suspend fun deleteAll()

    @Delete(entity = NestedPaymentInstrumentEntity::class)
    suspend fun deleteByIds(entities: List<NestedPaymentInstrumentEntity.NestedPaymentInstrumentIdEntity>)

}
