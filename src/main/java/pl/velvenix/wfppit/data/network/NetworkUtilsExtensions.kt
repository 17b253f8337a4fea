package pl.velvenix.wfppit.data.network

import android.app.Activity
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of this activity's focused view.
 */
fun Activity.hideKeyboard() = NetworkUtils.hideKeyboard(this)

/**
 * A fragment's context is its activity; any other context has no window to hide the keyboard from.
 */
fun Context.hideKeyboard() {
    (this as? Activity)?.let { NetworkUtils.hideKeyboard(it) }
}

/**
 * Hides the soft keyboard shown for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Tints this layered background with a colour resource, as NetworkUtils.setLayerColor does.
 */
fun LayerDrawable.colorFilter(context: Context, colorId: Int) = NetworkUtils.setLayerColor(this, context, colorId)

/**
 * A count as shown on a box: a missing count shows as 0.
 */
fun formatCounter(count: Int?): String = NetworkUtils.formatCount(count)

@JvmName("formatCounterOf")
fun Int?.formatCounter(): String = NetworkUtils.formatCount(this)
