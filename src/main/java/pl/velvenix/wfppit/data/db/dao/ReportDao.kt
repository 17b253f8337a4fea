/*
 * Declares suspend operations to insert one or many, read all, and delete all ReturnItemEntity
 * rows.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.ReturnItemEntity
import java.util.ArrayList

interface ReportDao {
    suspend fun insertAll(items: ArrayList<ReturnItemEntity>)

    suspend fun insert(item: ReturnItemEntity)

    suspend fun getAll(): List<ReturnItemEntity>

    suspend fun deleteAll()
}
