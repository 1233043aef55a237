/*
 * On click, pops the current fragment off the LoginActivity stack, passing null; when the sign-up
 * fragment's getMainActivity returns null, nothing happens.
 */
package login;

import android.view.View;

import com.jalletia.one.view.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public LoginClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpFragment fragment = this.fragment;
        LoginActivity activity = fragment.getMainActivity();
        if (activity != null) {
            activity.popFragmentFromStack(null);
        }
    }
}
