/*
 * Records a cancellation: inserts the canceled distribution, then reassigns its barcode's box to
 * the FOR_DISTRIBUTION tab with the cancellation date, returning the insert's result.
 */
package pl.velvenix.domain.countries.bf.usecase

import distribution.CanceledDistribution
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import repository.BoxRepository
import repository.DistributionRepository

class SaveCancelCardDistributionUseCaseImpl(
    private val canceledDistributionRepository: DistributionRepository,
    private val itemsRepository: BoxRepository,
) : SaveCancelCardDistributionUseCase {

    override suspend fun saveCancelCardDistribution(
        canceledDistribution: CanceledDistribution,
    ): CanceledDistribution {

        val insertDistribution = canceledDistributionRepository.insertDistribution(canceledDistribution)
        // Runs after the insert, so a throwing insert leaves the box tab unchanged.
        itemsRepository.assignBox(
            canceledDistribution.barcode,
            DistributionBoxTab.FOR_DISTRIBUTION,
            canceledDistribution.date,
            )
        return insertDistribution
    }

}
