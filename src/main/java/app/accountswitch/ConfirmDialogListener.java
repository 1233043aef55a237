/*
 * Handles clicks on a two-button dialog about stored login credentials: after logging the click,
 * the positive button starts background encryption of the username and password, while the
 * negative button saves them as the app password and reports success.
 */
package app.accountswitch;

import android.content.DialogInterface;

import app.calnolor.LogOrNoopThunk;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final BiometricLoginController presenter;
    public final String username;
    public final String password;

    public ConfirmDialogListener(BiometricLoginController presenter,
                                 String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BiometricLoginController controller = presenter;
        controller.getEventSubject().send(new LogOrNoopThunk(3));
        String username = this.username;
        String password = this.password;
        // -2 is the negative button, -1 the positive one.
        if (which != -2) {
            // Any other button, such as neutral (-3), closes the dialog with only the log event
            // sent.
            if (which != -1) {
                return;
            }
            controller.encryptInBackground(username, password);
            return;
        }


        controller.saveAppPassword(username, password);
        controller.getOnSuccess().invoke();
    }
}
