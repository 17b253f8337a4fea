package repository

import distribution.CanceledDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * The Burkina Faso card distributions canceled on the device: stored until sent, then removed.
 */
interface DistributionRepository {
    /**
     * Removes the stored row of this canceled distribution.
     */
    suspend fun updateDistribution(distribution: CanceledDistribution)
    /**
     * Stores the canceled distribution and returns it with the id of the stored row.
     */
    suspend fun insertDistribution(distribution: CanceledDistribution): CanceledDistribution
    /**
     * Removes every stored canceled distribution.
     */
    suspend fun getPendingDistributions()
    /**
     * Every stored canceled distribution not sent yet.
     */
    suspend fun getBeneficiaries(): List<CanceledDistribution>
    suspend fun saveDistributions(list: List<CanceledDistribution>, type: ItemType)
}
