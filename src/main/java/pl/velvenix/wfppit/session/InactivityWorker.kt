package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.utils.AppLifecycleListener
import pl.velvenix.wfppit.utils.NetworkMonitor

class InactivityWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val logger: Logger = LoggerFactory.getLogger(InactivityWorker::class.java)

    companion object {
    }

    /**
     * Set by field injection before doWork; if left unset, reading it throws and doWork returns
     * failure.
     */
    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    @Inject
    lateinit var appLifecycleListener: AppLifecycleListener

    @Inject
    lateinit var logoutHelper: LogoutHelper

    override suspend fun doWork(): Result {
        try {
            val isNetworkAvailable = networkStatusHelper.isNetworkAvailable()
            val isAppInForeground = appLifecycleListener.inForeground
            // Log the user out only while online and the app is in the foreground
            if (isNetworkAvailable && isAppInForeground) {
                logoutHelper.logout(LogoutHelper.Action.INACTIVITY)
            }
            // Success even when logout was skipped, so the skipped check is not retried.
            return Result.success()
        } catch (exception: Exception) {
            logger.error("Inactivity listener error:", exception)
            // Failure, not retry, so WorkManager will not rerun this work.
            return Result.failure()
        }
    }
}
