/*
 * Ties a BeaconProximityProvider to the inherited handle commands, so start, stop, power mode and
 * sync requests queue on the shared background thread and reach this provider.
 */
package com.telmeno.naosdk.api.external;

import android.content.Context;

import providers.BeaconProximityProvider;

/**
 * Handle management for beacon proximity
 */
public final class NAOBeaconProximityHandle extends NAOServiceHandle<BeaconProximityProvider> {

    public NAOBeaconProximityHandle(Context applicationContext,
                                    Class<?> component,
                                    String apiKey,
                                    NAOBeaconProximityListener naoBeaconProximityListener,
                                    NAOSensorsListener naoSensorsListener) {
        super();
        // Assigned in the constructor because every inherited command dereferences provider and
        // would fail if it were still null.
        provider = new BeaconProximityProvider(applicationContext, component, apiKey, naoBeaconProximityListener, naoSensorsListener);
    }

}
