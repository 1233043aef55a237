/*
 * Handles a tap on a booking row's checkbox. It logs the tap through the holder's clickCallbacks,
 * records the checkbox state in the adapter's selectedPositions map keyed by instance id, then
 * passes the details and that state to the adapter's onItemClickedListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.facility.model.BookingInstanceDetails;

import kotlin.Pair;
import ui.binding.InstanceItemBinding;

/**
 * Checkbox click handler that records the checkbox state by instance id and reports it together with
 * the booking.
 */
public final class BookingCheckBoxListener implements View.OnClickListener {
   public final BookingInstanceAdapter adapter;
   public final InstanceItemBinding checkBoxHolder;
   public final BookingInstanceDetails details;
   public final int position;
   public final BookingInstanceAdapter.BookingViewHolder holder;

   public BookingCheckBoxListener(
           int position,
           BookingInstanceDetails details,
           InstanceItemBinding checkBoxHolder,
           BookingInstanceAdapter.BookingViewHolder holder,
           BookingInstanceAdapter adapter
   ) {
      this.holder = holder;
      this.adapter = adapter;
      this.position = position;
      this.checkBoxHolder = checkBoxHolder;
      this.details = details;
   }

   @Override
   public void onClick(View it) {
      holder.clickCallbacks.log(new BookingCheckBoxLog(position, details));
      // The checkbox has already toggled itself when onClick runs, so isChecked is the new state.
      // A null instance id is stored under key 0L.
      adapter.selectedPositions.put(details.getInstanceId() != null ? details.getInstanceId() : 0L, checkBoxHolder.checkBox.isChecked());
      // Reports the holder's current binding adapter position, not the position stored at
      // construction.
      adapter.onItemClickedListener.onItemClicked(holder.getBindingAdapterPosition(), new Pair(details, checkBoxHolder.checkBox.isChecked()));
   }
}
