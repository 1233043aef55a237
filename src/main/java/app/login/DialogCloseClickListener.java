/*
 * View click listener for LoginFragment that calls navigateBack(null) on its LoginActivity when
 * one is present; the clicked view is ignored.
 */
package app.login;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public DialogCloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity mainActivity;
        mainActivity = this.fragment.getMainActivity();
        // With no activity the click does nothing, so a detached fragment cannot navigate.
        if (mainActivity != null) {
            int flags = BaseActivity.defaultNavigationFlags;
            mainActivity.navigateBack(null);
        }
    }
}
