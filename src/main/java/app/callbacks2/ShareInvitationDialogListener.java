/*
 * Handles the share-invitation dialog: only the positive button acts. It passes the fragment's
 * pending key and the localised share-invitation string to the main activity's shareText.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import res.StringResIds;

public final class ShareInvitationDialogListener implements DialogInterface.OnClickListener {
    public final EventDetailsFragment fragment;

    public ShareInvitationDialogListener(EventDetailsFragment eventDetailsFragment) {
        this.fragment = eventDetailsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The negative, neutral or any other button dismisses without sharing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            EventDetailsFragment eventDetailsFragment = this.fragment;
            BaseActivity activity = eventDetailsFragment.getMainActivity();
            // getMainActivity may return null, for example when the fragment is not attached; then
            // nothing is shared and no error is raised.
            if (activity != null) {
                activity.shareText(eventDetailsFragment.getPendingKey(), eventDetailsFragment.getString(StringResIds.share_invitation));
            }
        }
    }
}
