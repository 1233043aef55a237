/*
 * Handles two broadcasts: a periodic beacon-lost check, and batches of background BLE scan
 * results. Scan batches are parsed for iBeacon frames; each hit goes to live scan callbacks and
 * into the SettingsStore, and may fire the enter or exit path. Both paths flip the stored
 * inside-region flag, notify callbacks and may start coverage through startCoverage, while
 * CoverageCallback writes back into context, lastAction and inCoverage. The other methods read the
 * context field that onReceive sets.
 */
package com.telmeno.naosdk.controllers;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.location.WakeUpScanManager;

import app.ble2.BeaconLostScheduler;
import app.ble2.ScanCallback2;

import wakeup.SettingsStore;
import wakeup.WakeUpHelper;

import coverage.CoverageStartTask;
import coverage.CoverageStopTask;
import coverage.ExitCheckTask;

import sensors.BeaconSettings;

public class WakeUpReceiver extends BroadcastReceiver implements NAOSensorsListener {
    public final String TAG = getClass().getName();
    public Context context;
    public CoverageCallback coverageCallback;
    /**
     * Static, so the helper, scheduler and region monitor are shared by every receiver instance
     * and created lazily when still null.
     */
    public static WakeUpHelper wakeUpHelper;
    public static BeaconLostScheduler exitJobScheduler;
    public boolean inCoverage = false;
    public boolean coverageServiceRunning = false;
    public ExecutorService executor;
    public Handler handler;
    public BeaconSettings beaconSettings;
    /**
     * Within this class it is set to an empty string on enter or to the check-enter action on
     * exit; startCoverage and CoverageCallback compare it with the check-exit action.
     */
    public String lastAction;
    public static WakeUpScanManager regionMonitor;

    /**
     * Maps each 4-bit nibble to an uppercase hex character when the proximity UUID is formatted.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        if (wakeUpHelper == null) {
            wakeUpHelper = new WakeUpHelper(new SettingsStore(context));
        }

        if (exitJobScheduler == null) {
            exitJobScheduler = BeaconLostScheduler.getInstance(context);
        }

        // The lost check stops the background scan when wake-up is disabled; otherwise it either
        // fires the exit or keeps rescheduling itself while inside.
        if (intent.getAction().equals("beacon_check_lost")) {
            Log.restricted(TAG, "checkLost >> inside: " + WakeUpScanManager.isInsideBeaconRegion(context));
            Context appContext = context.getApplicationContext();

            if (wakeUpHelper == null) {
                wakeUpHelper = new WakeUpHelper(new SettingsStore(appContext));
            }

            if (exitJobScheduler == null) {
                exitJobScheduler = BeaconLostScheduler.getInstance(appContext);
            }
            wakeUpHelper.refreshState();
            if (regionMonitor == null) {
                regionMonitor = new WakeUpScanManager(appContext);
            }
            if (!regionMonitor.isWakeUpEnabled()) {
                Log.restricted(TAG, "checkLost >> hasListeners: " + !regionMonitor.isWakeUpEnabled());
                regionMonitor.stopBackgroundScan(true);
            } else {
                if (wakeUpHelper.shouldTriggerExit()) {
                    Log.restricted(TAG, "checkLost >> shouldTriggExitMonitoringRegion - isInsideMonitoringRegion: "+ WakeUpScanManager.isInsideBeaconRegion(appContext));
                    // The exit fires only while the stored flag still says inside and the platform
                    // is newer than API level 30; the scheduler is stopped either way.
                    if (WakeUpScanManager.isInsideBeaconRegion(appContext)   && Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        handleExitMonitoringRegion(appContext);
                    }
                    exitJobScheduler.stopScheduling();
                } else {
                    if (WakeUpScanManager.isInsideBeaconRegion(appContext)) {
                        Log.restricted(TAG, "checkLost >> going to startSchedulingCheckExitJob");
                        // The helper gives the period in seconds, scaled to milliseconds: 30
                        // becomes 30000 ms, and a negative period keeps the scheduler's current
                        // value.
                        int exitPeriod = wakeUpHelper.getExitPeriod();
                        if (exitPeriod > -1) {
                            exitJobScheduler.checkPeriodMs = exitPeriod * 1000;
                        }
                        exitJobScheduler.startScheduling();
                    } else {
                        exitJobScheduler.stopScheduling();
                    }
                }
            }
        } else {
            // Scan batches are processed only once a background scan receiver name is stored in
            // preferences; otherwise the broadcast is ignored.
            String scanReceiver = PrefHelper.get(context, "background_scan_receiver", null);
            if (scanReceiver != null) {
                int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
                // Only batches delivered for all matches are parsed; other callback types fall
                // through untouched.
                if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES) {
                    ArrayList<ScanResult> results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                    for (ScanResult result : results) {
                        // Results without a raw scan record carry no advertisement bytes and are
                        // skipped.
                        byte[] scanData = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                        if (scanData == null) {
                            continue;
                        }

                        String uuid = null;
                        int major = -1;
                        int minor = -1;
                        // The iBeacon prefix is searched at offsets 2 to 5, and i + 23 < length
                        // keeps the last minor byte in range: a 30-byte record allows offsets up
                        // to 5, a 27-byte one only 2 and 3.
                        for (int i = 2; i <= 5 && i + 23 < scanData.length; i++) {
                            if ((scanData[i + 2] & 0xff) == 0x02 &&  //Identifies an iBeacon
                                    (scanData[i + 3] & 0xff) == 0x15) { //Identifies correct data length
                                byte[] proximityUuidBytes = new byte[16];
                                System.arraycopy(scanData, i + 4, proximityUuidBytes, 0, 16);
                                char[] hexChars = new char[16 * 2];
                                for ( int j = 0; j < 16; j++ ) {
                                    int v = proximityUuidBytes[j] & 0xFF;
                                    // Each byte becomes two characters, high nibble first, so 0xA7
                                    // gives "A" then "7".
                                    hexChars[j * 2] = HEX_DIGITS[v >>> 4];
                                    hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
                                }
                                uuid = new String(hexChars).substring(0,32);
                                // Major and minor are big-endian 16-bit values: bytes 0x01 and
                                // 0x02 give (1 << 8) | 2 = 258.
                                major = ((scanData[i + 20] & 0xff) << 8) | (scanData[i + 21] & 0xff);
                                minor = ((scanData[i + 22] & 0xff) << 8) | (scanData[i + 23] & 0xff);
                                break;
                            }
                        }

                        if (uuid != null) {
                            ArrayList<WeakReference<ScanCallback2>> receivers = WakeUpScanManager.activeReceivers;
                            if (receivers != null) {
                                for (WeakReference<ScanCallback2> rcv : receivers) {
                                    ScanCallback2 cb = rcv.get();
                                    if (cb != null) {
                                        cb.onScanResult(result);
                                    }
                                }
                            }
                            long now = System.currentTimeMillis();
                            SettingsStore store = wakeUpHelper.settingsStore;
                            SharedPreferences detectedBeacons = store.detectedBeacons;
                            // Beacons are keyed by UUID alone, so different major or minor values
                            // of one UUID share one detected flag and one last-seen time.
                            detectedBeacons.edit().putInt(uuid, 1).apply();
                            store.lastSeenTimes.edit().putLong(uuid, now).apply();
                            // enter is triggered when exactly one beacon is marked as detected
                            if (!store.regionState.getBoolean("is_enter_trigged", false)) {
                                // Collects the UUIDs whose flag is 1; if this UUID is the only one
                                // the set has size one and the enter fires, while a second
                                // distinct UUID makes two and it does not.
                                HashSet<String> detected = new HashSet<>();
                                for (Map.Entry<String, ?> entry : detectedBeacons.getAll().entrySet()) {
                                    if (((Integer) entry.getValue()).intValue() == 1) {
                                        detected.add(entry.getKey());
                                    }
                                }
                                if (detected.size() == 1) {
                                    Log.restricted(wakeUpHelper.tag, "shouldTriggEnterMonitoringRegion >> trigg Enter AREA");
                                    wakeUpHelper.setEnterTriggered(true);
                                    wakeUpHelper.setExitTriggered(false);
                                    handleEnterMonitoringRegion();
                                    // After an enter the loop moves to the next result without
                                    // running the exit check for this one.
                                    continue;
                                }
                            }
                            // The exit check runs only when refreshState returns true, and then
                            // only if the helper says an exit is due.
                            if (wakeUpHelper.refreshState()) {
                                if (wakeUpHelper.shouldTriggerExit()) {
                                    handleExitMonitoringRegion(this.context);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void requiresLocationOn() {
        Log.restricted(TAG,"Require location");
    }

    @Override
    public final void requiresBLEOn() {
        Log.restricted(TAG,"Require BLE");
    }

    @Override
    public final void requiresWifiOn() {
        Log.restricted(TAG,"Require Wifi");
    }

    @Override
    public final void requiresCompassCalibration() {
        Log.restricted(TAG,"Require compas");
    }

    /**
     * Marks the device inside the region, tells live callbacks a scan started, starts coverage if
     * not already in it and a notifier exists, then schedules periodic loss checks.
     */
    private void handleEnterMonitoringRegion() {
        Log.writeToLog(TAG, "handleEnterMonitoringRegion >> isInside: " + WakeUpScanManager.isInsideBeaconRegion(context));
        ArrayList<WeakReference<ScanCallback2>> receivers = WakeUpScanManager.activeReceivers;
        PrefHelper.put(context, "inside_beacon_region", true);
        if (receivers != null) {
            for (WeakReference<ScanCallback2> r : receivers) {
                ScanCallback2 cb = r.get();
                if (cb != null) {
                    cb.onScanStarted();
                }
            }
        } else {
            // With no callback list, a fresh manager decides whether wake-up is still enabled; if
            // not, background scanning stops and neither coverage nor loss checks are started.
            WakeUpScanManager regionMonitor2 = new WakeUpScanManager(context);
            if (!regionMonitor2.isWakeUpEnabled()) {
                regionMonitor2.stopBackgroundScan(true);
                return;
            }
        }

        if (!inCoverage) {
            NAOWakeUpNotifier notifier = WakeUpScanManager.getWakeUpNotifier(context);
            if (notifier != null) {
                Log.restricted(TAG, "handleEnterMonitoringRegion >> startAndroidCoverageService");
                // An empty lastAction means startCoverage skips the exit-check task and
                // CoverageCallback stops the service on enter.
                lastAction = "";
                startCoverage();
            }
        }
        Log.restricted(TAG, "handleEnterMonitoringRegion >> getExitPeriodJob(): " + wakeUpHelper.getExitPeriod());
        int exitPeriod = wakeUpHelper.getExitPeriod();
        if (exitPeriod  > -1) {
            exitJobScheduler.checkPeriodMs = exitPeriod * 1000;
        }
        exitJobScheduler.startScheduling();
    }

    /**
     * Clears the stored inside flag, starts coverage with the check-enter action if a notifier
     * exists, and reports onScanFailed to live callbacks.
     */
    public final void handleExitMonitoringRegion(Context context) {
        Log.writeToLog(TAG, ">> handleExitMonitoringregion");

        ArrayList<WeakReference<ScanCallback2>> receivers = WakeUpScanManager.activeReceivers;
        PrefHelper.put(context, "inside_beacon_region", false);
        Log.restricted("WakeUpReceiver", "handleExitMonitoringRegion >> notifier: " + (WakeUpScanManager.getWakeUpNotifier(context) != null) + ", listeners: " + receivers.size());

        NAOWakeUpNotifier notifier = WakeUpScanManager.getWakeUpNotifier(context);
        if (notifier != null) {
            // This is not the check-exit action, so startCoverage skips the exit-check task and a
            // later coverage enter stops the service.
            lastAction = "action_check_enter";
            Log.restricted(TAG, ">> mLastAction: " + lastAction);

            startCoverage();
        }

        if (receivers.size() > 0) {
            for (WeakReference<ScanCallback2> r : receivers) {
                ScanCallback2 cb = r.get();
                if (cb != null) {
                    cb.onScanFailed();
                }
            }
        }
    }

    /**
     * Lazily builds the single-thread executor, callback and main-looper handler that later steps
     * rely on, then starts the configured service and a coverage-start thread unless coverage is
     * already running.
     */
    public final void startCoverage() {
        Log.restricted(TAG, "checkWakeUpStatus");

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (coverageCallback == null) {
            coverageCallback = new CoverageCallback(this);
        }
        if (handler == null) {
            handler =  new Handler(context.getMainLooper());
        }

        String serviceName = PrefHelper.get(context, "[naosdk]service_name", null);

        Log.restricted(TAG, "startCoverageHandle >> " + serviceName + " - coverageServiceRunning: " + coverageServiceRunning);
        // Nothing starts when no service class name is stored or coverageServiceRunning is already
        // true.
        if (serviceName != null && !coverageServiceRunning) {
            try {
                // The service class is loaded by name; if loading or starting fails the exception
                // is printed and swallowed, and no coverage-start thread is launched.
                Class<?> cls = Class.forName(serviceName);
                if (NaoServiceManager.getService() == null) {
                    NaoServiceManager.startService(context, cls);
                }
                Thread checkCoverageThread = new Thread(new CoverageStartTask(this));
                checkCoverageThread.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Objects.equals compares contents and tolerates a null lastAction, which stays null until
        // an enter or exit sets it.
        if (Objects.equals(lastAction, "action_check_exit")) {
            Log.restricted(TAG, "checkExitCoverage >> wait for exit site");
            Thread checkExitThread = new Thread(new ExitCheckTask(this));
            checkExitThread.start();
        }

    }

    /**
     * Acts only while coverageServiceRunning is true, queuing a CoverageStopTask on the executor
     * that startCoverage creates, so stops run one at a time in order.
     */
    public final void stopCoverageService() {
        Log.restricted(TAG, " >> stopCurrentService");
        if (coverageServiceRunning) {
            Log.restricted(TAG, "stopCoverageService >> coverageServiceRunning: " + coverageServiceRunning);

            if (coverageCallback != null) {
                CoverageStopTask stopTask = new CoverageStopTask(this);
                executor.execute(stopTask);
            } else {
                Log.alwaysWarn(TAG, "Cannot stop coverage client because not instantiated");
            }
        }
    }
    /**
     * Live callbacks get onScanStopped, the notifier gets an area exit and, only when the stored
     * region flag already says outside, a full coverage exit; the service is then stopped.
     */
    public final void onExitCoverageRegion(Context context) {
        Log.writeToLog(TAG, "triggExitCoverageRegion >> onBeaconCoverageExit");
        ArrayList<WeakReference<ScanCallback2>> receivers = WakeUpScanManager.activeReceivers;
        if (receivers != null) {
            for (WeakReference<ScanCallback2> r : receivers) {
                ScanCallback2 cb = r.get();
                if (cb != null) {
                    cb.onScanStopped();
                }
            }
        }

        NAOWakeUpNotifier notifier = WakeUpScanManager.getWakeUpNotifier(context);
        if (notifier != null) {
            // inCoverage is cleared only when a notifier exists; otherwise a true flag stays set
            // and handleEnterMonitoringRegion skips startCoverage.
            this.inCoverage = false;
            notifier.onExitBeaconArea();
            if (!WakeUpScanManager.isInsideBeaconRegion(context)) {
                notifier.onExitCoverage();
            }
        }
        stopCoverageService();
    }
}
