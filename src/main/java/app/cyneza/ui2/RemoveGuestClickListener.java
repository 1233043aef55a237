/*
 * On click, shows a dialog about removing a guest. It loads the title, message and button labels
 * from string resources and formats the guest's full name into the message. The
 * AlertDialogFragment is built with the system_error and text_regular colour resources. The
 * dialog's listener is an InvitationAcceptListener carrying the same fragment, guest id and
 * invitation that this click listener holds.
 */
package app.cyneza.ui2;

import android.view.View;

import com.jalletia.one.event.model.InvitationDetails;

import app.dialog.AlertDialogFragment;
import app.di.ColorRes;
import res.StringResIds;

public final class RemoveGuestClickListener implements View.OnClickListener {

    public final long guestId;
    public final GuestDetailsFragment fragment;
    public final InvitationDetails invitation;

    public RemoveGuestClickListener(GuestDetailsFragment guestDetailsFragment, long guestId, InvitationDetails invitationDetails) {
        this.guestId = guestId;
        this.fragment = guestDetailsFragment;
        this.invitation = invitationDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        String title = this.fragment.getString(StringResIds.remove_guest_title);

        GuestDetailsFragment guestDetailsFragment = this.fragment;
        // Passing the full name as an argument fills the placeholder in the remove_guest_message
        // resource.
        String message = guestDetailsFragment.getString(StringResIds.remove_guest_message, this.invitation.getFullName());
        String positiveBtn = guestDetailsFragment.getString(StringResIds.remove_guest_positive_button);
        String negativeBtn = guestDetailsFragment.getString(StringResIds.remove_guest_negative_button);

        // A new listener is built on each click from the stored fields, so the dialog acts on the
        // guest this click listener was created for.
        InvitationAcceptListener acceptListener = new InvitationAcceptListener(this.fragment, this.guestId, this.invitation);

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(
                title,
                message,
                positiveBtn,
                negativeBtn,
                ColorRes.system_error,
                ColorRes.text_regular,
                acceptListener);
        // Shown through the child fragment manager under a fixed tag, so the dialog belongs to
        // this fragment and can be found by that tag; each click shows another dialog.
        alertDialogFragment.show(this.fragment.getChildFragmentManager(), "GuestDetailsFragment.confirmRemove");
    }
}
