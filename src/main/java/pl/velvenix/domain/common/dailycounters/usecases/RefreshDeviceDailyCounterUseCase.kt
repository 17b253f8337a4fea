/*
 * Declares a suspending callable that reconciles daily counters for a scopecardNumber, item type
 * and box number.
 */
package pl.velvenix.domain.common.dailycounters.usecases

import pl.velvenix.domain.common.types.ItemType

interface RefreshDeviceDailyCounterUseCase {
    suspend operator fun invoke(
        scopecardNumber: String,
        itemType: ItemType,
        boxNumber: String,
    )
}
