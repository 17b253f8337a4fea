package pl.velvenix.wfppit.data.network

import android.app.Activity

/** The soft keyboard, under the name the NG scanner's listener calls: NetworkUtils hides it. */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) = NetworkUtils.hideKeyboard(activity)
}
