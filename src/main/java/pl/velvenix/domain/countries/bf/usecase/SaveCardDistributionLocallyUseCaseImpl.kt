/*
 * Stores a distribution locally: updates the item through the stock repository, then assigns its
 * barcode's box to the DISTRIBUTED tab with the item's date, returning what updateStock gave back.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFItemToDistribution
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import repository.BoxRepository
import repository.StockRepository

class SaveCardDistributionLocallyUseCaseImpl(
    private val distributionRepository: StockRepository,
    private val itemsRepository: BoxRepository,
) : SaveCardDistributionLocallyUseCase {

    override suspend fun saveCardDistributionLocally(
        item: BFItemToDistribution,
    ): BFItemToDistribution {

        val insertDistribution = distributionRepository.updateStock(item)
        // Skipped if updateStock throws; nothing is caught.
        itemsRepository.assignBox(
            item.barcode,
            DistributionBoxTab.DISTRIBUTED,
            item.date,
        )
        return insertDistribution
    }
}
