/*
 * Plays bundled success and error sounds through two MediaPlayer instances created for the
 * activity, and releases them once that activity is finally destroyed.
 */
package pl.velvenix.wfppit.utils

import android.app.Activity
import android.app.Application
import android.media.MediaPlayer
import android.os.Bundle
import pl.velvenix.wfppit.cbt.R

class MediaFeedbackPlayer(activity: Activity) : FeedbackPlayer {
    val successPlayer = MediaPlayer.create(activity, R.raw.success)
    val errorPlayer = MediaPlayer.create(activity, R.raw.error)

    init {
        // Registered on the application, so it hears every activity; it unregisters itself when
        // its own activity is destroyed, whether or not the players are released.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                // Identity check, so destroy events from other activities are ignored.
                if (a !== activity) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                // The flows' view models outlive a configuration change and keep playing these.
                if (a.isChangingConfigurations) return
                successPlayer?.release()
                errorPlayer?.release()
            }
        })
    }
    override fun playError() {
        errorPlayer.start()
    }
    override fun playSuccess() {
        successPlayer.start()
    }
}
