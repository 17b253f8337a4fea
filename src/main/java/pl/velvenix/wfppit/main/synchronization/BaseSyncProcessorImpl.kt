/*
 * Runs one data synchronisation pass and reports its progress as a percentage through LiveData.
 * fetchSyncToken checks that the application scope is active and the network is up, then marks the
 * sync as in progress. It runs the permissions, country-specific, offices, error-log and analytics
 * steps concurrently and cancels queued forced-sync work. It finally stores the completion time
 * and returns it as a formatted string. Each step calls updateProgress when it finishes, and that
 * method recomputes the shared stepCount and posts it as a percentage.
 */
package pl.velvenix.wfppit.main.synchronization

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import usersession.currentCountry
import java.net.UnknownHostException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import org.joda.time.DateTime
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.dateTimeFormatter

abstract class BaseSyncProcessorImpl(
    private val workManager: WorkManager,
    private val syncHelper: SyncHelper,
    private val syncPermissions: SyncPermissions,
    private val syncOffices: SyncOffices,
    private val syncErrorLogs: SyncErrorLogs,
    private val networkStatusHelper: NetworkMonitor,
    private val sessionReader: UserSessionReader,
    private val syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    private val coroutinesScopes: CoroutinesScopes
) : SyncCoordinator {

    override fun observeSyncStatus(): MutableLiveData<Int> = progress
    private val progress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Completed-step counter shared by all concurrently running steps; reset to zero at the start
     * of each pass.
     */
    private var stepCount = 0


    abstract suspend fun syncCountrySpecific(fullSync: Boolean)


    override suspend fun fetchSyncToken(fullSync: Boolean, blockEmptyDataFlow: Boolean): String =
        coroutineScope {
            // Throws a CancellationException if the application scope is no longer active, so no
            // sync starts after it is cancelled.
            coroutinesScopes.applicationScope().ensureActive()

            // Fails before any session or progress state is changed, so an offline call leaves the
            // last sync date intact.
            if (!networkStatusHelper.isNetworkAvailable()) {
                throw UnknownHostException()
            }
            if (fullSync) {
                sessionReader.clearLastSyncDate()
            }
            syncHelper.setSyncInProgress(true, null)
            stepCount = 0
            updateProgress(SyncStatus.IDLE)
            // All sync steps run in parallel; each one advances the progress counter when done
            listOf<suspend () -> Unit>(
                ::syncPermissionsBlock,
                { syncCountrySpecific(fullSync = blockEmptyDataFlow) },
                ::syncOfficesBlock,
                ::syncErrors,
                ::syncAnalytics
            ).map { async { it() } }.awaitAll()

            // All steps have completed, so any queued forced-sync work is cancelled.
            workManager.cancelAllWorkByTag("work_manager_force_sync_tag")

            // The same formatted timestamp is both saved as the last sync date and returned.
            return@coroutineScope dateTimeFormatter.print(DateTime()).also {
                sessionReader.saveLastSyncDate(it)
                syncHelper.setSyncInProgress(false, null)
            }
        }


    /**
     * Any status other than IDLE just adds one step, so the specific status passed only matters
     * when it is IDLE.
     */
    fun updateProgress(status: SyncStatus) {
        if (status == SyncStatus.IDLE) {
            stepCount = 0
        } else {
            stepCount++
        }
        val tasks = SyncStatus.values().size - 1
        // Integer division truncates; with six SyncStatus values, tasks is 5 and three finished
        // steps give 300 / 5 = 60.
        val percentage = (stepCount * 100) / tasks
        progress.postValue(percentage)
    }

    open suspend fun syncAnalytics() {
        try {
            // Failures here are recorded and swallowed, so the analytics step still advances
            // progress and never aborts the pass.
            val orgCountryId = sessionReader.currentCountry()?.code ?: "unknown"
            syncAnalyticsEventsUseCase(orgCountryId)
        } catch (ex: Exception) {
            CrashReporter.recordError(ex)
        }
        updateProgress(SyncStatus.SYNC_ANALYTICS_COMPLETE)
    }

    open suspend fun syncErrors() {
        syncErrorLogs.invoke()
        updateProgress(SyncStatus.SYNC_ERROR_LOGS_SYNC_COMPLETE)

    }

    open suspend fun syncOfficesBlock() {
        syncOffices()
        updateProgress(SyncStatus.SYNC_ERROR_LOGS_SYNC_COMPLETE)

    }

    open suspend fun syncPermissionsBlock() {
        syncPermissions.invoke()
        updateProgress(SyncStatus.PERMISSIONS_SYNC_COMPLETE)

    }
}
