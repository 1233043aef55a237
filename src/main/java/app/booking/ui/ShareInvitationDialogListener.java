/*
 * Handles a dialog button press for the booking details screen. Only the positive button shares
 * the fragment's check-in code as text, labelled with the share invitation string, through the
 * fragment's main activity.
 */
package app.booking.ui;

import android.content.DialogInterface;

import res.StringResIds;
import com.jalletia.one.view.activity.BaseActivity;

public final class ShareInvitationDialogListener implements DialogInterface.OnClickListener {

    public final BookingDetailsFragment fragment;

    public ShareInvitationDialogListener(BookingDetailsFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Negative, neutral and list-item presses fall through and do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BookingDetailsFragment fragment = this.fragment;
            BaseActivity act = fragment.getMainActivity();
            // A null main activity drops the press without sharing anything.
            if (act != null) {
                act.shareText(fragment.getCheckInCode(), fragment.getString(StringResIds.share_invitation));
            }
        }
    }

}
