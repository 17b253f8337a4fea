/*
 * Keeps a mesh session alive as a foreground WorkManager job. doWork registers a low-importance
 * notification channel and builds an ongoing notification. It then promotes the worker to
 * foreground with that notification and suspends on the mesh api's awaitCompletion, returning
 * success once that call returns. PITMeshProcessorImpl enqueues and cancels this job using
 * WORK_TAG as its unique work name.
 */
package pl.velvenix.wfppit.main.mesh

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import pl.velvenix.wfppit.cbt.R

class MeshAdvertiseWorker(context: Context, parameters: WorkerParameters)
    : CoroutineWorker(context, parameters) {

    companion object {
        const val WORK_TAG = "advertise_worker_tag"
    }

    /**
     * Must be assigned before doWork reaches awaitCompletion, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var lowLevelMeshApi: LowLevelMeshApi
    override suspend fun doWork(): Result {
        val context = applicationContext
        val title = context.getString(R.string.offline_group_distribution)
        val channelId = "advertise_notification_channel_id"
        val channel = NotificationChannel(
            channelId,
            title,
            NotificationManager.IMPORTANCE_LOW
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            channel
        )
        val description = context.getString(R.string.offline_group_distribution_ongoing)
        val builder = NotificationCompat.Builder(context, channelId)
            .apply {
                setContentTitle(description)
                setTicker(description)
                setSmallIcon(R.drawable.ic_mesh)
                setOngoing(true)
            }
        val notificationId = 1111
        val notification = builder.build()
        // From API 34 on, the foreground info also declares the connected-device service type.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= 34) {
            ForegroundInfo(
                notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } else {
            ForegroundInfo(notificationId, notification)
        }
        setForeground(foregroundInfo)
        // The worker stays in the foreground for as long as this suspends.
        lowLevelMeshApi.awaitCompletion()
        return Result.success()
    }
}
