// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers. No positioning engine or site database ships
// here: the engine knows no geofence, site or location.
package com.telmeno.naosdk.managers;

import android.content.Context;

import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOGeofenceData;

import java.io.File;
import java.util.ArrayList;

/** The SDK's state: coverage and motion events (e), the engine, the sensors and the service files. */
public final class NaoContext {
    public final Events e = new Events();
    public final Engine engine = new Engine();
    public final INAOServiceManager serviceManager;
    private final SensorsManager sensorsManager = new SensorsManager();

    NaoContext(Context context) {
        File dir = context.getExternalFilesDir(".nao");
        serviceManager = new INAOServiceManager((dir != null ? dir : new File(context.getFilesDir(), ".nao")).getAbsolutePath());
    }

    public SensorsManager getSensorsManager() {
        return sensorsManager;
    }

    /** The geofences of the sites' database around a fix, for a provider: none without a database. */
    public static ArrayList<GeofenceOS> getPdbsMetaCircle(String naoDir, String provider, LocationFix fix) {
        return new ArrayList<>();
    }

    /** The GPS geofences around a fix, for a provider: none without a database. */
    public static ArrayList<GeofenceOS> getGeofenceGPS(String naoDir, String provider, LocationFix fix) {
        return new ArrayList<>();
    }

    /** The beacon UUIDs of the application's sites: none without a database. */
    public static ArrayList<String> getUuidList(String naoDir, String appKey) {
        return new ArrayList<>();
    }

    /** Coverage, site and motion events as the engine has seen them. */
    public static final class Events {
        private int motionEvent;
        private boolean enteredCoverage;
        private boolean enteredSite;
        private boolean beaconConfMissionInProgress;

        public synchronized void setMotionEvent(int event) {
            motionEvent = event;
        }

        public synchronized boolean hasTriggeredEnterCoverage() {
            return enteredCoverage;
        }

        public synchronized boolean hasTriggeredEnterSite() {
            return enteredSite;
        }

        public synchronized boolean isCurrentBeaconConfMissionInProgress() {
            return beaconConfMissionInProgress;
        }
    }

    /** The positioning engine; without a site database it knows nothing. */
    public static final class Engine {
        public NAOGeofenceData getGeofenceData(int id) {
            return null;
        }

        public String getDatabaseVersions() {
            return "none";
        }

        public LocationFix getLastKnownLocation() {
            return null;
        }
    }

    /** The sensors and the state of the service that drives them. */
    public static final class SensorsManager {
        public final ServiceState serviceState = new ServiceState();
    }

    public static final class ServiceState {
        private boolean started;

        public synchronized void onServiceStarted() {
            started = true;
        }

        public synchronized void onServiceStopped() {
            started = false;
        }

        public synchronized boolean isStarted() {
            return started;
        }
    }
}
