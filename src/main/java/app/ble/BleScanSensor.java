/*
 * Runs platform Bluetooth LE scans and feeds each advertisement's address, RSSI and raw record
 * into the inherited measurement buffer. When scanIntervalMs has passed since lastMeasTime, it
 * queues message 1 on stateHandler. Results arrive two ways: onLeScan posts each one to
 * workHandler, while onScanResult keeps only those that pass a 20-second and state gate.
 * setPowerMode picks the ScanSettings mode. In VERY_LOW mode, scheduleTimeDown pauses for timeDown
 * seconds, then resumes for timeUp seconds before posting a DelayedRestartTask. The state value 2
 * means running and 3 means paused, and the timeDownPending and bleStartPending flags stop cycles
 * from being scheduled twice.
 */
package app.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import app.ble2.ScanCallback2;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import sensors.DelayedRestartTask;

import java.util.ArrayList;

/**
 * Specialized subclass of BleSensor for relaying beacon scan data.
 * Scans with a configurable ScanMode, including a very low mode that actively turns scanning on/off.
 */
public final class BleScanSensor extends BleSensor implements BluetoothAdapter.LeScanCallback, ScanCallback2 {

    public static final int INITIAL_STATE = 0;
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Set when onLeScan processes a result and cleared by stopScan2.
     */
    public boolean receivedScan = false;

    /**
     * Turns on at the first result that onScanResult accepts and off at the next rejected one, so
     * the start-collecting log is written once per run of accepted results.
     */
    public boolean collectingBackground = false;
    /**
     * Reused by startBleScan unless it is null or a restart is asked for, and the same instance is
     * passed to stopScan so the platform can find the running scan.
     */
    public BleScanCallback scanCallback;
    /**
     * A ScanSettings scan-mode constant set by setPowerMode, and 0 (SCAN_MODE_LOW_POWER) until
     * then.
     */
    public int scanMode2;
    /**
     * True from scheduleTimeDown until its delayed resume runs; while true, startBleScan schedules
     * no new cycle.
     */
    public boolean timeDownPending;
    /**
     * Set when the resume phase begins and, like timeDownPending, blocks startBleScan from
     * scheduling another cycle while true.
     */
    public boolean bleStartPending;

    public BleScanSensor(
            ContextWrapper context,
            ISensorObserver observer) {
        super(context, observer);
    }

    // resume scanning when the monitoring region is entered
    @Override
    public void onScanStarted() {
        Log.restricted(logTag, " >> onEnterMonitoringRegion");
        resume();
    }

    // pause scanning when the coverage is left
    @Override
    public void onScanStopped() {
        Log.restricted(logTag, " >> onExitCoverage");
        pause();
    }

    // only logged
    @Override
    public void onScanFailed() {
        Log.restricted(logTag, " >> onExitMonitoringRegion");

    }

    // only logged
    @Override
    public void onBatchReady() {
        Log.restricted(logTag, " >> onEnterCoverage");

    }

    // state 2: running
    @Override
    public boolean isRunning() {
        return state == 2;
    }

    /**
     * Empties the buffer and resets both timestamps first, so the interval check and the 20 s gate
     * in onScanResult count from this start. state becomes 2 only if the launch succeeds, and the
     * retries in launchScan2 can block this call for about 1.5 s.
     */
    @Override
    public synchronized boolean startScan(boolean restart) {
        measBuffer.initialize();

        lastMeasTime = System.currentTimeMillis();
        lastScanTime = System.currentTimeMillis();

        if (bluetoothAdapter == null) {
            Log.alwaysWarn(logTag,
                           "BLE Sensor BluetoothAdapter.getDefaultAdapter() is null");
            return false;
        }


        if (launchScan2(restart)) {
            state = 2;
            return true;
        } else {
            return false;
        }

    }

    /**
     * Stops the platform scan and empties the buffer under its lock, leaving state unchanged.
     */
    @Override
    public void stopScan2() {
        Log.restricted(logTag, ">> finalizeBleSensors");
        Log.logDebugLine(context.getApplicationContext(), logTag + "finalizeBleSensors");

        if (bluetoothAdapter != null) {
            stopScan3();
        }

        receivedScan = false;

        // Empty the current buffer
        synchronized (measBuffer) {
            measBuffer.initialize();
        }
    }

    /**
     * Config parameters are ignored.
     */
    @Override
    public void setConfigParam(SensorConfigParam configParam) {

    }

    /**
     * HIGH restarts the scan at once with low latency. LOW uses low power and becomes VERY_LOW
     * only when both timeDown and timeUp are positive: options timeDown "30" and timeUp "10" give
     * VERY_LOW, while a missing timeUp reads as 0 and gives LOW.
     */
    @Override
    public void setPowerMode(TSENSORPOWERMODE mode) {

        Log.alwaysWarn(logTag, "set Power Mode from native : " + mode);
        if (mode == TSENSORPOWERMODE.HIGH) {
            scanMode = ScanMode.HIGH;
            scanMode2 = ScanSettings.SCAN_MODE_LOW_LATENCY;
            resetBleScan();
        } else if (mode == TSENSORPOWERMODE.LOW) {
            scanMode2 = ScanSettings.SCAN_MODE_LOW_POWER;
            if ((getTimeDown() > 0) && (getTimeUp() > 0)) {
                scanMode = ScanMode.VERY_LOW;
            } else {
                scanMode = ScanMode.LOW;
            }
        }

        // Only VERY_LOW restarts here, so plain LOW keeps the running scan with its earlier
        // settings until the next start.
        if (scanMode == ScanMode.VERY_LOW) {
            resetBleScan();
        }
    }

    /**
     * After the base start, and only when supported is false, marks initialized, which
     * scheduleTimeDown needs before it pauses or resumes, and switches mode with message 0.
     */
    @Override
    public void start() {
        super.start();
        if (supported) {
            return;
        }
        initialized = true;
        int MSG_START_SCAN = 0;
        switchMode(MSG_START_SCAN);
    }

    /**
     * Mirrors start: clears initialized so pending scheduled phases skip resume, and switches mode
     * with message 1.
     */
    @Override
    public void stop() {
        super.stop();
        if (supported) {
            return;
        }
        initialized = false;
        int MSG_STOP_SCAN = 1;
        switchMode(MSG_STOP_SCAN);
    }


    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The work runs on workHandler's thread rather than the scan callback thread, so buffer
        // updates and handler messages come from one place.
        final Runnable scanFoundBLEDevice = new Runnable() {
            @Override
            public void run() {
                receivedScan = true;

                String addr     = device.getAddress();
                long   scanTime = System.currentTimeMillis();
                addMeasurement(addr, rssi, scanRecord, scanTime);

                // message 1: ready to send
                if (scanTime - lastMeasTime > scanIntervalMs && stateHandler != null) {
                    // Removing before sending keeps at most one message 1 queued; e.g. with
                    // scanIntervalMs 5000 and lastMeasTime 6 s ago, the message goes out.
                    stateHandler.removeMessages(1);
                    stateHandler.sendEmptyMessage(1);
                }

            }
        };

        workHandler.post(scanFoundBLEDevice);

    }

    /**
     * Pauses now and, after timeDown seconds, resumes and posts a DelayedRestartTask timeUp
     * seconds later. For example, with timeDown 30 and timeUp 10, the pause is at 0 s, the resume
     * at 30 s and the restart task at 40 s. If initialized is false, only timeDownPending is set
     * and no task is posted.
     */
    public void scheduleTimeDown() {
        Log.restricted(logTag, "scheduleTimeDown");

        final long timeDown = getTimeDown();

        timeDownPending = true;

        if (initialized) {
            pause();

            final   Handler timeDownHandler = new Handler(looper);
            Runnable timeUp                 = new Runnable() {
                public void run() {
                    // Clearing timeDownPending before the delay ends makes this run do nothing.
                    if (timeDownPending) {
                        timeDownPending = false;
                        Log.restricted(logTag,
                                       "scheduleTimeUp >> isTimeUp && isBleStartPending()" +
                                       bleStartPending + " && " + initialized);


                        final long timeUp = getTimeUp();

                        bleStartPending = true;

                        if (initialized) {
                            resume();
                            Handler timeUpHandler = new Handler(looper);
                            timeUpHandler.postDelayed(new DelayedRestartTask(BleScanSensor.this), timeUp * 1000L);

                        }
                    }
                }
            };

            timeDownHandler.postDelayed(timeUp, timeDown * 1000L);//delay is in milliseconds
        }

    }

    /**
     * Returns seconds from the "timeDown" option, or 0 when the map is null, its options are empty
     * or the key is absent. A non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    public long getTimeDown() {
        if ((uuidMap == null) || (uuidMap.getOptions().isEmpty())) {
            return 0;
        }

        String timeDown = uuidMap.getOptions().get("timeDown");

        if (timeDown == null) {
            return 0;
        } else {
            return Long.valueOf(timeDown);
        }
    }

    /**
     * Same rules as getTimeDown, applied to the "timeUp" option.
     */
    public long getTimeUp() {
        if ((uuidMap == null) || (uuidMap.getOptions().isEmpty())) {
            return 0;
        }

        String timeUp = uuidMap.getOptions().get("timeUp");

        if (timeUp == null) {
            return 0;
        } else {
            return Long.valueOf(timeUp);
        }
    }

    /**
     * Calls stopScan only when the adapter is enabled, a scanner exists and a callback was
     * created. The listed exceptions are logged or swallowed so callers carry on, and the instance
     * lock is shared with startBleScan and startScan.
     */
    public synchronized void stopScan3() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() &&
            bluetoothAdapter.getBluetoothLeScanner() != null && scanCallback != null) {
            try {
                Log.logDebugLine(context,
                                 logTag + " stopScan callback (" + scanCallback +
                                 ")");

                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            } catch (IllegalArgumentException e) {
                Log.alwaysWarn(logTag,
                               logTag +
                               "can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
            } catch (NullPointerException e) {
                // ignored
            } catch (IllegalStateException e) {
                Log.alwaysWarn(logTag,
                               logTag +
                               "can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
            }
        }

    }

    /**
     * Tries startBleScan up to three times with a 500 ms sleep after each failure, so a full
     * failure blocks the caller about 1.5 s; an interrupt is printed and the loop goes on. Success
     * means the start was posted, not that the platform scan has begun.
     */
    public boolean launchScan2(boolean restart) {
        boolean scanOk = false;

        if (bluetoothAdapter != null) {
            int scanAttempt = 0;
            while ((!scanOk) && (scanAttempt < 3)) {
                scanOk = startBleScan(restart);
                if (!scanOk) {
                    Log.alwaysWarn(logTag,
                                   "BLE Sensor launchScan(): didnt suceed in start scan, new try...");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                scanAttempt++;
            }
            if (scanOk) {
                Log.alwaysWarn(logTag, "BLE Sensor launchScan(): scan launched !");
                return true;
            } else {
                Log.alwaysWarn(logTag, "BLE Sensor launchScan(): failed to launch scan");
                return false;

            }
        } else {
            Log.alwaysWarn(logTag, "BLE Sensor launchScan(): bluetooth is null !!");
            return false;
        }
    }

    /**
     * On API level S and later, a missing BLUETOOTH_SCAN permission returns false before any
     * settings or callback are touched.
     */
    public synchronized boolean startBleScan(final boolean restart) {
        Log.restricted(logTag, "startBleScan >> mode" + scanMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context.getApplicationContext().checkCallingOrSelfPermission(
                    Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        final ScanSettings.Builder  settingsBuilder;
        settingsBuilder = new ScanSettings.Builder();
        settingsBuilder.setScanMode(scanMode2);
        settingsBuilder.setReportDelay(0);
        settingsBuilder.build();

        settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);

        // create a new scan callback if needed ...
        if ((scanCallback == null) || restart) {
            scanCallback = new BleScanCallback(this);
        }
        // The runnable captures this local, so it uses this callback even if the field is replaced
        // before the runnable runs.
        final BleScanCallback callback = scanCallback;

        // ... and ask kernel to start scanning with scanCallback
        try {
            // Throwing here sends a null or disabled adapter to the catch below, which returns
            // false.
            if ((bluetoothAdapter == null) ||
                !bluetoothAdapter.isEnabled()) {
                throw new RuntimeException("bluetooth is null or is not enabled");
            }
            // The platform start happens later on the looper thread; failures there are only
            // logged and do not change the true returned below.
            Handler handler = new Handler(looper);
            handler.post(new Runnable() {
                public void run() {
                    ArrayList<ScanFilter> filters = batch;
                    Log.restricted(logTag,
                                   "BT >> " + ((bluetoothAdapter != null) ? "Enabled: " +
                                                                        bluetoothAdapter.isEnabled() : "NULL") +
                                   ", advancedControl: " + advancedControl);
                    final BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();

                    if (scanner != null) {
                        Log.logDebugLine(context,
                                         logTag +
                                         "startBleScan with filter size: " +
                                         filters.size());
                        try {
                            Log.logDebugLine(context,
                                             logTag +
                                             " startBleScan >> try to scanner.startScan - filter size: " +
                                             filters.size());
                            // Building again here includes the callback type and match mode that
                            // were set after the first build.
                            scanner.startScan(filters, settingsBuilder.build(), callback);
                        } catch (Exception e) {
                            Log.writeToLog("BleSensor43",
                                           "Enable to start Ble Sensor: " +
                                           e.toString()
                            );

                        }

                    }
                }
            });
        } catch (Exception e) {

            Log.alwaysWarn(logTag, "Enable to start Ble Sensor: " + e.toString()
            );
            return false;
        }

        // A pause/resume cycle is scheduled only when none is pending, so repeated starts in
        // VERY_LOW do not stack timers.
        if (scanMode == ScanMode.VERY_LOW && !supported) {
            if (!timeDownPending && !bleStartPending) {
                scheduleTimeDown();
            }
        }
        return true;

    }

    /**
     * Stops the current scan so a new scanMode2 takes effect, then restarts with the existing
     * callback only when running or paused; in any other state the scan stays stopped.
     */
    public void resetBleScan() {
        Log.logDebugLine(context, logTag + " resetBleScan >> mode: " + scanMode);
        try {
            stopScan3();
        } catch (Exception e) {
            Log.alwaysWarn(logTag, "Internal Android exception scanning for beacons");
        }
        // states 2 and 3: running or paused
        if (state == 2 || state == 3) {
            startBleScan(false);
        }
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        long scanTime = System.currentTimeMillis();
        // Collect only when more than 20 seconds have passed since lastScanTime and the sensor is running or paused
        if (scanTime - lastScanTime > 20000 && (state == 2 || state == 3)) {
            String addr = scanResult.getDevice().getAddress();
            addMeasurement(addr, scanResult.getRssi(), scanResult.getScanRecord().getBytes(),
                           scanTime);

            if (!collectingBackground) {
                collectingBackground = true;
                Log.writeToLog(logTag, "onNewMeasurements >> start collecting data from Background scan");
                Log.logDebugLine(context,logTag + " onNewMeasurements >> collecting data from Background scan");
            }
            // message 1: ready to send
            if (scanTime - lastMeasTime > scanIntervalMs && stateHandler != null) {
                Log.restricted(logTag, "*************** MSG_READY_TO_SEND");
                stateHandler.removeMessages(1);
                stateHandler.sendEmptyMessage(1);
            }

        } else {
            // Clearing the flag lets the start-collecting log be written again once results pass
            // the gate later.
            if (collectingBackground) {
                collectingBackground = false;
            }
        }
    }
}
