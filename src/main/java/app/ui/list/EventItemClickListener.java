/*
 * Forwards a tap on an upcoming-event row to its view holder's item listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventDetailsResponse;

public final class EventItemClickListener implements View.OnClickListener {
   public final int position;
   public final EventDetailsResponse event;
   public final EventListAdapter.EventViewHolder.UpcomingEventViewHolder holder;

   public EventItemClickListener(
           EventListAdapter.EventViewHolder.UpcomingEventViewHolder holder,
           int position,
           EventDetailsResponse event
   ) {
      this.holder = holder;
      this.position = position;
      this.event = event;
   }

   @Override
   public void onClick(View it) {
      // The listener comes from the holder's getter at click time; position and event are the
      // values captured at construction.
      holder.getOnItemClickedListener().onItemClicked(position, event);
   }
}
