package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.managers.NaoServiceManager;

import providers.GeofencingProvider;

/**
 * Handle management for geofencing
 */
public final class NAOGeofencingHandle extends NAOServiceHandle<GeofencingProvider> {

    public NAOGeofencingHandle(Context applicationContext,
                               Class<?> component,
                               String apiKey,
                               NAOGeofencingListener naoGeofencingListener,
                               NAOSensorsListener naoSensorsListener) {
        super();
        provider = new GeofencingProvider(applicationContext, component, apiKey, naoGeofencingListener, naoSensorsListener);
    }

    /**
     * Gives geofence data according to a geofence id
     *
     * @param id data identifier
     * @return NAOGeofenceData, or null when unavailable
     */
    public NAOGeofenceData getGeofenceData(int id) {
        // Returns null both when no service or context exists yet and when the engine throws a
        // RuntimeException, so callers must check for null.
        if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
            try {
                return NaoServiceManager.getService().getNaoContext().engine.getGeofenceData(id);
            } catch (RuntimeException e) {
                // Logged under the GeofencingProvider tag, not this handle's name.
                Log.alwaysError(GeofencingProvider.class.getSimpleName(), e.getMessage());
                return null;
            }
        }
        return null;
    }
}
