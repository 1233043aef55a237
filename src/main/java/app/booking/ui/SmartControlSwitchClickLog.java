/*
 * Builds a switch click log message only when invoked: the label, the position in parentheses,
 * then the device's string form, e.g. position 0 gives "smartControlSwitchListener.onItemClicked:
 * (0) " followed by the device; a null device prints null.
 */
package app.booking.ui;

import com.jalletia.one.facility.model.SmartDevice;

import kotlin.jvm.functions.Function0;

public final class SmartControlSwitchClickLog implements Function0 {

    public final int position;

    public final SmartDevice device;

    public SmartControlSwitchClickLog(int position, SmartDevice device) {
        this.position = position;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        return "smartControlSwitchListener.onItemClicked: (" + position + ") " + device;
    }
}
