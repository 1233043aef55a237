/*
 * Handles background Bluetooth LE scan broadcasts. When the intent carries a scan callback type,
 * it either stops the background scan, if no notifier class name is stored or wake-up is disabled,
 * or it creates the stored class by reflection and forwards the same intent to it.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;

import app.location.WakeUpScanManager;

public class BackgroundScanReceiver extends BroadcastReceiver{
	@Override
    public final void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the extra is absent, and such intents are ignored entirely.
        int callbackType = intent.getIntExtra("android.bluetooth.le.extra.CALLBACK_TYPE", -1);
        String notifierClassName = PrefHelper.get(context, "background_scan_receiver", null);
        if (callbackType != -1) {
            // Either condition alone stops scanning, because with no stored class name there is
            // nothing to forward to.
            if (notifierClassName == null || !(new WakeUpScanManager(context)).isWakeUpEnabled()) {
            	Log.restricted(getClass().getSimpleName(), "onReceive >> stopWakeUpBackgroundScan");
                (new WakeUpScanManager(context)).stopBackgroundScan(true);
            } else {
            	try {
					// The stored class needs an accessible no-argument constructor, otherwise
					// InstantiationException or IllegalAccessException lands in the catch below.
					Object notifier = Class.forName(notifierClassName).newInstance();
					// the stored notifier is a receiver and is handed the scan broadcast
					if (!(notifier instanceof BroadcastReceiver)) {
						throw new ClassCastException();
					}
					((BroadcastReceiver) notifier).onReceive(context.getApplicationContext(), intent);
				} catch (ClassNotFoundException | IllegalAccessException
						| InstantiationException e) {
					e.printStackTrace();
					return;
				}
            }
        }
    }
}
