/*
 * Click listener that hides the soft keyboard on the LoginFragment's activity when one is present,
 * then calls registerCurrentUserDevice.
 */
package app.login;

import android.view.View;

import app.view.bridge.KeyboardUtilsKt;
import com.jalletia.one.view.activity.LoginActivity;

public final class LoginRetryClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginRetryClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity mainActivity;
        LoginFragment loginFragment = this.fragment;
        mainActivity = loginFragment.getMainActivity();
        if (mainActivity != null) {
            KeyboardUtilsKt.hideKeyboard(mainActivity);
        }
        // This runs even when the activity is null; only the keyboard step depends on the
        // activity.
        loginFragment.registerCurrentUserDevice();
    }
}
