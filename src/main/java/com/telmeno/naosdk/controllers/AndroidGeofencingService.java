/*
 * Runs as a foreground service that reads an "event" extra and a "geofences" list from each start
 * intent. On enter, if the persisted "inside_geofence_area" flag is false, it sets the flag and
 * reports GPS area entry. On exit, if the list names sites_metacircle or pdbs_metacircle, it
 * starts the NAO service when needed and hands a copy of the list to ExitGeofenceTask on a new
 * thread; if nothing else remains, the service stops there. Otherwise a true flag is cleared and
 * GPS area exit reported. Each recognised event ends with stopSelf, and the flag is the only state
 * kept between starts.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import coverage.ExitGeofenceTask;
import app.location.WakeUpScanManager;
import notification.NotificationFactory;
import resources.AppResources;

/**
 * Background service that handles OS geofence enter and exit events and forwards them
 * to the wake-up notifier.
 */

public class AndroidGeofencingService extends Service {

    public final String logTag = getClass().getSimpleName();
    /**
     * Notification supplied by the wake-up notifier; it stays null when there is no notifier or it
     * supplies none.
     */
    public Notification mNotification;
    public static final int NO_FLAGS = 0;
    public Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here because onCreate runs before any onStartCommand that reads it.
        mContext = getApplicationContext();
        final NAOWakeUpNotifier mWakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(getApplicationContext());
        if(mWakeUpNotifier != null)
            mNotification = mWakeUpNotifier.wakeUpNotification();

        // Foreground start is unconditional here, using the factory notification whenever the
        // notifier gave none.
        if(mNotification != null) {
                startForeground(1000, mNotification);
        }else {
                Notification notification = NotificationFactory.createNotification(mContext, mContext.getString(AppResources.pst_notification_name), mContext.getString(AppResources.pst_notification_name), NotificationFactory.defaultChannelId(mContext));
                startForeground(1000, notification);
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.restricted(logTag, " >> onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         // Intents without an "event" extra, or with a null one, return START_NOT_STICKY without
         // stopping the service.
         if(intent.hasExtra("event")) {
             final String event = intent.getStringExtra("event");
             if (event != null) {
                 final ArrayList<String> geofences = intent.getStringArrayListExtra("geofences");
                 // Event names are compared case-insensitively.
                 if(event.equalsIgnoreCase("enter")){
                     boolean isInsideOSGeofence = isInsideOSGeofence(mContext);
                     Log.restricted(logTag, " >> handleEnterGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInsideOSGeofence);
                     // Only the outside-to-inside change is reported; a repeat enter while the
                     // flag is true changes nothing.
                     if(!isInsideOSGeofence) {
                         PrefHelper.put(mContext, "inside_geofence_area", true);

                         final NAOWakeUpNotifier wakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(mContext);
                         if (wakeUpNotifier != null) {
                             String firstGeofence = geofences.get(0);
                             wakeUpNotifier.onEnterGPSArea();
                         }
                     }
                     stopSelf();
                 }else if(event.equalsIgnoreCase("exit")) {
                     boolean isInsideOSGeofence = isInsideOSGeofence(mContext);
                     Log.writeToLog(logTag, " >> handleExitGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInsideOSGeofence);
                     // The array copy is what ExitGeofenceTask receives, so the removals from
                     // geofences below do not alter it.
                     String[] myArray = new String[geofences.size()];
                     myArray = geofences.toArray(myArray);
                     List<String> geofencesList = Arrays.asList(myArray);
                     if (geofencesList.contains("sites_metacircle") || geofencesList.contains("pdbs_metacircle")) {
                         Context context = mContext;
                         if (NaoServiceManager.getService() == null) {
                             final String serviceName = PrefHelper.get(getApplicationContext(), "[naosdk]service_name", null);
                             Log.restricted(logTag, " >> createNaoContext ");
                             if(serviceName != null) {
                                 try {
                                     Class<?> klass = Class.forName(serviceName);
                                     NaoServiceManager.startService(mContext, klass);
                                 } catch (ClassNotFoundException e) {
                                     e.printStackTrace();
                                 }
                             }
                         }
                         // The task starts even when the NAO service could not be started.
                         new Thread(new ExitGeofenceTask(this, context, myArray)).start();
                         // For ["sites_metacircle"] the list becomes empty and the service stops
                         // here; for ["sites_metacircle", "shop"] "shop" remains, so GPS exit
                         // handling continues.
                         geofences.remove("sites_metacircle");
                         geofences.remove("pdbs_metacircle");
                         if (geofences.isEmpty()) {
                             stopSelf();
                             return START_NOT_STICKY;
                         }
                     }
                     // The flag was read before the metacircle branch, and exit is reported only
                     // when it said inside.
                     if(isInsideOSGeofence) {
                         PrefHelper.put(mContext, "inside_geofence_area", false);
                         final NAOWakeUpNotifier wakeUpNotifier = WakeUpScanManager.getWakeUpNotifier(mContext);
                         if (wakeUpNotifier != null) {
                             wakeUpNotifier.onExitGPSArea();
                         }
                     }
                     stopSelf();
                 }
             }
         }

        return START_NOT_STICKY;
    }

    /**
     * Reads the persisted flag, false if it was never written.
     */
    public static boolean isInsideOSGeofence(Context context) {
        Log.restricted("AndroidGeofencingService", ">> isInsideOSGeofence: " + PrefHelper.get(context, "inside_geofence_area", false));
        return PrefHelper.get(context, "inside_geofence_area", false);
    }
}
