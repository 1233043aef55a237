/*
 * Ties a LocationProvider to the inherited handle commands and adds location-specific queries.
 * Database versions and the last known fix are read synchronously from the engine of the current
 * service context. restart and setExternaLocation forward to the provider. If no service or
 * context exists yet, the queries return "Unknown" or null instead of failing.
 */
package com.telmeno.naosdk.api.external;

import android.content.Context;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;

import app.nao.NaoUtils;

import providers.LocationProvider;

/**
 * Handle management for location features
 */
public final class NAOLocationHandle extends NAOServiceHandle<LocationProvider> {

    public NAOLocationHandle(Context applicationContext,
                             Class<?> component,
                             String apiKey,
                             NAOLocationListener naoLocationListener,
                             NAOSensorsListener naoSensorsListener) {
        super();
        // The provider is configured fully before it is published through the shared provider
        // field, so no queued command can see it half set.
        LocationProvider locationProvider = new LocationProvider(applicationContext, component, apiKey, naoLocationListener, naoSensorsListener);
        // Starts disabled, with a zero timestamp and an empty entry list, so the provider holds no
        // prior location state.
        locationProvider.enabled = false;
        locationProvider.timestamp = 0L;
        locationProvider.entries = new ArrayList<>();
        provider = locationProvider;
    }

    /**
     * Gives database versions
     *
     * @return database versions, or "Unknown" when no context is available
     */
    public String getDatabaseVersions() {
        // Both the service and its context are looked up again on each call, because either may be
        // absent before the service starts or after it stops.
        if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
            return NaoServiceManager.getService().getNaoContext().engine.getDatabaseVersions();
        }
        // The fallback is a readable string rather than null, so callers can display it directly.
        return "Unknown";
    }

    /**
     * Gives the last known location
     *
     * @return last known location as android location object, or null when there is none
     */
    public android.location.Location getLastKnownLocation() {
        // The cast is needed because provider is declared as the interface type; the constructor
        // always stores a LocationProvider here.
        LocationProvider locationProvider = (LocationProvider) provider;
        if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
            // The engine returns a LocationFix, which is converted to an android Location only if
            // at least one field is set.
            LocationFix lastKnownLocation = NaoServiceManager.getService().getNaoContext().engine.getLastKnownLocation();
            // an all-zero fix counts as no location
            if (lastKnownLocation != null && (lastKnownLocation.getIsIndoor() || lastKnownLocation.getIsOnGraph()
                    || lastKnownLocation.getX() != 0.0 || lastKnownLocation.getY() != 0.0
                    || lastKnownLocation.getZ() != 0.0 || lastKnownLocation.getTime() != 0L
                    || lastKnownLocation.getHeading() != 0.0 || lastKnownLocation.getHrzAccuracy() != 0.0)) {
                // For example, a fix with x, y and z all zero but a nonzero time still counts as a
                // location and is converted here.
                return locationProvider.toLocation(lastKnownLocation);
            }
        }
        return null;
    }

    /**
     * Restarts the active service
     *
     */
    public boolean restart() {
        // Only the log entry happens on the caller's thread; the restart itself runs later on the
        // shared executor.
        Log.alwaysWarn(NAOLocationHandle.class.getName(), NAOLocationHandle.class.getName().concat(" restarting"));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // waitForService blocks the executor thread, so any commands queued after this one
                // wait behind it.
                if (NaoUtils.waitForService()) {
                    ((LocationProvider) provider).restartService();
                } else {
                    ((LocationProvider) provider).notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
        // True means only that the restart was queued; a failure to obtain the context is reported
        // later through notifyError.
        return true;
    }

    /**
     * Passes an external location to the provider
     * @param location android location object
     */
    public void setExternaLocation(android.location.Location location) {
        // A null location is ignored without logging or notifying anyone.
        if (location != null) {
            try {
                ((LocationProvider) provider).setExternalLocation(location);
            } catch (Exception e) {
                // Exceptions from the provider are logged as warnings and not rethrown, so the
                // caller never sees the failure.
                Log.alwaysWarn(NAOLocationHandle.class.getName(), "setExternaLocation, error: " + e.getMessage());
            }
        }
    }

}
