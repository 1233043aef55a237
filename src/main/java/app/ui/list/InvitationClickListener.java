/*
 * Reports a tap on a guest invitation row to the adapter's onItemClickedListener, pairing the
 * adapter's eventId with the invitation.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.InvitationDetails;

import listeners.ItemClickListener;
import kotlin.Pair;

public final class InvitationClickListener implements View.OnClickListener {
   public final GuestAdapter adapter;
   public final int position;
   public final InvitationDetails invitation;

   public InvitationClickListener(GuestAdapter adapter, int position, InvitationDetails invitation) {
      this.adapter = adapter;
      this.position = position;
      this.invitation = invitation;
   }

   @Override
   public void onClick(View it) {
      ItemClickListener<Pair<Long, InvitationDetails>> listener = adapter.onItemClickedListener;
      int clickedPosition = position;
      // The eventId is read from the adapter when the tap happens, not captured at construction.
      // The listener therefore sees the adapter's value at that moment.
      listener.onItemClicked(clickedPosition, new Pair(adapter.eventId, invitation));
   }
}
