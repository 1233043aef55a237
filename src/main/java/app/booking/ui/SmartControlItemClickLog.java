/*
 * Builds an item click log message only when invoked: the label, the position in parentheses, then
 * the device's string form, e.g. position 3 gives "smartControlItemListener.onItemClicked: (3) "
 * followed by the device; a null device prints null.
 */
package app.booking.ui;

import com.jalletia.one.facility.model.SmartDevice;

import kotlin.jvm.functions.Function0;

public final class SmartControlItemClickLog implements Function0 {

    public final int position;

    public final SmartDevice device;

    public SmartControlItemClickLog(int position, SmartDevice device) {
        this.position = position;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        return "smartControlItemListener.onItemClicked: (" + position + ") " + device;
    }
}
