package pl.velvenix.wfppit.data.network

import android.app.Activity

/** Hides the soft keyboard of [activity]'s focused view. */
fun hideKeyboard(activity: Activity) = NetworkUtils.hideKeyboard(activity)
