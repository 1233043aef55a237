/*
 * Handles a button press on the event editor's share-invitation dialog. The positive button shares
 * the event's share URL together with the invitation text. After that, every press clears the main
 * activity's dialog listener, whichever button was pressed.
 */
package app.callbacks2;

import android.content.DialogInterface;

import res.StringResIds;
import com.jalletia.one.event.model.EventDetailsResponse;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class ShareInvitationClickListener implements DialogInterface.OnClickListener {
    public final EventDetailsResponse details;
    public final EventEditorFragment fragment;

    public ShareInvitationClickListener(EventEditorFragment fragment, EventDetailsResponse details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventEditorFragment fragment = this.fragment;
        // Only the positive button shares.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BaseActivity mainActivity2 = fragment.getMainActivity();
            if (mainActivity2 != null) {
                EventDetailsResponse eventDetailsResponse = this.details;
                // Missing event details pass a null URL on to shareText rather than skipping the
                // share.
                String shareUrl = eventDetailsResponse != null ? eventDetailsResponse.getShareUrl() : null;
                mainActivity2.shareText(shareUrl, fragment.getString(StringResIds.share_invitation));
            }
        }
        // Runs for every button, positive or not, after the share step.
        MainActivity mainActivity3 = fragment.getMainActivity();
        if (mainActivity3 != null) {
            int actionBarHeight = BaseActivity.actionBarHeight;
            mainActivity3.setDialogListener(null);
        }
    }
}
