/*
 * Ties an AnalyticsProvider to the inherited handle commands (start, stop, power mode, sync),
 * which queue on the shared background thread and forward to this provider.
 */
package com.telmeno.naosdk.api.external;

import android.content.Context;

import providers.AnalyticsProvider;

/**
 * Handle management for analytics stuff
 */
public final class NAOAnalyticsHandle extends NAOServiceHandle<AnalyticsProvider> {

    public NAOAnalyticsHandle(Context applicationContext,
                              Class<?> component,
                              String apiKey,
                              NAOAnalyticsListener naoAnalyticsListener,
                              NAOSensorsListener naoSensorsListener) {
        super();
        // The provider must be assigned here, because every inherited command dereferences
        // provider when it runs.
        provider = new AnalyticsProvider(applicationContext, component, apiKey, naoAnalyticsListener, naoSensorsListener);
    }

}
