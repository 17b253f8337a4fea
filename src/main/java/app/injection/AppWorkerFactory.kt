/*
 * Creates WorkManager workers by class name and then gives each known worker type the dependencies
 * it needs. Each dependency is held in a Dagger Lazy, so it is resolved only when a worker that
 * uses it is created. The worker is built through its (Context, WorkerParameters) constructor. A
 * when on its runtime type then sets its fields, and the instance is returned only if it is a
 * CoroutineWorker.
 */
package app.injection

import dagger.Lazy
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.main.mesh.LowLevelMeshApi
import pl.velvenix.wfppit.main.mesh.MeshAdvertiseWorker
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.ForceSyncWorker
import pl.velvenix.wfppit.session.InactivityWorker
import pl.velvenix.wfppit.session.SyncWorker
import pl.velvenix.wfppit.utils.AppLifecycleListener
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

class AppWorkerFactory
    constructor(
        private val syncAll: Lazy<SyncCoordinator>,
        private val syncHelper: Lazy<SyncHelper>,
        private val userSession: Lazy<AuthSession>,
        private val networkStatusHelper: Lazy<NetworkMonitor>,
        private val logoutHelper: Lazy<LogoutHelper>,
        private val appLifecycleListener: Lazy<AppLifecycleListener>,
        private val lowLevelMeshApi: Lazy<LowLevelMeshApi>,
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? {
            // Reflection throws ClassNotFoundException for an unknown name and
            // NoSuchMethodException if the class lacks this two-argument constructor, and neither
            // is caught here.
            val worker =
                Class
                    .forName(workerClassName)
                    .getDeclaredConstructor(
                        Context::class.java,
                        WorkerParameters::class.java,
                    ).newInstance(appContext, workerParameters)
            // Fields are assigned after the constructor has run, so a worker must not read them
            // during construction. Only the first matching branch runs, and unlisted types get no
            // fields.
            when (worker) {
                is SyncWorker -> {
                    worker.syncProcessor = syncAll.get()
                    worker.syncHelper = syncHelper.get()
                    worker.userSession = userSession.get()
                }

                is InactivityWorker -> {
                    worker.networkStatusHelper = networkStatusHelper.get()
                    worker.logoutHelper = logoutHelper.get()
                    worker.appLifecycleListener = appLifecycleListener.get()
                }

                is ForceSyncWorker -> {
                    worker.logoutHelper = logoutHelper.get()
                }

                is MeshAdvertiseWorker -> {
                    worker.lowLevelMeshApi = lowLevelMeshApi.get()
                }
            }
            // Any worker that is not a CoroutineWorker yields null instead of the instance just
            // built.
            return worker as? CoroutineWorker
        }
    }
