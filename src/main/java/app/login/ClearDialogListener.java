/*
 * Dialog button listener for ReloginFragment that, for any button, writes an InvitationMessage of
 * kind 1 to the fragment's disposables channel through debug.
 */
package app.login;

import android.content.DialogInterface;

import app.ble.ui.InvitationMessage;

public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final ReloginFragment fragment;

    public ClearDialogListener(ReloginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getDisposables().debug(new InvitationMessage(1));
    }
}
