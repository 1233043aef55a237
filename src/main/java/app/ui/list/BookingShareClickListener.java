/*
 * Sends a share request for a booking's event to the view holder's onShareClickedListener when the
 * share control is tapped.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventDetailsResponse;
import com.jalletia.one.facility.model.BookingDetailsResponse;

import listeners.ShareClickHandler;

public final class BookingShareClickListener implements View.OnClickListener {
   public final BookingDetailsResponse booking;
   public final BookingListAdapter.BookingViewHolder holder;

   public BookingShareClickListener(BookingListAdapter.BookingViewHolder holder, BookingDetailsResponse booking) {
      this.holder = holder;
      this.booking = booking;
   }

   @Override
   public void onClick(View it) {
      ShareClickHandler handler = holder.onShareClickedListener;
      // A booking with no event still triggers the share callback, with a null URL. The title
      // argument is null in both cases.
      EventDetailsResponse event = booking.getEvent();
      handler.onShareClicked(event != null ? event.getShareUrl() : null, null);
   }
}
