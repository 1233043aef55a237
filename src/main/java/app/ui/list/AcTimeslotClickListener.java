package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.ElreRelTimeslot;

import elrerel.FmRecurringExtensionTimeFragment;

import ui.binding.ExtensionTimeslotBinding;

/**
 * Swipe action click for a timeslot row, delivered to the adapter's onSwipeRevealItemClickedListener.
 */
public final class AcTimeslotClickListener implements View.OnClickListener {
    public final /* synthetic */ ExtensionTimeslotBinding callbacks;
    public final /* synthetic */ ExtensionTimeslotAdapter host;
    public final /* synthetic */ ElreRelTimeslot timeslot;
    public final /* synthetic */ int position;

    public AcTimeslotClickListener(ExtensionTimeslotBinding extensionTimeslotBinding, ExtensionTimeslotAdapter adapter, int position, ElreRelTimeslot elreRelTimeslot) {
        this.callbacks = extensionTimeslotBinding;
        this.host = adapter;
        this.position = position;
        this.timeslot = elreRelTimeslot;
    }

    public final void onClick(View view) {

        // Acts only while the reveal layout's state is 2, and in any other state the tap does
        // nothing. The delete button's id is passed as the action id.
        if (this.callbacks.swipeRevealLayout.state == 2) {
            FmRecurringExtensionTimeFragment swipeRevealListener = this.host.getOnSwipeRevealItemClickedListener();
            swipeRevealListener.onSwipeActionClicked(position, this.callbacks.buttonDelete.getId(), this.timeslot);
        }
    }
}
