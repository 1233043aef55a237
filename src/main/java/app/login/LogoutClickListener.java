/*
 * Click listener for ReloginFragment that hides the keyboard on its LoginActivity when one is
 * present, then calls checkTrustedDevice.
 */
package app.login;

import android.view.View;

import app.view.bridge.KeyboardUtilsKt;
import com.jalletia.one.view.activity.LoginActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final ReloginFragment fragment;

    public LogoutClickListener(ReloginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity mainActivity;
        ReloginFragment reloginFragment = this.fragment;
        mainActivity = reloginFragment.getMainActivity();
        if (mainActivity != null) {
            KeyboardUtilsKt.hideKeyboard(mainActivity);
        }
        // Called whether or not an activity was found; a null activity skips only the keyboard
        // step.
        reloginFragment.checkTrustedDevice();
    }
}
