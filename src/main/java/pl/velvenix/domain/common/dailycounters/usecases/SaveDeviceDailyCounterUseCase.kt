/*
 * Declares a suspending operation that stores one daily counter built from a barcode,
 * scopecardNumber, item type and box number.
 */
package pl.velvenix.domain.common.dailycounters.usecases

import pl.velvenix.domain.common.types.ItemType

interface SaveDeviceDailyCounterUseCase {

    suspend fun saveCounter(
        barcode: String,
        scopecardNumber: String,
        itemType: ItemType,
        boxNumber: String,
    )
}
