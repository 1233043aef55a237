/*
 * Click listener that dismisses the captured AlertDialogFragment, so any view it is set on acts as
 * a close control for that dialog.
 */
package app.obtavo.ui;

import android.view.View;

import app.dialog.AlertDialogFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialogFragment dialog;

    public DialogDismissClickListener(AlertDialogFragment alertDialogFragment) {
        this.dialog = alertDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
