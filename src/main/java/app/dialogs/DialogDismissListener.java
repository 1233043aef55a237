/*
 * Click listener that dismisses the card details dialog it was built with; the clicked view is not
 * used.
 */
package app.dialogs;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final CardDetailsDialogFragment dialog;

    public DialogDismissListener(CardDetailsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
