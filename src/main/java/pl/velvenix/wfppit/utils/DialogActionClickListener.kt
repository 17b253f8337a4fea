/*
 * Runs the optional confirm callback on click and then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package pl.velvenix.wfppit.utils

import android.app.AlertDialog
import android.view.View

class DialogActionClickListener(
    private val onConfirm: (() -> Unit)?,
    private val dialog: AlertDialog,
    private val action: Int // only action 0 allows a missing callback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                onConfirm?.invoke()
                dialog.dismiss()
            }
            else -> {
                // With a null callback this throws NullPointerException, and dismiss is not
                // reached.
                onConfirm!!.invoke()
                dialog.dismiss()
            }
        }
    }
}
