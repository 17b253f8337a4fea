/*
 * Records a card as handed out. It updates the distribution in the list source, then sets the
 * card's box tab to DISTRIBUTED with the distribution's date, and returns what the list source
 * returned.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemListSource
import item.repository.DistributionSource
import app.zw.model.ZWItemToDistribution
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab

class ZWSaveCardDistributionUseCaseImpl(
    private val distributionRepository: ItemListSource,
    private val itemsRepository: DistributionSource,
) : DistributionSummaryValidator {

    override suspend fun validate(distribution: ZWItemToDistribution): ZWItemToDistribution {
        val result = distributionRepository.updateItemList(distribution)
        // This step runs only if updateItemList did not throw, so a failed update leaves the card
        // in its old tab.
        itemsRepository.saveDistributionBox(
            distribution.barcode,
            DistributionBoxTab.DISTRIBUTED,
            distribution.date,
        )

        return result
    }
}
