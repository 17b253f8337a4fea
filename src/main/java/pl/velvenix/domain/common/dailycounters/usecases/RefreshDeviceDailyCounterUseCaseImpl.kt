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
        // Runs before the reads below, so they see whatever this sync stored.
        deviceDailyCounterRepository.syncScopecard(scopecardNumber)
        val oldItemKeys =
            deviceDailyCounterRepository.getCounters(itemType, boxNumber)
                .map { it.barcode }
        val itemsKeys = itemsRepository.findItems(
            scopecardNumber = scopecardNumber,
            statuses = listOf(DistributionBoxTab.DISTRIBUTED),
        ).map { it.barcode }
        // The union removes barcodes that appear in both lists, so each is deleted once; an empty
        // result still reaches deleteCounters.
        val keysToDelete = oldItemKeys.union(itemsKeys.toSet())

        deviceDailyCounterRepository.deleteCounters(keysToDelete.toList())
    }
}
