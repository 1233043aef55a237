/*
 * Click listener for ReloginFragment that navigates its LoginActivity to a new
 * ResetPasswordFragment.
 */
package app.login;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final ReloginFragment fragment;

    public OpenDialogClickListener(ReloginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity mainActivity;
        mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            // Each click builds a fresh ResetPasswordFragment; false and 14 are passed through
            // unchanged. A null activity skips the navigation.
            BaseActivity.navigateTo$default(mainActivity, new ResetPasswordFragment(), false, 14);
        }
    }
}
