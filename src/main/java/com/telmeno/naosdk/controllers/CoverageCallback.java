/*
 * Relays coverage events from the positioning client back to the WakeUpReceiver that created it,
 * which holds the shared state (context, lastAction, inCoverage) and the stopping logic. An enter
 * wakes live scan callbacks, tells the app's wake-up notifier and stops the coverage service,
 * while an exit is handed whole to the owner.
 */
package com.telmeno.naosdk.controllers;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOCoverageClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.location.WakeUpScanManager;

import app.ble2.ScanCallback2;

public final class CoverageCallback extends INAOCoverageClient {
    private final WakeUpReceiver owner;
    public CoverageCallback(WakeUpReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void onBeaconCoverageEnter(String beaconId) {
        Log.restricted(owner.TAG, ">> onBeaconCoverageEnter: "+ beaconId);

        // Callbacks are held weakly, so entries whose callback has been collected are skipped
        // rather than removed.
        ArrayList<WeakReference<ScanCallback2>> receivers = WakeUpScanManager.activeReceivers;
        if (receivers != null) {
            for (WeakReference<ScanCallback2> r : receivers) {
                ScanCallback2 cb = r.get();
                if (cb != null) {
                    cb.onBatchReady();
                }
            }
        }
        NAOWakeUpNotifier notifier = WakeUpScanManager.getWakeUpNotifier(owner.context);
        // Unless an exit check is pending, the owner is marked in coverage before the app is told,
        // so a later coverage exit can clear the flag.
        if (notifier != null && owner.lastAction != "action_check_exit") {
            owner.inCoverage = true;
            notifier.onEnterBeaconArea();
        }

        if (owner.lastAction != "action_check_exit") {
            owner.stopCoverageService();
        }
    }

    @Override
    public final void onBeaconCoverageExit() {
        Log.restricted(owner.TAG, ">> onBeaconCoverageExit");
        owner.onExitCoverageRegion(owner.context);
    }

    @Override
    public final void setEnterEventTimeout(int i) {
        Log.restricted(owner.TAG, ">> setEnterEventTimeout");
        // A timeout is handled like an enter: the service is stopped unless an exit check is
        // pending.
        if (owner.lastAction != "action_check_exit") {
            owner.stopCoverageService();
        }
    }

    @Override
    public final void onError(NAOERRORCODE error, String message) {
        Log.alwaysError(owner.TAG,"Error: " + error + " " + message);
    }

}
