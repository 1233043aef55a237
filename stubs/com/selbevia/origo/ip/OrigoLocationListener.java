// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

/** Listener of the SDK's reader-location service (a() and g() are the SDK's names of its calls). */
public interface OrigoLocationListener {
    void a();

    void g();

    /** The location service's status changed. */
    void onStatusChanged();

    /** The reader-location pass was revoked. */
    void onRevoked();

    /** The location service's settings were updated. */
    void onSettingsUpdated();

    /** A location request succeeded. */
    void onLocationRequestSuccess();

    /** A location request failed. */
    void onLocationRequestFailure();
}
