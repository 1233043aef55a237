// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

import android.content.Context;

import ble.trigger.ScanConfig;
import com.selbevia.origo.OrigoMobileKeysImpl;

/**
 * The SDK's entry point (one per process, g()): q(...) initializes it, s() tells whether that was
 * done, h() gives the mobile keys and i() the reader connection controller; k() is the SDK version.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private OrigoMobileKeysImpl mobileKeys;
    private OrigoReaderConnectionController readerConnection;

    private d_2() {
    }

    public static d_2 g() {
        return INSTANCE;
    }

    public String k() {
        return "stand-in 1.0";
    }

    public synchronized void q(Context context, b_2 config, ScanConfig scanConfig, String applicationId) {
        if (mobileKeys == null) {
            mobileKeys = new OrigoMobileKeysImpl(context.getApplicationContext(), applicationId);
            readerConnection = new OrigoReaderConnectionController();
        }
    }

    public synchronized boolean s() {
        return mobileKeys != null;
    }

    public OrigoMobileKeysImpl h() {
        return mobileKeys;
    }

    public OrigoReaderConnectionController i() {
        return readerConnection;
    }

    /** Records that the endpoint setup of this id succeeded; the stand-in keeps no record. */
    public void n(OrigoMobileKeysImpl mobileKeys, String endpointId) {
    }

    /** Records that the endpoint setup of this id failed; the stand-in keeps no record. */
    public void o(String endpointId, com.assaabloy.mobilekeys.api.MobileKeysException error) {
    }
}
