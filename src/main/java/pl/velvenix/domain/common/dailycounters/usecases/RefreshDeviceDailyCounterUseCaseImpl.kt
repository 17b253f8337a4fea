/*
 * Reconciles a device's stored daily counters with the items that the items repository lists as
 * distributed for a scopecard. It first calls syncScopecard, then reads the counters for the item
 * type and box, looks up the scopecard's DISTRIBUTED items, and deletes the counters whose
 * barcodes are not among them.
 */
package pl.velvenix.domain.common.dailycounters.usecases

import counters.DeviceDailyCounterRepository
import pl.velvenix.domain.common.distribution.ItemsRepository
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemType

internal class RefreshDeviceDailyCounterUseCaseImpl(
    private val deviceDailyCounterRepository: DeviceDailyCounterRepository,
    private val itemsRepository: ItemsRepository,
) : RefreshDeviceDailyCounterUseCase {
    override suspend operator fun invoke(
        scopecardNumber: String,
        itemType: ItemType,
        boxNumber: String,
    ) {
        deviceDailyCounterRepository.syncScopecard(scopecardNumber)
        val oldItemKeys =
            deviceDailyCounterRepository.getCounters(itemType, boxNumber)
                .map { it.barcode }
        // The item lookup filters by scopecard and status only, not by item type or box.
        val itemsKeys = itemsRepository.findItems(
            scopecardNumber = scopecardNumber,
            statuses = listOf(DistributionBoxTab.DISTRIBUTED),
        ).map { it.barcode }
        // Only counters whose barcode is no longer among the day's distributed items go; an empty
        // result still reaches deleteCounters.
        val keysToDelete = oldItemKeys.subtract(itemsKeys.toSet())

        deviceDailyCounterRepository.deleteCounters(keysToDelete.toList())
    }
}
