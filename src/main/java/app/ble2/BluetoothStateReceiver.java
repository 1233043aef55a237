/*
 * Starts or stops the wake-up background scan when the Bluetooth adapter's state changes, but only
 * while WakeUpScanManager reports wake-up as enabled. When the adapter turns on, the receiver
 * first drops the entries in the shared WakeUpScanManager.activeReceivers whose weak reference is
 * cleared, then starts the scan. When it starts turning off, the scan is stopped. All other states
 * are ignored.
 */
package app.ble2;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.WakeUpScanManager;

import com.telmeno.helpers.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Falls back to BluetoothAdapter.ERROR when the extra is absent, which matches no case
        // below, so nothing happens.
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,BluetoothAdapter.ERROR);


        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

            // A new manager is built for every broadcast, so the enabled check reflects its state
            // at that moment.
            final WakeUpScanManager scanManager = new WakeUpScanManager(context);
            Log.restricted(BluetoothStateReceiver.class.getSimpleName(), "Action: " + action + ", State: " + state + " >> listeners ? " + scanManager.isWakeUpEnabled());

            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    if (!scanManager.isWakeUpEnabled()) {
                        break;
                    }
                    Log.restricted(scanManager.logTag, "startWakeUpBackgroundScan >> new listener: " + null);

                    // Clean Enabled Broadcast Receivers list
                    Iterator<?> iterator = WakeUpScanManager.activeReceivers.iterator();
                    // Removing through the iterator lets cleared entries be dropped while the
                    // shared list is being walked.
                    while (iterator.hasNext()) {
                        WeakReference<?> r = (WeakReference<?>) iterator.next();
                        if (r.get() == null) {
                            iterator.remove();
                        }
                    }

                    scanManager.startBackgroundScan();
                    break;

                case BluetoothAdapter.STATE_TURNING_OFF:
                    if (!scanManager.isWakeUpEnabled()) {
                        break;
                    }
                    // Reacts at TURNING_OFF, while the adapter is still shutting down, rather than
                    // waiting for OFF.
                    scanManager.stopBackgroundScan(true);
                    break;
            }
        }
    }
}
