/*
 * Wraps one platform key event as a data class keyed on it.
 */
package keys

import android.view.KeyEvent

data class ComposeKeyEvent(val nativeKeyEvent: KeyEvent) {

  override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
