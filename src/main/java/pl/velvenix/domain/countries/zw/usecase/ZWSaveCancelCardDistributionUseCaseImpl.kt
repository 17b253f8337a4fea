/*
 * Stores a canceled distribution through the sync source, then moves its card back to the
 * for-distribution tab using the cancellation date.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemSyncSource
import item.repository.DistributionSource
import app.zw.model.ZWCanceledDistribution
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab

class ZWSaveCancelCardDistributionUseCaseImpl(
    private val canceledDistributionRepository: ItemSyncSource,
    private val itemsRepository: DistributionSource,
) : DistributionValidator {

    override suspend fun validate(canceledDistribution: ZWCanceledDistribution): ZWCanceledDistribution {
        // The tab is changed only after this update returns. If the update throws, the card keeps
        // its current tab.
        val result = canceledDistributionRepository.updateItem(canceledDistribution)

        // A canceled card goes back to the for-distribution tab.
        itemsRepository.saveDistributionBox(
            id = canceledDistribution.barcode,
            box = DistributionBoxTab.FOR_DISTRIBUTION,
            date = canceledDistribution.date,
        )

        // The caller gets the value returned by updateItem, not the argument it passed in.
        return result
    }
}
