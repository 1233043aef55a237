// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK's launcher of its alert service: whether the service runs, and its flow counters. */
public final class ServiceLauncher {
    public static int flowState;
    public static int flowStep;
    public static final AtomicBoolean running = new AtomicBoolean(false);

    private ServiceLauncher() {
    }

    public static final class Counters {
        public static int flowState;
        public static int flowStep;

        private Counters() {
        }
    }
}
