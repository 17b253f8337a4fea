package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DistributionSiteEntity

/**
 * PITDatabase's DAO for the distribution_site table, as DistributionSiteDaoImpl implements it.
 */
interface DistributionSiteDao {
    suspend fun deleteAll()

    suspend fun findById(id: String?): DistributionSiteEntity?

    suspend fun getAll(): List<DistributionSiteEntity>

    suspend fun insertAll(list: ArrayList<DistributionSiteEntity>)
}
