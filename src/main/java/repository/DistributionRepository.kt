package repository

import app.beneficiary.BFItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * Data arguments and list elements are nullable, so implementations receive null as well.
 */
interface DistributionRepository {
    suspend fun updateDistribution(data: BFItemToDistribution?)
    suspend fun insertDistribution(data: BFItemToDistribution?): BFItemToDistribution?
    suspend fun getPendingDistributions(): List<BFItemToDistribution?>?
    suspend fun getBeneficiaries()
    suspend fun saveDistributions(data: List<BFItemToDistribution?>?, type: ItemType)
}
