package pl.velvenix.data.common.distribution

import model.Distribution
import pl.velvenix.database.dao.DistributionDao
import repository.DistributionRepository

internal class DistributionRepositoryImpl(
    private val distributionDao: DistributionDao
) : DistributionRepository {

    override suspend fun getAllDistributions(): List<Distribution> =
        distributionDao.getAllDistributions().map {
            // Only the wrapped distribution entity is mapped, and anything else the DAO row
            // carries is dropped. Named arguments make the field order irrelevant.
            with(it.distribution) {
                Distribution(
                    entityId = entityId,
                    barcode = barcode,
                    beneficiaryId = beneficiaryId,
                    householdId = householdId,
                    userId = userId,
                    date = date,
                    distributionSiteId = distributionSiteId
                )
            }
        }
}
