/*
 * Tracks whether the observed lifecycle is started: ON_START sets inForeground, ON_STOP clears it,
 * and each change is logged. It reads false until the first ON_START arrives.
 */
package pl.velvenix.wfppit.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleListener : LifecycleObserver {
    var inForeground: Boolean = false

    val log: Logger = LoggerFactory.getLogger(AppLifecycleListener::class.java)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        inForeground = false
        log.info("Moved to background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        inForeground = true
        log.info("Moved to foreground")
    }
}
