/*
 * Reads every joined row from getAllDistributionsWithDocuments and returns one Distribution per
 * row, in the order the DAO gives, built from the row's distribution part alone.
 */
package pl.velvenix.data.common.distribution

import distribution.Distribution
import pl.velvenix.database.dao.WholeDistributionDao as DistributionDao
import pit2.DistributionRepository

internal class DistributionRepositoryImpl(
    private val distributionDao: DistributionDao
) : DistributionRepository {

    override suspend fun getAllDistributions(): List<Distribution> =
        distributionDao.getAllDistributionsWithDocuments().map {
            // Inside with, the bare names below resolve to it.distribution's properties; any other
            // part of the joined row is dropped.
            with(it.distribution) {
                Distribution(
                    id = id,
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
