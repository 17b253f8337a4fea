/*
 * Declares a suspending operation that deletes daily counters by key list.
 */
package pl.velvenix.domain.common.dailycounters.usecases

interface DeleteDeviceDailyCountersUseCase {
    suspend fun deleteCounters(keys: List<String>)
}
