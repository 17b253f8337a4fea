package common

import androidx.compose.ui.input.key.Key

/**
 * Key codes for keys.KeyCode: a KeyEvent's native key code as Compose's key code.
 */
object ActivityContextFactory {
    @JvmStatic
    fun nativeKeyCode(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
