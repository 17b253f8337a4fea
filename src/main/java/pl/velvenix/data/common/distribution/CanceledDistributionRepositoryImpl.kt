/*
 * Turns every row from getAllBeneficiaries into a CanceledDistribution, copying id, barcode,
 * userId, date and distributionSiteId, with no filtering, sorting or caching.
 */
package pl.velvenix.data.common.distribution

import distribution.CanceledDistribution
import pl.velvenix.database.dao.BeneficiaryOperations
import repository.CanceledDistributionRepository

internal class CanceledDistributionRepositoryImpl(
    private val canceledDistributionDao: BeneficiaryOperations,
) : CanceledDistributionRepository {

    override suspend fun getAllCanceledDistributions(): List<CanceledDistribution> {
        return canceledDistributionDao.getAllBeneficiaries().map {
            // Arguments are positional, so they must stay in the constructor's parameter order.
            CanceledDistribution(
                it.id,
                it.barcode,
                it.userId,
                it.date,
                it.distributionSiteId,
            )
        }
    }
}
