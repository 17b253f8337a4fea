package pl.velvenix.wfppit.data.network

import android.app.Activity

/** Checks the connection when a screen comes back, as NetworkUtils does for the other screens. */
fun Activity.checkNetworkState() = NetworkUtils.checkConnection(this)

/** Hides the soft keyboard. */
fun Activity.hideKeyBoard() = NetworkUtils.hideKeyboard(this)
