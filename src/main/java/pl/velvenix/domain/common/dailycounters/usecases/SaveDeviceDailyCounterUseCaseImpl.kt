/*
 * Wraps the four arguments into a DailyCounterRecord and hands it to the repository's save, with
 * no validation or deduplication here.
 */
package pl.velvenix.domain.common.dailycounters.usecases

import counterrecords.DailyCounterRecord
import counters.DeviceDailyCounterRepository
import pl.velvenix.domain.common.types.ItemType

internal class SaveDeviceDailyCounterUseCaseImpl(
    private val deviceDailyCounterRepository: DeviceDailyCounterRepository,
) : SaveDeviceDailyCounterUseCase {

    override suspend fun saveCounter(
        barcode: String,
        scopecardNumber: String,
        itemType: ItemType,
        boxNumber: String,
    ) {
        // Named arguments keep barcode and the other String fields from being swapped, since three
        // of the four share a type.
        deviceDailyCounterRepository.save(
            record = DailyCounterRecord(
                barcode = barcode,
                scopecardNumber = scopecardNumber,
                itemType = itemType,
                boxNumber = boxNumber,
            )
        )
    }
}
