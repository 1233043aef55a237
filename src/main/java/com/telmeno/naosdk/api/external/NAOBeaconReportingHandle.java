/*
 * Ties a BeaconReportingProvider to the inherited handle commands, so start, stop, power mode and
 * sync requests queue on the shared background thread and reach this provider.
 */
package com.telmeno.naosdk.api.external;

import android.content.Context;

import providers.BeaconReportingProvider;

/**
 * Handle management for beacon reporting
 */
public final class NAOBeaconReportingHandle extends NAOServiceHandle<BeaconReportingProvider> {

    public NAOBeaconReportingHandle(Context applicationContext,
                                    Class<?> component,
                                    String apiKey,
                                    NAOBeaconReportingListener naoBeaconReportingListener,
                                    NAOSensorsListener naoSensorsListener) {
        super();
        // Assigned in the constructor because every inherited command dereferences provider and
        // would fail if it were still null.
        provider = new BeaconReportingProvider(applicationContext, component, apiKey, naoBeaconReportingListener, naoSensorsListener);
    }
}
