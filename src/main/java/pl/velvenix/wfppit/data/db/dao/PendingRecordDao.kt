/*
 * Declares suspend operations to insert a DisbursementFinalCheckEntity and get back a Long, read
 * all such records, and delete a nullable list of them.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DisbursementFinalCheckEntity

interface PendingRecordDao {
    suspend fun insert(record: DisbursementFinalCheckEntity): Long

    suspend fun getAll(): List<DisbursementFinalCheckEntity>

    suspend fun deleteList(pendingRecords: java.util.ArrayList<DisbursementFinalCheckEntity>?)
}
