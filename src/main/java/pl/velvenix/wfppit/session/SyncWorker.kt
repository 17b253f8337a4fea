/*
 * Background WorkManager job that starts a sync through SyncCoordinator only when the user is
 * logged in and no sync is already running. The three lateinit dependencies must be set before
 * doWork runs; reading an unset one throws.
 */
package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SyncHelper

class SyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    lateinit var syncProcessor: SyncCoordinator
    lateinit var syncHelper: SyncHelper
    lateinit var userSession: AuthSession

    companion object {}

    override suspend fun doWork(): Result = coroutineScope {
        try {
            // A logged-out user still counts as success, so WorkManager does not retry the job.
            if (!userSession.isLoggedIn()) return@coroutineScope Result.success()

            // Skip when another synchronization is already running
            if (syncHelper.syncStatus.value == SyncHelper.SyncStatus.SYNC_IN_PROGRESS) return@coroutineScope Result.success()

            syncProcessor.fetchSyncToken(false, false)
            return@coroutineScope Result.success()
        } catch (e: Exception) {
            CrashReporter.recordError(e)
            // Clears the in-progress flag so that a failed run does not make the status check
            // above skip later syncs.
            syncHelper.setSyncInProgress(false, null)
            return@coroutineScope Result.failure()
        }
    }
}
