/*
 * On click, shows a yes/no dialog for cancelling account deletion, built from the profile
 * fragment's string resources, and hands the answer to an AuthConfirmClickListener bound to the
 * same fragment.
 */
package app.inject;

import android.view.View;

import app.di.ColorRes;
import res.StringResIds;

import app.dialog.AlertDialogFragment;

public final class CancelDeletionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public CancelDeletionClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // Showing through the child fragment manager makes the dialog a child of the profile
        // fragment, and the tag names it there.
        AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(profileFragment.getString(StringResIds.cancel_account_deletion), profileFragment.getString(StringResIds.cancel_account_deletion_message), profileFragment.getString(StringResIds.yes), profileFragment.getString(StringResIds.no), ColorRes.system_error, ColorRes.text_regular, new AuthConfirmClickListener(profileFragment)).show(profileFragment.getChildFragmentManager(), "ViewProfileFragment.setupCancelDeletionListener");
    }
}
