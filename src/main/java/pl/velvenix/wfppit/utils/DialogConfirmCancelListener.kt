/*
 * Joins a dialog and a callback into a click listener whose call order is set by constructor
 * argument order: (dialog, callback) dismisses first, while (callback, dialog) runs the callback
 * first.
 */
package pl.velvenix.wfppit.utils

import android.app.AlertDialog
import android.view.View

class DialogConfirmCancelListener : View.OnClickListener {
    // 0: dismiss, then run the callback; otherwise run the callback, then dismiss
    private val action: Int
    private val dialog: AlertDialog
    private val callback: () -> Unit

    constructor(dialog: AlertDialog, callback: () -> Unit) {
        action = 0
        this.dialog = dialog
        this.callback = callback
    }

    /**
     * The two overloads differ only in parameter order, so swapping the arguments is what selects
     * action 1.
     */
    constructor(callback: () -> Unit, dialog: AlertDialog) {
        action = 1
        this.callback = callback
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                callback()
            }
            else -> {
                callback()
                dialog.dismiss()
            }
        }
    }
}
