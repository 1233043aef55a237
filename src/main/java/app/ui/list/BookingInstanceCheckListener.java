/*
 * Handles a tap on a whole booking instance row. It logs the tap, flips the row's checkbox itself,
 * and stores the new state in the adapter's selectedPositions map keyed by instance id. It then
 * reports the details with that state to the adapter's onItemClickedListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.facility.model.BookingInstanceDetails;

import kotlin.Pair;
import ui.binding.InstanceItemBinding;

/**
 * Row click handler: flips the booking row's checkbox, stores the result by instance id, and reports
 * it with the booking details.
 */
public final class BookingInstanceCheckListener implements View.OnClickListener {
   public final BookingInstanceAdapter adapter;
   public final InstanceItemBinding checkBox;
   public final BookingInstanceDetails details;
   public final int position;
   public final BookingInstanceAdapter.BookingViewHolder holder;

   public BookingInstanceCheckListener(
           int position,
           BookingInstanceDetails details,
           InstanceItemBinding checkBox,
           BookingInstanceAdapter.BookingViewHolder holder,
           BookingInstanceAdapter adapter
   ) {
      this.holder = holder;
      this.checkBox = checkBox;
      this.adapter = adapter;
      this.position = position;
      this.details = details;
   }

   @Override
   public void onClick(View it) {
      holder.clickCallbacks.log(new BookingInstanceClickLog(position, details));
      // A tap on the row does not toggle the checkbox by itself, so the state is flipped here. The
      // isChecked reads below must come after this line so they see the flipped value.
      checkBox.checkBox.setChecked(!checkBox.checkBox.isChecked());
      // A null instance id falls back to key 0L.
      adapter.selectedPositions.put(details.getInstanceId() != null ? details.getInstanceId() : 0L, checkBox.checkBox.isChecked());
      // Uses the holder's current binding adapter position instead of the stored position.
      adapter.onItemClickedListener.onItemClicked(holder.getBindingAdapterPosition(), new Pair(details, checkBox.checkBox.isChecked()));
   }
}
