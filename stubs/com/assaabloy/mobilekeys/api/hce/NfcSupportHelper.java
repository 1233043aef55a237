// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. It reads the phone's own NFC state.
package com.assaabloy.mobilekeys.api.hce;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/** NFC checks of the SDK. */
public final class NfcSupportHelper {
    private NfcSupportHelper() {
    }

    /** True when the phone has NFC hardware. */
    public static boolean supportsNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /** True when the app holds the NFC permission. */
    public static boolean hasNfcPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when NFC is switched on. */
    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
