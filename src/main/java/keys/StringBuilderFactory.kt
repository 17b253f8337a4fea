package keys

import android.graphics.drawable.ColorDrawable
import android.view.Window
import common.ActivityContextFactory

/**
 * Small helpers the keys and dialogs call: string builders, the key-code table's call sequence
 * and a dialog window's background colour.
 */
object StringBuilderFactory {
    @JvmStatic
    fun builderOf(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun newStringBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    /**
     * Turns each native key code into its key code, in the given order; the results are not kept.
     */
    @JvmStatic
    fun nativeKeyCodes(vararg nativeKeyCodes: Int) {
        nativeKeyCodes.forEach { ActivityContextFactory.nativeKeyCode(it) }
    }

    /**
     * Gives the window a plain background of this colour; 0 makes it transparent, so only the
     * dialog's own layout shows.
     */
    @JvmStatic
    fun setBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
