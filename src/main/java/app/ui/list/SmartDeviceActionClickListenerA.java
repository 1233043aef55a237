/*
 * Routes a tap to the smart device holder's item click listener, passing the position and device
 * captured when the listener was made.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.facility.model.SmartDevice;

public final class SmartDeviceActionClickListenerA implements View.OnClickListener {
    public final /* synthetic */ SmartDeviceAdapter.SmartDeviceViewHolder callbacks;
    public final /* synthetic */ SmartDevice device;
    public final /* synthetic */ int position;

    public SmartDeviceActionClickListenerA(SmartDeviceAdapter.SmartDeviceViewHolder smartDeviceViewHolder, int position, SmartDevice device) {
        this.callbacks = smartDeviceViewHolder;
        this.position = position;
        this.device = device;
    }

    public final void onClick(View view) {
        // Uses getItemClickListener, whereas SmartDeviceActionClickListenerB uses the switch
        // listener of the same holder.
        this.callbacks.getItemClickListener().onItemClicked(position, this.device);
    }
}
