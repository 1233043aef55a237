/*
 * Dialog button listener that calls navigateBack(null) on the reset-password fragment's
 * LoginActivity, whichever button was pressed.
 */
package app.login;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;

public final class AlertOkListener implements DialogInterface.OnClickListener {
    public final ResetPasswordFragment fragment;

    public AlertOkListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity mainActivity;
        mainActivity = this.fragment.getMainActivity();
        // getMainActivity may return null; in that case the click does nothing and no navigation
        // happens.
        if (mainActivity != null) {
            int flags = BaseActivity.defaultNavigationFlags;
            mainActivity.navigateBack(null);
        }
    }
}
