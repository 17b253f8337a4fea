/*
 * Forwards counter deletion straight to the repository, adding no checks or filtering of keys.
 */
package pl.velvenix.domain.common.dailycounters.usecases

import counters.DeviceDailyCounterRepository

internal class DeleteDeviceDailyCountersUseCaseImpl(
    private val deviceDailyCounterRepository: DeviceDailyCounterRepository,
) : DeleteDeviceDailyCountersUseCase {

    override suspend fun deleteCounters(keys: List<String>) {
        // Empty or duplicate keys pass through unchanged.
        deviceDailyCounterRepository.deleteCounters(keys)
    }
}
