/*
 * Reads an event instance checkbox's state on tap without changing it. It stores that state and
 * reports it to the adapter's listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.event.model.EventInstanceDetails;

import kotlin.Pair;

import ui.binding.InstanceItemBinding;

public final class EventInstanceCheckClickListener implements View.OnClickListener {
    public final /* synthetic */ EventBookingAdapter.EventBookingViewHolder callbacks;
    public final /* synthetic */ InstanceItemBinding adapterHolder;
    public final /* synthetic */ EventBookingAdapter host;
    public final /* synthetic */ EventInstanceDetails details;
    /**
     * Used only in the debug message; the callback receives the live adapter position instead.
     */
    public final /* synthetic */ int position;

    public EventInstanceCheckClickListener(int position, EventInstanceDetails eventInstanceDetails, InstanceItemBinding instanceItemBinding, EventBookingAdapter.EventBookingViewHolder eventBookingViewHolder, EventBookingAdapter adapter) {

        this.callbacks = eventBookingViewHolder;
        this.host = adapter;
        this.position = position;
        this.adapterHolder = instanceItemBinding;
        this.details = eventInstanceDetails;
    }

    public final void onClick(View view) {
        // The log is given a message object, so its text is built only when that object is
        // invoked.
        this.callbacks.lazyState.debug(new EventInstanceCheckBoxLog(position, details));
        EventBookingAdapter adapter = this.host;
        // checkedItems is updated by instance id before the callback runs. The Pair hands over the
        // details together with that same checked value.
        adapter.checkedItems.put(details.getInstanceId(), this.adapterHolder.checkBox.isChecked());
        // The reported index comes from getBindingAdapterPosition at click time. It can differ
        // from the captured position after rows move, and is RecyclerView.NO_POSITION (-1) once
        // the holder is no longer bound.
        adapter.onItemClickedListener.onItemClicked(this.callbacks.getBindingAdapterPosition(), new Pair(details, this.adapterHolder.checkBox.isChecked()));
    }
}
