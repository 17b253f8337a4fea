/*
 * Sends one distributed item: saves it under the given type through the stock repository, then
 * deletes it there; exceptions are printed, not rethrown.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFItemToDistribution
import pl.velvenix.domain.common.types.ItemType
import repository.StockRepository

class BFSendCardDistributionUseCaseImpl(
    private val distributionRepository: StockRepository,
) : SendCardDistributionUseCase {

    override suspend fun sendCardDistribution(
        item: BFItemToDistribution,
        type: ItemType,
    ) {
        try {
            distributionRepository.saveAllStocks(
                listOf(item),
                type
            )

            // Skipped when saving throws, so the item is kept.
            distributionRepository.deleteStocks(listOf(item))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
