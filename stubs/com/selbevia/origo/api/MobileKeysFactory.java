// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api;

/** The SDK's holder of the mobile keys; it keeps the notes recorded to it in memory. */
public final class MobileKeysFactory {
    private static final MobileKeysFactory INSTANCE = new MobileKeysFactory();

    /** The SDK's branch counters. */
    public static int flowSeed;
    public static int flowState;

    /** The SDK's statistics tracker; none runs in this build. */
    public Statistics statistics;

    /** Tracks SDK events. */
    public interface Statistics {
        void track(Object event);
    }

    private final StringBuilder records = new StringBuilder();

    private MobileKeysFactory() {
    }

    public static MobileKeysFactory getInstance() {
        return INSTANCE;
    }

    private final LocationProvider locationProvider = new LocationProvider();

    /** The SDK's reader-location provider. */
    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /** Hands out the reader-location service's handle: none runs in this build, so it is never started. */
    public static final class LocationProvider {
        private final com.selbevia.origo.ip.OrigoLocationHandle handle = new com.selbevia.origo.ip.OrigoLocationHandle() {
            public boolean isStarted() {
                return false;
            }

            public void synchronize() {
            }

            public void start() {
            }

            public void stop() {
            }
        };

        public com.selbevia.origo.ip.OrigoLocationHandle getOrigoLocationHandle() {
            return handle;
        }
    }

    /** Keeps a note (e.g. of a clock deviation) for the SDK's diagnostics. */
    public synchronized void record(String note) {
        records.append(note).append('\n');
    }
}
