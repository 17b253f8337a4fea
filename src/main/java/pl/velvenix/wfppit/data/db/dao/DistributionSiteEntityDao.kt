/*
 * Suspend operations on distribution site rows: bulk insert, read all, delete all, and a lookup by
 * id whose result is nullable.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DistributionSiteEntity
import java.util.ArrayList

interface DistributionSiteEntityDao {
    suspend fun insertAll(items: ArrayList<DistributionSiteEntity>)

    suspend fun getAll(): List<DistributionSiteEntity>

    suspend fun deleteAll()

    suspend fun findById(id: String?): DistributionSiteEntity?
}
