/*
 * Records a canceled distribution by saving it as a one-item list for the given type, then
 * updating it; any exception is printed and swallowed.
 */
package pl.velvenix.domain.countries.bf.usecase

import distribution.CanceledDistribution
import pl.velvenix.domain.common.types.ItemType
import repository.DistributionRepository

class BFSendCancelCardDistributionUseCaseImpl(private val canceledDistributionRepository: DistributionRepository) : SendCancelCardDistributionUseCase {
    public override suspend fun sendCancelCardDistribution(distribution: CanceledDistribution, type: ItemType) {
        try {
            this.canceledDistributionRepository.saveDistributions(listOf(distribution), type)
            // Runs only if the save succeeded.
            this.canceledDistributionRepository.updateDistribution(distribution)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
