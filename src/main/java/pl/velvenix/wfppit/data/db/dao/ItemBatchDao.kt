/*
 * Declares suspend operations to read all, insert one or many, and delete all RedeemedPIEntity
 * rows.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.RedeemedPIEntity
import java.util.ArrayList

interface ItemBatchDao {

    suspend fun getAll(): List<RedeemedPIEntity>

    suspend fun insertAll(items: ArrayList<RedeemedPIEntity>)

    suspend fun insert(item: RedeemedPIEntity)

    suspend fun deleteAll()
}
