/*
 * Sends caught throwables to Firebase Crashlytics when it is available, skipping host lookup
 * failures, cancellations, permission changes and unauthorized synchronization responses.
 */
package pl.velvenix.wfppit.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object CrashReporter {
    /**
     * Evaluated once, on first use of the object; if getInstance throws, reporting stays off for
     * the whole process.
     */
    val crashlyticsEnabled = try {
        FirebaseCrashlytics.getInstance()
        true
    } catch (e: Exception) {
        false
    }

    fun recordError(throwable: Throwable) {
        if (!crashlyticsEnabled
         || throwable is UnknownHostException
         || throwable is CancellationException
         || throwable is PermissionsChangedException
        ) return
        // Unauthorized responses are not reported.
        if (throwable is SynchronizationException
         && throwable.response?.code() == 401
        ) return
        
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
