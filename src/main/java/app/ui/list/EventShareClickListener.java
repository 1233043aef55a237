/*
 * Passes an upcoming event's share URL and the title given at construction to the view holder's
 * share listener when the share control is tapped.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventDetailsResponse;

public final class EventShareClickListener implements View.OnClickListener {
   public final EventDetailsResponse event;
   public final String title;
   public final EventListAdapter.EventViewHolder.UpcomingEventViewHolder holder;

   public EventShareClickListener(
           EventListAdapter.EventViewHolder.UpcomingEventViewHolder holder,
           EventDetailsResponse event,
           String title
   ) {
      this.holder = holder;
      this.event = event;
      this.title = title;
   }

   @Override
   public void onClick(View it) {
      // The event is dereferenced directly, so it must be non-null when the tap happens.
      holder.getOnShareClickedListener().onShareClicked(event.getShareUrl(), title);
   }
}
