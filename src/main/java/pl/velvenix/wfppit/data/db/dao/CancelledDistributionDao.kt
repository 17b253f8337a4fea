/*
 * Declares the suspend operations on cancelled distribution records: read them all, insert one and
 * get back its row id, delete a given list, or clear them all.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.CancelledDistributionEntity

interface CancelledDistributionDao {
    suspend fun getAll(): List<CancelledDistributionEntity>

    suspend fun insert(distribution: CancelledDistributionEntity): Long

    suspend fun deleteByIds(ids: ArrayList<CancelledDistributionEntity>?)

    suspend fun clearAll()
}
