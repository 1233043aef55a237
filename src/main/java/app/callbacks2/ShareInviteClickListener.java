/*
 * Shares a fixed share URL with the invitation text when the positive button is pressed on a
 * dialog owned by the upcoming events screen.
 */
package app.callbacks2;

import android.content.DialogInterface;

import res.StringResIds;
import com.jalletia.one.view.activity.BaseActivity;

public final class ShareInviteClickListener implements DialogInterface.OnClickListener {
    public final UpcomingEventsFragment owner;
    public final String shareUrl;

    public ShareInviteClickListener(UpcomingEventsFragment upcomingEventsFragment, String str) {
        this.owner = upcomingEventsFragment;
        this.shareUrl = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Other buttons do nothing, and unlike the event editor's listener, this one never touches
        // the dialog listener.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            UpcomingEventsFragment fragment = this.owner;
            BaseActivity mainActivity = fragment.getMainActivity();
            // Sharing is skipped when the fragment has no main activity.
            if (mainActivity != null) {
                String text = fragment.getString(StringResIds.share_invitation);
                mainActivity.shareText(this.shareUrl, text);
            }
        }
    }
}
