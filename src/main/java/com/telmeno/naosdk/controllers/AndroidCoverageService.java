/*
 * Runs as a foreground service that, on each start command, makes sure a Bluetooth state receiver,
 * a single-thread executor, a coverage client and a main-looper handler exist. It records the
 * intent action and launches coverage-check or exit-site tasks on new threads. The inner
 * CoverageClient receives coverage callbacks and relays them to the active scan callbacks and the
 * wake-up notifier, reading the shared lastAction and beaconAreaEntered fields to decide what to
 * report. Enter and timeout callbacks stop the service unless the action is the exit check, and
 * exit handling always stops it. The stop comes one second later through the handler, and
 * onDestroy then queues a stop task on the executor before shutting it down.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.INAOCoverageClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble2.BluetoothStateReceiver;
import app.ble2.ScanCallback2;
import coverage.CoverageCheckTask;
import coverage.ExitSiteCheckTask;
import coverage.StopServiceTask;
import app.location.WakeUpScanManager;
import notification.NotificationFactory;
import resources.AppResources;
import sensors.BeaconSettings;

/**
 * Background service that watches beacon coverage and forwards enter and exit beacon area
 * events to the wake-up notifier.
 */

public class AndroidCoverageService extends Service implements NAOSensorsListener {

    // Variables.
    public BeaconSettings coverageTracker;
    /**
     * Created once in onStartCommand and given this service, so its callbacks can reach
     * lastAction, context and the stop helper.
     */
    public CoverageClient coverageClient;
    /**
     * Action of the latest start intent, defaulting to "action_check_enter"; "action_check_exit"
     * suppresses both the enter notification and the self-stop in CoverageClient callbacks.
     */
    public String lastAction;
    /**
     * Single-thread executor; onDestroy queues StopServiceTask here just before shutdown, and
     * shutdown still runs tasks that were already queued.
     */
    public ExecutorService executor;
    public BluetoothStateReceiver bluetoothReceiver;

    public final String logTag = getClass().getSimpleName();
    public Context context;
    /**
     * Set when an enter was reported to the notifier; handleCoverageExit reports an exit only
     * while it is true and then clears it, pairing each exit with one enter.
     */
    public boolean beaconAreaEntered = false;
    public Handler handler;
    /**
     * Read by onStartCommand to avoid launching a second CoverageCheckTask, and by onDestroy to
     * decide whether StopServiceTask is queued.
     */
    public boolean coverageServiceRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service goes foreground only when a wake-up notifier exists; its own notification is
        // preferred, and the factory notification built from app resources is the fallback, both
        // under id 1000.
        NAOWakeUpNotifier mWakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(getApplicationContext());
        if (mWakeUpNotifier != null) {
            Notification notification = mWakeUpNotifier.wakeUpNotification();
            if (notification != null) {
                startForeground(1000, notification);
            } else {
                // the context field is only set in onStartCommand, which runs after onCreate
                Context appContext = getApplicationContext();
                Notification staticNotification = NotificationFactory.createNotification(appContext, appContext.getString(AppResources.pst_notification_name), appContext.getString(AppResources.pst_notification_name), NotificationFactory.defaultChannelId(appContext));
                startForeground(1000, staticNotification);
            }
        }
    }

    /**
     * True when a running NAO service has a context that reports an enter-coverage or enter-site
     * trigger; false when the service or its context is null.
     */
    public static boolean isCoverageTriggered() {
        boolean triggered = false;

        if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
            triggered = NaoServiceManager.getService().getNaoContext().e.hasTriggeredEnterCoverage() || NaoServiceManager.getService().getNaoContext().e.hasTriggeredEnterSite();
            Log.restricted("AndroidCoverageService_DB", ">> hasTriggeredEnterCoverage : " + triggered);
        }

        return triggered;
    }

    @Override
    public void onDestroy() {
        Log.restricted(logTag, "onDestroy >> coverageServiceRunning: " + coverageServiceRunning);
        if (coverageServiceRunning) {
            // StopServiceTask works through the coverage client, so without one only a warning is
            // logged.
            if (coverageClient != null) {
                executor.execute(new StopServiceTask(this));
            } else {
                Log.alwaysWarn(logTag, "Cannot stop coverage client because not instantiated");
            }
        }
        if (bluetoothReceiver != null) {
            // Releases the receiver that onStartCommand registered for Bluetooth state broadcasts.
            unregisterReceiver(bluetoothReceiver);
        }
        if (executor != null) {
            // shutdown refuses new tasks but lets the StopServiceTask queued above finish.
            executor.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.restricted(logTag, ">> onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Refreshed on every start; CoverageClient callbacks pass this context to the wake-up scan
        // manager.
        context = getBaseContext();

        // Each of these objects is created on the first start command and reused by later ones.
        if (bluetoothReceiver == null) {
            try {
                bluetoothReceiver = new BluetoothStateReceiver();
                // Listens for system Bluetooth state changes; if registration throws, the message
                // is logged and the service continues.
                registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_EXPORTED);
            } catch (Exception e) {
                Log.alwaysWarn(logTag, e.getMessage());
            }
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (coverageClient == null) {
            coverageClient = new CoverageClient(this);
        }

        if(handler == null) {
            handler = new Handler(context.getApplicationContext().getMainLooper());
        }

        // A start intent without an action is treated as an enter check.
        lastAction = (intent.getAction() != null) ? intent.getAction() : "action_check_enter";
        Log.restricted(logTag, ">> mLastAction: " + lastAction);

        final String serviceName = PrefHelper.get(getApplicationContext(), "[naosdk]service_name", null);
        Log.restricted(logTag, "startCoverageHandle >> " + serviceName + " - coverageServiceRunning: " + coverageServiceRunning);

        // A coverage check runs only when a service class name is stored and no check is running;
        // the NAO service is started first if absent, and any failure, such as an unknown class
        // name, is printed.
        if (serviceName != null && !coverageServiceRunning) {
            try {
                Class<?> klass = Class.forName(serviceName);
                if (NaoServiceManager.getService() == null) {
                    NaoServiceManager.startService(context, klass);
                }
                new Thread(new CoverageCheckTask(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Independent of the branch above, so an exit action with a stored name starts both tasks.
        if ("action_check_exit".equals(lastAction)) {
            Log.restricted(logTag, "checkExitCoverage >> wait for exit site");
            new Thread(new ExitSiteCheckTask(this)).start();
        }
        
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }


    /**
     * The sensor requirement callbacks are only logged.
     */
    @Override
    public void requiresBLEOn()    { Log.restricted(logTag, "Require BLE"); }

    @Override
    public void requiresWifiOn()   { Log.restricted(logTag, "Require Wifi"); }

    @Override
    public void requiresLocationOn() { Log.restricted(logTag, "Require location");}

    @Override
    public void requiresCompassCalibration() { Log.restricted(logTag, "Require compas"); }




    /**
     * Relays coverage events to the scan callbacks and the wake-up notifier, consulting the owning
     * service's fields.
     */
    public final class CoverageClient extends INAOCoverageClient {

        private final AndroidCoverageService service;

        public CoverageClient(AndroidCoverageService service) {
            this.service = service;
        }

        @Override
        public void onError(NAOERRORCODE errorcode, String reason) {
            Log.alwaysError(service.logTag, "Error: " + errorcode + " " + reason);
        }

        @Override
        public void onBeaconCoverageEnter(String beaconRegion) {
            Log.restricted(service.logTag, ">> onBeaconCoverageEnter: " + beaconRegion);
            ArrayList<WeakReference<ScanCallback2>> rcvs = WakeUpScanManager.activeReceivers;
            // Only callbacks still referenced are told a batch is ready; cleared weak references
            // are skipped.
            if(null != rcvs) for(WeakReference<ScanCallback2> rcv : rcvs) { ScanCallback2 cb = rcv.get(); if (cb != null) cb.onBatchReady(); }

            final NAOWakeUpNotifier wakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(service.context);
            // While lastAction is "action_check_exit", an enter is neither reported nor stops the
            // service, leaving the exit-site task to finish its work.
            if (wakeUpNotifier != null && !"action_check_exit".equals(service.lastAction)) {
                service.beaconAreaEntered = true;
                wakeUpNotifier.onEnterBeaconArea();
            }

            if (!"action_check_exit".equals(service.lastAction)) {
                service.stopCurrentService();
            }
        }

        @Override
        public void onBeaconCoverageExit() {
            Log.restricted(service.logTag, ">> onBeaconCoverageExit");
            service.handleCoverageExit(service.context);
        }

        @Override
        public void setEnterEventTimeout(int minutes) {
            Log.restricted(service.logTag, ">> setEnterEventTimeout");

            // A timeout ends the service under the same exit-action rule as an enter.
            if (!"action_check_exit".equals(service.lastAction)) {
                service.stopCurrentService();
            }
        }
    }

    /**
     * Stops scanning in live callbacks, reports beacon exit when an enter was recorded, and then
     * always schedules the stop.
     */
    public final void handleCoverageExit(Context context) {
        Log.writeToLog(logTag, "triggExitCoverageRegion >> onBeaconCoverageExit");
        ArrayList<WeakReference<ScanCallback2>> rcvs = WakeUpScanManager.activeReceivers;
        if(null != rcvs) { for(WeakReference<ScanCallback2> rcv : rcvs) { ScanCallback2 cb = rcv.get(); if (cb != null) cb.onScanStopped(); } }

        final NAOWakeUpNotifier wakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(context);
        // If an enter set the flag, the first exit reports onExitBeaconArea and clears it, and a
        // second exit reports nothing; onExitCoverage follows only when the scan manager says the
        // device is no longer in a beacon region.
        if (wakeUpNotifier != null && beaconAreaEntered) {
            beaconAreaEntered = false;
            wakeUpNotifier.onExitBeaconArea();
            if (!WakeUpScanManager.isInsideBeaconRegion(context)) {
                wakeUpNotifier.onExitCoverage();
            }
        }

        stopCurrentService();
    }

    public final void stopCurrentService() {
        Log.restricted(logTag, " >> stopCurrentService");
        // Stops one second later on the main looper; handler must already have been created by
        // onStartCommand.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 1000);
    }
}
