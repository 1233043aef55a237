// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;

/**
 * Starts and stops looking for readers: g(notification) in the foreground, h() in the
 * background, j() stops; d() tells whether it is running. b holds the NFC switches.
 */
public final class OrigoReaderConnectionController {
    public final ReaderConnectionController b = new ReaderConnectionController();
    private boolean scanning;

    public boolean d() {
        return scanning;
    }

    public void g(Notification notification) {
        scanning = true;
    }

    public void h() {
        scanning = true;
    }

    public void j() {
        scanning = false;
    }
}
