package pl.velvenix.wfppit.utils

import android.app.Activity
import android.media.MediaPlayer
import pl.velvenix.wfppit.cbt.R

class MediaFeedbackPlayer(activity: Activity) : FeedbackPlayer {
    /**
     * Both players are created once per instance and reused for every cue.
     */
    val successPlayer = MediaPlayer.create(activity, R.raw.success)
    val errorPlayer = MediaPlayer.create(activity, R.raw.error)
    override fun playError() {
        errorPlayer.start()
    }
    override fun playSuccess() {
        successPlayer.start()
    }
}
