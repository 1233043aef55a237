/*
 * Handles a dialog click by signing out: logout() on the main activity if present, then the
 * logged-in flag, login data, type, attempt count and failed-login time in shared preferences are
 * reset. The which argument is not read.
 */
package app.inject;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.MainActivity;

import app.session.UserPrefs;

public final class SignOutDialogClickListener implements DialogInterface.OnClickListener {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        // Only logout() depends on the activity; the preference writes below run either way.
        MainActivity activity = changePasswordFragment.getMainActivity();
        if (activity != null) {
            activity.logout();
        }
        UserPrefs.setLoggedIn(changePasswordFragment.getSharedPreferences(), false);
        UserPrefs.setLoginData(changePasswordFragment.getSharedPreferences(), null);
        UserPrefs.setLoginType(changePasswordFragment.getSharedPreferences(), null);
        UserPrefs.setLoginAttempts(changePasswordFragment.getSharedPreferences(), 0);
        UserPrefs.setFailedLoginTime(changePasswordFragment.getSharedPreferences(), 0L);
    }

    public SignOutDialogClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
