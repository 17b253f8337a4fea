/*
 * Uses the unsynchronized-items check, the session's country and its offline state to decide
 * whether a force sync is needed, and if so queues one delayed ForceSyncWorker run under a unique
 * WorkManager name.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import extensions.currentCountry
import pl.velvenix.wfppit.session.ForceSyncWorker
import pl.velvenix.wfppit.session.UserSessionReader
import java.util.concurrent.TimeUnit

class SetForceSyncWorker(
    private val workManager: WorkManager,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    private val userSessionReader: UserSessionReader
) {

    /**
     * Schedules a delayed one-time [ForceSyncWorker] when the unsynchronized items check returns false.
     * Returns whether the work was scheduled.
     */
    suspend fun scheduleForceSyncIfNeeded(): Boolean {
        val isForceSyncNeeded = !checkIfAnyUnsynchronizedItems(currentCountry(userSessionReader), false, userSessionReader.isOffline)
        if (isForceSyncNeeded) {
            val unsynchronizedItemRequest =
                OneTimeWorkRequest.Builder(ForceSyncWorker::class.java)
                    .setInitialDelay(ForceSyncWorker.getSyncPeriodHours(currentCountry(userSessionReader)).toLong(), TimeUnit.HOURS)
                    .addTag("work_manager_force_sync_tag")
                    .build()
            // With KEEP, an unfinished job already queued under this name stays and this request
            // is dropped, so repeated calls never restart the countdown.
            workManager.enqueueUniqueWork("work_manager_force_sync_tag", ExistingWorkPolicy.KEEP, listOf(unsynchronizedItemRequest))
        }
        // True means a sync was needed, even when KEEP left an earlier job in place instead of
        // this one.
        return isForceSyncNeeded
    }

    /** The operator form the undo and return use cases call. */
    suspend operator fun invoke(): Boolean = scheduleForceSyncIfNeeded()
}
