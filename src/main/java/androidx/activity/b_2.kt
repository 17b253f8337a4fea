/*
 * Runs one of several single actions, picked by the integer tag s_3. Before acting, it casts the
 * stored target t to the type that tag expects. The actions include invalidating an options menu,
 * refreshing a camera controller, completing a capture-session callback, releasing or closing
 * camera resources, and stopping executors and handler threads. Others recreate an activity, with
 * a reflective relaunch path for older platform levels, or dispatch work onto executors. If the
 * tag and the target type do not match, the cast fails with ClassCastException only when run()
 * executes, not when the object is built.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.HandlerThread
import android.os.RemoteException
import android.util.Log

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.impl.g_2
import androidx.camera.core.impl.p_2
import androidx.camera.core.l_2
import androidx.room.m_2

import app.callbacks.CallbackDispatcher

import camera.CameraController
import camera.CaptureSession
import camera.RequestProcessor

import camerautil.Closeables
import camerautil.ImageQueue

import compat.ActivityFlags
import compat.ActivityRecreator
import compat.CallbacksUnregisterRunnable
import compat.TokenAssignRunnable

import invalidation.InvalidationConnection

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import tasks.TaskRunner

/**
 * s_3 selects the branch and t is the single target the branch casts and acts on, so one class
 * covers many small deferred tasks.
 */
class b_2(val s_3: Int, val t: Any?) : Runnable {

    override fun run() {
        when (s_3) {
            0 -> (t as ComponentActivity).invalidateOptionsMenu()

            1 -> (t as CameraController).refresh()

            2 -> (t as g_2).a()

            // Completes the callback held by the state callback, which finishes whatever waits on
            // it.
            3 -> (t as CaptureSession.StateCallback).callback.complete()

            // Calls b() on every element of e in iteration order, and does nothing for an empty
            // collection.
            4 -> for (surface in (t as ProcessingCaptureSession).e) surface.b()

            5 -> RequestProcessor.release(t as RequestProcessor)

            6 -> Closeables.close((t as ImageQueue.Entry).image)

            7 -> {
                l_2.E
                (t as ExecutorService).shutdown()
            }

            // quitSafely lets messages already due finish, drops pending delayed ones, and then
            // ends the thread's looper.
            8 -> (t as HandlerThread).quitSafely()

            9 -> (t as p_2.b_2 as Camera2CameraImpl.b_2).a()

            10 -> {
                val activity = t as Activity
                ActivityFlags.flags
                // An activity that is already finishing is left alone rather than recreated.
                if (activity.isFinishing) return
                // From API 28 the plain recreate() is used directly, with no reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    ActivityRecreator.activityThreadClass
                    activity.recreate()
                    return
                }
                ActivityRecreator.activityThreadClass
                // API 26 and 27 relaunch through the activity thread instead of Activity.recreate()
                val relaunchNeeded = Build.VERSION.SDK_INT == 26 ||
                    Build.VERSION.SDK_INT == 27
                val f = ActivityRecreator.requestRelaunchActivityMethod
                // On API 26 or 27 the reflective path needs the relaunch method. On every level it
                // also needs one of the two performStop variants. For example, on API 25 with only
                // the two-parameter variant found, relaunchNeeded is false, so the block runs and
                // ends in activity.recreate() with the lifecycle callbacks registered.
                if ((!relaunchNeeded || f != null) &&
                    (ActivityRecreator.performStopActivity2Params != null ||
                        ActivityRecreator.performStopActivity3Params != null)) {
                    try {
                        // Both the token and the main-thread object are read reflectively from the
                        // activity. If either is null, control drops to the plain recreate at the
                        // end.
                        val obj1 = ActivityRecreator.tokenField.get(activity)
                        val obj2 = if (obj1 != null) ActivityRecreator.mainThreadField.get(activity) else null
                        if (obj1 != null && obj2 != null) {
                            val application = activity.getApplication()
                            val obj = ActivityRecreator.LifecycleCheckCallbacks(activity)
                            // The callbacks are registered before the token is posted and before
                            // the relaunch, so they observe the lifecycle events the relaunch
                            // causes.
                            application.registerActivityLifecycleCallbacks(obj)
                            val handler = ActivityRecreator.mainHandler
                            try {
                                handler.post(TokenAssignRunnable(obj, obj1))
                                try {
                                    if (relaunchNeeded)
                                        f!!.invoke(obj2, obj1, null, null, 0, false, null, null, false, false)
                                    else
                                        activity.recreate()
                                } finally {
                                    // Unregistering is posted in finally, so the callbacks are
                                    // removed from the application even if the invoke or recreate
                                    // throws.
                                    handler.post(CallbacksUnregisterRunnable(application, obj))
                                }
                                return
                            } catch (throwable1: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                    } catch (throwable2: Throwable) {
                        // falls back to a plain recreate below
                    }
                }
                // This is reached when reflection is unavailable, a reflected value is null, or
                // any step above throws.
                activity.recreate()
            }

            11 -> {
                val context = t as Context
                // The pool has zero core threads, at most one worker, a 0 ms keep-alive and an
                // unbounded queue. It runs h_2(16, context) on one background thread, which exits
                // once idle.
                ThreadPoolExecutor(
                    0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(
                    h_2(16, context))
            }

            12 -> {
                e_2.r(t)
                throw NullPointerException()
            }

            13 -> {
                val connection = t as InvalidationConnection
                try {
                    connection.javaClass
                } catch (e: RemoteException) {
                    // A RemoteException is logged as a warning under the ROOM tag and is not
                    // rethrown.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }

            14 -> {
                t as m_2
                throw NullPointerException()
            }

            else -> {
                // Every tag not matched above lands here. The runner is wrapped in a
                // CallbackDispatcher with tag 13 and run on the runner's own executor.
                val runner = t as TaskRunner
                val dispatcher = CallbackDispatcher(13, runner)
                runner.executor.execute(dispatcher)
            }
        }
    }
}
