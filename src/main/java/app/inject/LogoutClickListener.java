/*
 * On click, shows a logout confirmation dialog whose title, message and button labels come from
 * the profile fragment's strings, and passes the choice to a ConfirmDialogListener bound to the
 * same fragment.
 */
package app.inject;

import android.view.View;

import app.di.ColorRes;
import res.StringResIds;

import app.dialog.AlertDialogFragment;

public final class LogoutClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // Shown through the child fragment manager under a fixed tag that names the setup method.
        AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(profileFragment.getString(StringResIds.log_out), profileFragment.getString(StringResIds.logout_message), profileFragment.getString(StringResIds.logout_positive), profileFragment.getString(StringResIds.logout_negative), ColorRes.system_error, ColorRes.text_regular, new ConfirmDialogListener(profileFragment)).show(profileFragment.getChildFragmentManager(), "ViewProfileFragment.setupLogoutListener");
    }
}
