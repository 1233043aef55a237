/*
 * Handles clicks on a dialog that points the user to the device security settings. The positive
 * button launches the system security settings screen through the controller's keyguard launcher,
 * attaching the username and password each encrypted with encryptString, or null when absent; if
 * no activity can handle the intent, the error is logged and a message shown. The negative button
 * saves the credentials as the app password and reports success; other buttons only log the click.
 */
package app.accountswitch;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.jalletia.one.view.activity.BaseActivity;

import app.data.repository.ConstantResultSupplier;
import res.StringResIds;
import app.view.bridge.ActionSwitch;
import app.util.SecureJsonKt;
import androidx.activity.result.ActivityResultLauncher;

public final class OpenSecuritySettingsDialogListener implements DialogInterface.OnClickListener {
    public final BiometricLoginController presenter;
    public final String username;
    public final String password;

    public OpenSecuritySettingsDialogListener(BiometricLoginController presenter,
                                              String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BiometricLoginController controller = presenter;
        controller.getEventSubject().send(new ConstantResultSupplier(1));
        String username = this.username;
        String password = this.password;
        // -2 is the negative button, -1 the positive one.
        if (which != -2) {
            if (which != -1) {
                return;
            }
            try {
                // Launching through the ActivityResultLauncher lets its registered result callback
                // run when the user returns from settings.
                ActivityResultLauncher<Intent> launcher = controller.getKeyguardLauncher();
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                intent.putExtra("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ1", username != null ? SecureJsonKt.encryptString(username) : null);
                intent.putExtra("ONE_Q71aHcvlUog3ZUAcq77iTv8kOaywHT5iLU5ryU2wRZ0WGGfpOC7QGK9wDBYZYB5", password != null ? SecureJsonKt.encryptString(password) : null);
                launcher.launch(intent);
                return;
            } catch (ActivityNotFoundException e) {
                controller.getEventSubject().sendError(e, new ActionSwitch(1));
                BaseActivity.showMessage$default(controller.getActivity(), StringResIds.error_security_settings, null, 0, 0, 0, false, null, 126);
                return;
            }
        }


        controller.saveAppPassword(username, password);
        controller.getOnSuccess().invoke();
    }
}
