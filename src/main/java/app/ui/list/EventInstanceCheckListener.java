/*
 * Handles a tap on an event instance row. It logs the tap, flips the row's checkbox, and records
 * the new state in the adapter's checkedItems map keyed by instance id. It then reports the
 * details with that state to the adapter's onItemClickedListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventInstanceDetails;

import kotlin.Pair;
import ui.binding.InstanceItemBinding;

/**
 * Row click handler that toggles the row's checkbox, records the new state by instance id, and
 * reports it together with the event instance.
 */
public final class EventInstanceCheckListener implements View.OnClickListener {
   public final EventBookingAdapter adapter;
   public final int position;
   public final EventInstanceDetails details;
   public final InstanceItemBinding viewHolder;
   public final EventBookingAdapter.EventBookingViewHolder holder;

   public EventInstanceCheckListener(
           int position,
           EventInstanceDetails details,
           InstanceItemBinding viewHolder,
           EventBookingAdapter.EventBookingViewHolder holder,
           EventBookingAdapter adapter
   ) {
      this.holder = holder;
      this.viewHolder = viewHolder;
      this.adapter = adapter;
      this.position = position;
      this.details = details;
   }

   @Override
   public void onClick(View view) {
      // The log message object defers building its text until it is invoked.
      holder.lazyState.log(new EventInstanceClickLog(position, details));
      // A row tap does not toggle the checkbox by itself, so it is flipped here. The following
      // isChecked reads depend on this order.
      viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
      // The instance id is used as the key as-is, with no 0L fallback as in the booking listeners.
      adapter.checkedItems
              .put(details.getInstanceId(), viewHolder.checkBox.isChecked());
      // Reports the holder's current binding adapter position, not the stored one.
      adapter.onItemClickedListener.onItemClicked(holder.getBindingAdapterPosition(), new Pair(details, viewHolder.checkBox.isChecked()));
   }
}
