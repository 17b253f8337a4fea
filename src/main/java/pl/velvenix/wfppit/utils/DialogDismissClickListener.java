/*
 * Click listener that closes the AlertDialog it was built with; the stored dialogAction is read
 * but does not change the outcome.
 */
package pl.velvenix.wfppit.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int dialogAction;

    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int dialogAction) {
        this.dialogAction = dialogAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int dialogAction = this.dialogAction;
        Dialog dialog = this.dialog;
        // Both branches dismiss, so any dialogAction value, 0 or otherwise, ends with the dialog
        // closed.
        switch (dialogAction) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
