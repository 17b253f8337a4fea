/*
 * Click listener that passes its popup to the callback; every buttonIndex branch makes the same
 * call, so the index has no effect.
 */
package pl.velvenix.wfppit.utils

import android.view.View
import android.widget.PopupWindow

class PopupButtonListener(
    val callback: (PopupWindow) -> Unit,
    val popup: PopupWindow,
    val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonIndex) {
            0 -> callback(popup)
            1 -> callback(popup)
            else -> callback(popup)
        }
    }
}
