package windows

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Window set-up for the app's custom dialogs. Kind 0 (the final-check dialog) drops the frame's own
 * background so the dialog's layout draws its own shape.
 */
object WindowUtils {
    fun configure(kind: Int, window: Window) {
        when (kind) {
            0 -> window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
