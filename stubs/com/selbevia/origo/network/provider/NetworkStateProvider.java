// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider;

/** The SDK's network-state source. */
public final class NetworkStateProvider {
    private NetworkStateProvider() {
    }

    public interface NetworkStateListener {
        /** The network's status changed. */
        void onStatusChanged(String status);
    }
}
