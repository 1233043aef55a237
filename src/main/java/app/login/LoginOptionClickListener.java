/*
 * Click listener that turns on guest mode in the ReloginFragment's shared preferences and then
 * calls navigateToMain.
 */
package app.login;

import android.view.View;

import app.session.UserPrefs;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final ReloginFragment fragment;

    public LoginOptionClickListener(ReloginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReloginFragment fragment = this.fragment;
        // The flag is written first, so guest mode is already stored when navigateToMain runs.
        UserPrefs.setGuestMode(fragment.getSharedPreferences(), true);
        fragment.navigateToMain();
    }
}
