// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. It reads the phone's own Bluetooth state.
package com.assaabloy.mobilekeys.api.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/** Bluetooth checks of the SDK. */
public final class BleSupportHelper {
    private BleSupportHelper() {
    }

    /** True when the phone has Bluetooth and it is switched on. */
    public static boolean isBleEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }
}
