/*
 * Handles a click by popping the current fragment off the LoginActivity stack, passing null; when
 * getMainActivity returns null the click does nothing.
 */
package login;

import android.view.View;

import com.jalletia.one.view.activity.LoginActivity;

public final class BackClickListener implements View.OnClickListener {

    public final SignUpOtpFragment fragment;

    public BackClickListener(final SignUpOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpOtpFragment fragment = this.fragment;
        LoginActivity activity = fragment.getMainActivity();
        if (activity != null) {
            activity.popFragmentFromStack(null);
        }
    }
}
