package pl.velvenix.wfppit.data.network

import android.app.Activity

/** Shows the soft keyboard for the view that has the focus. */
fun Activity.showSoftKeyboard() = NetworkUtils.showKeyboard(this)
