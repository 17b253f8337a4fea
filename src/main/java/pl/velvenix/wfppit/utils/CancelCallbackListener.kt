/*
 * Adapts a plain Kotlin callback to a dialog cancel listener and ignores which dialog was
 * cancelled.
 */
package pl.velvenix.wfppit.utils

import android.content.DialogInterface

class CancelCallbackListener(
    private val onCancel: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
        onCancel.invoke()
    }
}
