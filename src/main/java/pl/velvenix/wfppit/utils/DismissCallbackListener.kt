/*
 * Adapts a plain callback to a dialog dismiss listener and ignores which dialog fired it.
 */
package pl.velvenix.wfppit.utils

import android.content.DialogInterface

class DismissCallbackListener(
    private val onDismiss: () -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        onDismiss.invoke()
    }
}
