/*
 * Loads distribution sites from the local database or from the network API, converting either
 * source into the flat DistributionSite domain type. The stored entity keeps the distribution
 * point's name, distribution id and governorate id as flat fields, while the network model nests
 * them under distributionPoint. replaceLocalSites takes the same list type that both loaders
 * return, so fetched sites can be written straight into local storage.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DistributionSiteEntity
import app.payment.DistributionSite
import pl.velvenix.wfppit.data.db.dao.DistributionSiteDao
import pl.velvenix.wfppit.data.network.DistributionSiteApi

class DistributionSiteRepository(
    private val distributionSiteDao: DistributionSiteDao,
    private val distributionSiteApi: DistributionSiteApi
) {
    suspend fun getAllFromDb() = distributionSiteDao.getAll().map {
        DistributionSite(
            it.id,
            it.name,
            it.distributionPointName,
            it.distributionId,
            it.governorateId
        )
    }

    /**
     * Flattens the nested distributionPoint into the three point fields of the domain site.
     */
    suspend fun getAllFromNetwork() = distributionSiteApi.getDistributionSites().map {
        DistributionSite(
            it.id,
            it.name,
            it.distributionPoint.name,
            it.distributionPoint.distributionId,
            it.distributionPoint.governorateId
        )
    }

    /**
     * The id is passed on as given, even when null, and the result is null when the DAO returns no
     * row.
     */
    suspend fun getById(distributionSiteId: String?): DistributionSite? {
        return distributionSiteDao.findById(distributionSiteId)?.let { dpEntity ->
            DistributionSite(
                dpEntity.id,
                dpEntity.name,
                dpEntity.distributionPointName,
                dpEntity.distributionId,
                dpEntity.governorateId
            )
        }
    }

    /**
     * Clearing the table first means sites missing from the new list are not kept, and an empty
     * list leaves the table empty.
     */
    suspend fun replaceLocalSites(sites: List<DistributionSite>) {
        distributionSiteDao.deleteAll()
        // Sites with a blank id are not stored.
        distributionSiteDao.insertAll(ArrayList(
            sites.filter { it.id.isNotBlank() }
                .map {
                    // Arguments are positional and follow the same field order as the
                    // DistributionSite built in the loaders above.
                    DistributionSiteEntity(
                        it.id,
                        it.name,
                        it.distributionPointName,
                        it.distributionId,
                        it.governorateId
                    )
                })
        )
    }

}
