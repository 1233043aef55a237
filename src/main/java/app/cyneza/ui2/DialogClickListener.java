/*
 * Dialog listener that forwards every click, whatever the button, to the owning fragment's
 * onConfirmDialogClicked.
 */
package app.cyneza.ui2;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CyneZaFragment owner;

    public DialogClickListener(CyneZaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        this.owner.onConfirmDialogClicked();
    }
}
