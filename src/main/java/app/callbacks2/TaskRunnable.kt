/*
 * Dispatches on an integer task id to run one short action against a target object and an
 * argument, both held as untyped values and cast inside the matching branch. Each branch expects a
 * specific pair of types, so a wrong pairing fails with ClassCastException when run is called, not
 * at construction. Instances keep no mutable state of their own; every effect lands on the target,
 * the argument or static Android facilities.
 */
package app.callbacks2

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.database.SQLException
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.Random
import java.util.concurrent.CountDownLatch
import app.callbacks2.k_2

// Runs one of several small tasks, chosen by taskId, on the given target and argument
class TaskRunnable(private val taskId: Int, private val target: Any, private val arg: Any) : Runnable {

    /**
     * Takes the callback first and the id last, then stores the callback as the argument, so this
     * form reaches the same branch dispatch as the primary constructor.
     */
    constructor(callback: androidx.camera.core.impl.g_2, target: Any, taskId: Int) : this(taskId, target, callback)

    /**
     * The suppression covers the generic casts below; any id without its own branch, 8 included,
     * reaches the final else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskId) {
            0 -> {
                val cameraControl = target as k_2
                val callback = arg as androidx.camera.core.impl.g_2
                val callbacks: k_2.a_2 = cameraControl.x_3
                // The callback is dropped from both collections, whichever one holds it.
                callbacks.a.remove(callback)
                callbacks.b.remove(callback)
            }
            1 -> (arg as androidx.camera.core.impl.g_2).c(target as CameraCaptureFailure)
            2 -> (arg as androidx.camera.core.impl.g_2).b(target as androidx.camera.core.impl.i_2)
            3 -> {
                val camera = target as Camera2CameraImpl
                val useCaseId = arg as String
                camera.q("Use case " + useCaseId + " INACTIVE", null)
                val attachedUseCases = camera.s.b
                // Only the flag set to false here is cleared; the whole entry is removed only if
                // flag b is also false. H runs in every case, even when the id is absent.
                if (attachedUseCases.containsKey(useCaseId)) {
                    val attachInfo = attachedUseCases[useCaseId] as androidx.camera.core.impl.g1_2.a_2
                    attachInfo.c = false
                    if (!attachInfo.b) {
                        attachedUseCases.remove(useCaseId)
                    }
                }
                camera.H()
            }
            4 -> {
                val camera = target as Camera2CameraImpl
                val useCases = arg as List<*>
                val cameraControl = camera.z
                try {
                    camera.E(useCases)
                } finally {
                    cameraControl.h()
                }
            }
            5 -> {
                val callbackWrapper = target as s.z_2.a_2
                val cameraId = arg as String
                callbackWrapper.b.onCameraUnavailable(cameraId)
            }
            6 -> (target as w.b_2).b(arg as CallbackToFutureAdapter.a_2<Void>)
            7 -> {
                val implementation = target as androidx.camera.view.e_2
                val surfaceRequest = arg as SurfaceRequest
                val current = implementation.h
                // Identity comparison means a different request, even an equal one, leaves h and g
                // untouched, while the listener is cleared in either case.
                if (current != null && current === surfaceRequest) {
                    implementation.h = null
                    implementation.g = null
                }
                val listener = implementation.l
                if (listener != null) {
                    (listener as f0.g_2).b()
                    implementation.l = null
                }
            }
            9 -> {
                val queue = target as androidx.lifecycle.f_2
                val runnable = arg as Runnable
                // If offer rejects the runnable, check throws IllegalStateException and a is not
                // called.
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            10 -> {
                val context = arg as Context
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // The bound is max(1000, 1) = 1000, so the random part is 0 to 999 and the posted
                // delay is 5000 to 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.activity.b_2(11, context), (delay + 5000).toLong())
            }
            11 -> {
                val database = target as androidx.room.l_2
                val sql = arg as String
                // this database never has a query callback, so reporting the query always fails
                throw NullPointerException()
            }
            12 -> {
                val service: JobService = target as JobInfoSchedulerService
                val params = arg as JobParameters
                service.jobFinished(params, false)
            }
            13 -> {
                val optionalProvider = target as t7.p_2<Any?>
                val provider = arg as p8.b_2<Any?>
                if (optionalProvider.b !== t7.p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is swapped out and the provider stored while holding the lock; f is
                // called after the lock is released, on the handler read inside it.
                val pendingHandler = synchronized(optionalProvider) {
                    val handler = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    handler
                }
                pendingHandler.f(provider)
            }
            14 -> {
                val threadFactory = target as u7.a_2
                val runnable = arg as Runnable
                // Priority and StrictMode policy are applied to the thread running this branch
                // before the wrapped runnable runs, so the runnable runs under both.
                android.os.Process.setThreadPriority(threadFactory.c)
                val policy = threadFactory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            else -> {
                val reportQueue = target as f8.c_2
                val latch = arg as CountDownLatch
                try {
                    val transport = reportQueue.h
                    val priority = Priority.HIGHEST
                    if (transport is j4.t_2<*>) {
                        val transportContext = transport.a.e(priority)
                        j4.v_2.a().d.a(transportContext, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        // Level 5 is Log.WARN, so the message is only formatted when warnings for
                        // this tag are loggable.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // a failed forced send is ignored
                }
                // countDown runs after the try, so a waiting thread is released whether the send
                // ran, was skipped or hit SQLException.
                latch.countDown()
            }
        }
    }
}
