package app.provider

import android.app.Activity
import android.content.Context
import modules.ActivityContextFactory
import pl.velvenix.wfppit.utils.ContextUiHelper
import pl.velvenix.wfppit.utils.MediaFeedbackPlayer

// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class ActivityContextProvider<T>(
    val helper: ActivityContextFactory,
    source: dagger.internal.Provider<*>,
    val kind: Int
) : dagger.internal.Factory<Any> {
    val source: javax.inject.Provider<*> = source

    /**
     * Kind 0 needs source to yield an Activity and any other kind a Context; a mismatch throws
     * ClassCastException.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> MediaFeedbackPlayer(source.get() as Activity)
            else -> ContextUiHelper(source.get() as Context)
        }
    }
}
