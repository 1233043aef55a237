/*
 * Runs a periodic check that decides whether the device has left the beacon region. It lazily
 * builds three static helpers that are shared across broadcasts. If wake-up is disabled, it stops
 * the background scan. If the monitor asks for an exit while the stored state is still inside, it
 * clears that state, may start the coverage service, and calls onExitRegion on each live listener.
 * If no exit is triggered but the device is still inside, it reschedules the check; every other
 * path ends by stopping the scheduler.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.naosdk.controllers.AndroidCoverageService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.location.WakeUpScanManager;

import app.nao.NaoUtils;

import wakeup.SettingsStore;
import wakeup.WakeUpHelper;

import app.ble2.BeaconLostScheduler;
import ble.BeaconRegionListener;

public class BeaconCheckLostAlarmReceiver extends BroadcastReceiver {
    public final String logTag = this.getClass().getSimpleName();
    /**
     * These are static so the same scheduler, tracker and monitor are reused by later broadcasts
     * in this process, and each is created on first use in onReceive.
     */
    public static BeaconLostScheduler exitScheduler;
    public static WakeUpScanManager regionTracker;
    public static WakeUpHelper beaconMonitor;
    public BeaconCheckLostAlarmReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

    	Log.logDebugLine(context, this.logTag + "Check beacon lost >> inside: " + WakeUpScanManager.isInsideBeaconRegion(context));
        
    	Context appContext = context.getApplicationContext();
        if(beaconMonitor == null) {
            beaconMonitor = new WakeUpHelper(new SettingsStore(appContext));
        }

        if(exitScheduler == null) {
            exitScheduler = BeaconLostScheduler.getInstance(appContext);
        }

        // Called on every broadcast, before shouldTriggerExitMonitoringRegion and
        // getCheckExitDelay are read below.
        beaconMonitor.refresh();
        if(regionTracker == null) {
            regionTracker = new WakeUpScanManager(appContext);
        }

        if(!regionTracker.isWakeUpEnabled()) {
            Log.logDebugLine(appContext, this.logTag + "Check beacon lost >> hasListeners: " + !regionTracker.isWakeUpEnabled());
            regionTracker.stopBackgroundScan(true);
            return;
        }
        if(beaconMonitor.shouldTriggerExitMonitoringRegion()) {
            Log.logDebugLine(appContext, this.logTag + "Check beacon lost >> shouldTriggExitMonitoringRegion - isInsideMonitoringRegion: " + WakeUpScanManager.isInsideBeaconRegion(appContext));
            if(WakeUpScanManager.isInsideBeaconRegion(appContext)) {
                Log.writeToLog("WakeUpControllerReceiver_DBG", ">> handleExitMonitoringregion");
                // The persisted inside flag is set to false before the coverage service and
                // listeners are notified.
                PrefHelper.put(appContext, "inside_beacon_region", false);
                ArrayList listeners = WakeUpScanManager.activeReceivers;
                Log.restricted("WakeUpControllerReceiver_DBG", "handleExitMonitoringRegion >> notifier: "
                        + (WakeUpScanManager.getWakeUpNotifier(appContext) != null) + ", listeners: " + listeners.size());
                if (WakeUpScanManager.getWakeUpNotifier(appContext) != null && WakeUpScanManager.getWakeUpNotifier(appContext) != null
                        && NaoUtils.hasGeofencingService(appContext)) {
                    Intent coverageIntent = new Intent(appContext, AndroidCoverageService.class);
                    // A zero timeout and the check-exit action are what the coverage service
                    // receives, and the final true is passed through to ServiceHelper.
                    coverageIntent.putExtra("extra_timeout", 0);
                    coverageIntent.setAction("action_check_exit");
                    Log.logDebugLine(appContext, "startAndroidCoverageService >> checkExit: true, timeout: 0");
                    ServiceHelper.startServiceWithSdkVersion(appContext, coverageIntent, true);
                }
                if (listeners.size() > 0) {
                    // The size is read once, and each entry is a WeakReference that is
                    // dereferenced and cast to BeaconRegionListener.
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        BeaconRegionListener listener = (BeaconRegionListener) ((WeakReference) listeners.get(i)).get();
                        // the listener may already have been garbage collected
                        if (listener != null) {
                            listener.onExitRegion();
                        }
                    }
                }
            }
        } else if(WakeUpScanManager.isInsideBeaconRegion(appContext)) {
            Log.logDebugLine(appContext, this.logTag + "Check beacon lost >> going to startSchedulingCheckExitJob");
            // The delay is in seconds, so 30 gives checkPeriodMs 30000 and 0 gives a zero period.
            // Any value below 0 leaves the scheduler's current period unchanged.
            int checkExitDelay = beaconMonitor.getCheckExitDelay();
            if(checkExitDelay > -1) {
                exitScheduler.checkPeriodMs = checkExitDelay * 1000;
            }
            exitScheduler.startScheduling();
            // Returning here skips stopScheduling, so the periodic check keeps running while the
            // device is inside.
            return;
        }

        // Reached after an exit was handled, or when no exit is triggered and the device is not
        // inside.
        exitScheduler.stopScheduling();
    }
}
