/*
 * Fetches the SmartDevice stored under ARG_SMART_DEVICE in a Bundle, or null when that key is
 * missing.
 */
package app.booking.ui;

import android.os.Bundle;

import com.jalletia.one.facility.model.SmartDevice;

public final class SmartDeviceArgs {

    public static Object getSmartDevice(Bundle bundle) {
        return bundle.getParcelable("ARG_SMART_DEVICE", SmartDevice.class);
    }
}
