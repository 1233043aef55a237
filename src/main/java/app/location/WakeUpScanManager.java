/*
 * Starts, stops and checks a low-power Bluetooth LE background scan whose results arrive by
 * broadcast through a PendingIntent with request code 3 and action event_new_scan_result. A scan
 * counts as running only while that PendingIntent exists, so createScanIntent and
 * isBackgroundScanRunning must build matching intents, and stopping cancels it. Wake-up counts as
 * enabled when a notifier class name is stored in preferences or activeReceivers is non-empty.
 * startBackgroundScan turns a UUID list read through NaoContext into manufacturer-data filters. On
 * success it records the receiver and starts beacon-lost scheduling.
 */
package app.location;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ble2.BeaconLostScheduler;
import app.scan.BeaconScanReceiver;
import app.wakeup.BackgroundScanHandler;
import wakeup.SettingsStore;
import wakeup.WakeUpHelper;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.BackgroundScanReceiver;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.controllers.WakeUpReceiver;
import com.telmeno.naosdk.managers.NaoContext;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class WakeUpScanManager {
    /**
     * Holds WeakReference entries shared by all managers. stopBackgroundScan prunes cleared ones,
     * and any remaining entry keeps wake-up enabled.
     */
    public static final ArrayList activeReceivers = new ArrayList<>();
    public static final BackgroundScanReceiver backgroundScanReceiver;
    public final Context context;
    public final String logTag = WakeUpScanManager.class.getSimpleName();
    public final WakeUpHelper wakeUpSettings;
    /**
     * Code here only appends reasons such as BLE disabled, so messages accumulate across calls on
     * one manager.
     */
    public String statusMessage = "";

    static {
        new BeaconScanReceiver();
        backgroundScanReceiver = new BackgroundScanReceiver();
        new WakeUpReceiver();
    }

    public WakeUpScanManager(Context source) {
        // The application context is kept so the manager does not hold on to an Activity passed
        // in. All preferences, intents and permission checks use it.
        context = source.getApplicationContext();
        SettingsStore store = new SettingsStore(context);
        wakeUpSettings = new WakeUpHelper(store);
    }

    /**
     * Prunes activeReceivers first. It then stops only when force is true or wake-up is no longer
     * enabled; otherwise the scan keeps running. The region flag, scheduler and monitoring are
     * reset even when no scan is found running.
     */
    public final void stopBackgroundScan(boolean force) {
        String message = "stopWakeUpBackgroundScan >> null, force: ".concat(String.valueOf(force));
        Log.restricted(this.logTag, message);
        // Drops cleared listener references.
        ArrayList receivers = activeReceivers;
        int size = receivers.size();
        int index = 0;
        while (index < size) {
            Object entry = receivers.get(index);
            index++;
            Reference reference = (WeakReference) entry;
            // The condition is true whenever the referent has been collected.
            if (reference.get() != null && reference.get() == null || reference.get() == null) {
                receivers.remove(reference);
                // Removing shifts later entries left, so index and size step back to re-read the
                // slot that now holds the next entry.
                index--;
                size--;
            }
        }
        if (!this.isWakeUpEnabled() || force) {
            PrefHelper.put(this.context, "inside_beacon_region", false);
            BeaconLostScheduler.getInstance(this.context).stopScheduling();
            this.wakeUpSettings.stopMonitoring();
            if (this.isBackgroundScanRunning()) {
                Log.writeToLog(this.logTag, ">> stopBackgroundScan");
                PrefHelper.put(this.context, "background_scan_receiver", "");
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A disabled adapter is only logged, and the stop steps continue.
                if (!adapter.isEnabled()) {
                    Log.writeToLog(this.logTag, ">> stopBackgroundScan: BLE disabled");
                }
                // getBluetoothLeScanner gives null when Bluetooth is off. In that case stopScan is
                // skipped but the intent is still cancelled.
                if (adapter.getBluetoothLeScanner() != null) {
                    Log.writeToLog(this.logTag, ">> stopBackgroundScan: stopScan(getBackgroundScanIntent())");

                    // On API 31+ without BLUETOOTH_SCAN the method returns here, leaving the intent
                    // uncancelled and both receivers enabled.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED) {
                        adapter.getBluetoothLeScanner().stopScan(createScanIntent());
                    } else {
                        return;
                    }
                }
                // Cancelling makes the FLAG_NO_CREATE lookup in isBackgroundScanRunning return
                // null, which is how the scan is seen as stopped.
                createScanIntent().cancel();
                // Above API 30 both receiver components are disabled. DONT_KILL_APP keeps the app
                // process alive through the change.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    Log.logDebugLine(this.context, this.logTag + " unregisterBackgroundScanReceiver");
                    ComponentName receiverName = new ComponentName(this.context, BackgroundScanReceiver.class);
                    PackageManager packageManager = this.context.getPackageManager();
                    packageManager.setComponentEnabledSetting(receiverName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(this.context, WakeUpReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
                // This is called for its log line showing the new state; the result is not used.
                this.isBackgroundScanRunning();
            }
        }

    }

    public final boolean isWakeUpEnabled() {
        // Returns true while a notifier class name is stored or activeReceivers holds any entry,
        // even one whose referent is gone.
        return PrefHelper.get(this.context, "[naosdk]wake_up_notifier", null) != null || !activeReceivers.isEmpty();
    }

    /**
     * Builds a new notifier on each call from the stored class name, which needs a public
     * no-argument constructor. Returns null when no name is stored or the class cannot be found or
     * created. Other failures, such as a failed cast, propagate.
     */
    public static NAOWakeUpNotifier getWakeUpNotifier(Context source) {
        try {
            String className = PrefHelper.get(source, "[naosdk]wake_up_notifier", null);
            if (className != null) {
                Class notifierClass = Class.forName(className);
                NAOWakeUpNotifier notifier = (NAOWakeUpNotifier) notifierClass.newInstance();
                notifier.setContext(source);
                return notifier;
            }
        } catch (ClassNotFoundException |
                InstantiationException |
                IllegalAccessException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static boolean isInsideBeaconRegion(Context source) {
        return PrefHelper.get(source, "inside_beacon_region", false);
    }

    public final PendingIntent createScanIntent() {
        Intent intent;
        // The receiver class depends on API level the same way as in isBackgroundScanRunning.
        // Component, action and request code must all match for the running check to find this
        // intent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            intent = new Intent(context, BackgroundScanReceiver.class);
        } else {
            intent = new Intent(context, WakeUpReceiver.class);
        }

        intent.setAction("event_new_scan_result");
        // Each call replaces any existing intent, and mutability lets the system add scan results.
        return PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

    }

    /**
     * When getDefaultAdapter returns null on a device without Bluetooth, isEnabled throws and the
     * catch reports false. A disabled adapter also cancels the scan intent, so later checks stay
     * false.
     */
    public final boolean isBackgroundScanRunning() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (!adapter.isEnabled()) {
                Log.alwaysWarn(this.logTag, "is scan running: BLE disabled");
                this.statusMessage = this.statusMessage + " - BLE disabled";
                this.createScanIntent().cancel();
                return false;
            }
        } catch (Exception exception) {
            Log.alwaysWarn(this.logTag, "isBackgroundScanRunning: error");
            return false;
        }

        Intent intent;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            intent = new Intent(context, BackgroundScanReceiver.class);
        } else {
            intent = new Intent(context, WakeUpReceiver.class);
        }

        intent.setAction("event_new_scan_result");
        // FLAG_NO_CREATE makes this return null rather than create an intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        Log.restricted(this.logTag, ">> background scan is running: " + (broadcast != null));
        return broadcast != null;
    }

    public final boolean startBackgroundScan() {
        // A new scan is started only when none is running and wake-up is enabled.
        if (!this.isBackgroundScanRunning() && this.isWakeUpEnabled()) {
            WakeUpHelper helper = this.wakeUpSettings;
            // Each start stores 90 as exit_period_job and 180 as exit_area_time.
            helper.settings.preferences.edit()
                    .putInt("exit_period_job", 90).apply();
            helper.settings.preferences.edit()
                    .putInt("exit_area_time", 180).apply();
            ArrayList<String> uuids = null;

            try {
                // The UUID list is read only when the .nao external directory and the secure app
                // key both exist. Any exception is logged and leaves uuids null, which leads to
                // the empty-list branch.
                if (this.context.getExternalFilesDir(".nao") != null && PrefHelper.getSecure(this.context, "[naosdk]logs_app_key", null) != null) {
                    uuids = NaoContext.getUuidList(this.context.getExternalFilesDir(".nao").getAbsolutePath(), PrefHelper.getSecure(this.context, "[naosdk]logs_app_key", null));
                }
            } catch (Exception exception) {
                Log.alwaysWarn(this.logTag, exception.toString());
            }

            if (uuids != null && !uuids.isEmpty()) {
                ArrayList<ScanFilter> filters = new ArrayList<>();
                int size = uuids.size();
                int index = 0;
                while (index < size) {
                    String uuid = uuids.get(index);
                    index++;
                    Log.restricted(this.logTag, ">>  " + uuid);

                    // Manufacturer data for company id 76, matched on the 16 UUID bytes at offset 2.
                    byte[] manufacturerData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                    byte[] manufacturerDataMask = {0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
                    // Each uuid must be plain hex, with two digits per byte, so 1F gives (1 << 4)
                    // + 15 = 31. At least 32 digits are needed, since arraycopy copies 16 bytes
                    // and throws when fewer exist.
                    int length = uuid.length();
                    byte[] uuidBytes = new byte[length / 2];
                    for (int position = 0; position < length; position += 2) {
                        int high = Character.digit(uuid.charAt(position), 16) << 4;
                        uuidBytes[position / 2] = (byte) (Character.digit(uuid.charAt(position + 1), 16) + high);
                    }
                    System.arraycopy(uuidBytes, 0, manufacturerData, 2, 16);
                    filters.add(new ScanFilter.Builder().setManufacturerData(76, manufacturerData, manufacturerDataMask).build());
                }

                boolean started;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (!adapter.isEnabled()) {
                    Log.alwaysWarn(this.logTag, "enableBackgroundDetection: BLE disabled");
                    StringBuilder builder = new StringBuilder();
                    this.statusMessage = this.statusMessage + " - BLE disabled";
                    started = false;
                } else {
                    ScanSettings.Builder scanSettings = new ScanSettings.Builder();
                    scanSettings.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                    // Fine location is always required; BLUETOOTH_SCAN is checked only above API
                    // 30.
                    if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                            && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED)) {
                        // startScan with a PendingIntent returns 0 on success, so any other code
                        // counts as not started.
                        started = adapter.getBluetoothLeScanner().startScan(filters, scanSettings.build(), createScanIntent()) == 0;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        this.statusMessage = this.statusMessage + " - ACCESS_FINE_LOCATION missing.";
                        started = false;
                    }

                    Log.logDebugLine(this.context, "startBackgroundScan >> " + started);
                    if (started) {
                        PrefHelper.put(this.context, "background_scan_receiver", BackgroundScanHandler.class.getName());

                        // Up to API 30 the beacon-lost scheduler runs. checkPeriodMs is the exit
                        // period converted from seconds, so 90 becomes 90000; a negative period
                        // keeps the scheduler's own value.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            BeaconLostScheduler scheduler = BeaconLostScheduler.getInstance(this.context);
                            int exitPeriod = helper.getExitPeriod();
                            if (exitPeriod > -1) {
                                scheduler.checkPeriodMs = exitPeriod * 1000;
                            }

                            scheduler.startScheduling();

                        } else {
                            // Above API 30 a started scan still clears the region flag and stops
                            // monitoring.
                            Log.alwaysWarn(this.logTag, "result true but states nok");
                            PrefHelper.put(this.context, "inside_beacon_region", false);
                            helper.stopMonitoring();
                        }
                    }

                    this.isBackgroundScanRunning();
                }
                return started;
            } else {
                StringBuilder builder = new StringBuilder();
                this.statusMessage = this.statusMessage + " - UUID list is empty";
                return false;
            }

        } else {
            // When a scan is already running, this reports true only if wake-up is enabled. When
            // wake-up is disabled it reports false without stopping anything.
            return this.isBackgroundScanRunning() && this.isWakeUpEnabled();
        }
    }
}
