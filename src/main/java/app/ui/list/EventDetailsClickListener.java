/*
 * Forwards a tap on a past-event row to its view holder's item listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventDetailsResponse;

public final class EventDetailsClickListener implements View.OnClickListener {
   public final int position;
   public final EventDetailsResponse event;
   public final EventListAdapter.EventViewHolder.PastEventViewHolder holder;

   public EventDetailsClickListener(
           EventListAdapter.EventViewHolder.PastEventViewHolder holder,
           int position,
           EventDetailsResponse event
   ) {
      this.holder = holder;
      this.position = position;
      this.event = event;
   }

   @Override
   public void onClick(View it) {
      // The listener is obtained through the holder's getter at click time, while position and
      // event are the values captured at construction.
      holder.getOnItemClickedListener().onItemClicked(position, event);
   }
}
