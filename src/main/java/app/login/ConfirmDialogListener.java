/*
 * Dialog button listener holding a LoginFragment and a username. Every click logs a
 * DialogClosedLog, and only the positive button schedules DeferredAction kind 0 on the main
 * thread, which calls registerDevice with the username.
 */
package app.login;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final String username;

    public ConfirmDialogListener(LoginFragment fragment, String username) {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginFragment fragment = this.fragment;
        fragment.getDisposables().debug(new DialogClosedLog());
        // -1 is the positive button
        if (i == -1) {
            fragment.runOnMain(new DeferredAction(0, fragment, this.username));
        }
    }
}
