package pl.velvenix.wfppit.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleListener : LifecycleObserver {
    /**
     * False until the first ON_START arrives; every ON_STOP sets it back to false.
     */
    var inForeground: Boolean = false

    val log: hb.b_2 = f5.a_2.z(AppLifecycleListener::class.java)

    /**
     * Fires for whichever lifecycle this observer is registered with.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        inForeground = false
        log.m("Moved to background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        inForeground = true
        log.m("Moved to foreground")
    }
}
