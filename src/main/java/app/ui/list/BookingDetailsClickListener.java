/*
 * Forwards a tap on a booking list row to the view holder's onItemClickedListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.facility.model.BookingDetailsResponse;

public final class BookingDetailsClickListener implements View.OnClickListener {
   public final int position;
   public final BookingDetailsResponse booking;
   public final BookingListAdapter.BookingViewHolder holder;

   public BookingDetailsClickListener(
           BookingListAdapter.BookingViewHolder holder,
           int position,
           BookingDetailsResponse booking
   ) {
      this.holder = holder;
      this.position = position;
      this.booking = booking;
   }

   @Override
   public void onClick(View it) {
      // Passes the position captured at construction rather than asking the holder for its current
      // binding position.
      holder.onItemClickedListener.onItemClicked(position, booking);
   }
}
