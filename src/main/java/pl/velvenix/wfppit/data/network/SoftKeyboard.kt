package pl.velvenix.wfppit.data.network

import android.app.Activity

/** Shows the soft keyboard for the view that has the focus. */
fun Activity.showSoftKeyboard() = NetworkUtils.showKeyboard(this)

/** Hides the soft keyboard of the activity. */
fun Activity.hideSoftKeyboard() = NetworkUtils.hideKeyboard(this)

/** Shows the soft keyboard of [activity] for the view that has the focus. */
fun showKeyboard(activity: Activity) = NetworkUtils.showKeyboard(activity)
