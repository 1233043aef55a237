// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;

/** Delivers NFC session events to one registered listener (the stand-in has no NFC). */
public class HceConnectionCallback {
    private final Context context;
    private HceConnectionListener listener;

    public HceConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(HceConnectionListener listener) {
        this.listener = listener;
    }

    public void unregisterReceiver() {
        listener = null;
    }
}
