// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

/** The SDK's handle of its reader-location service. */
public interface OrigoLocationHandle {
    boolean isStarted();

    void synchronize();

    void start();

    void stop();

    /** Restarts the service (stop, then start). */
    default void restart() {
        stop();
        start();
    }
}
