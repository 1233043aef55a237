// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

/** Told about NFC (host card emulation) sessions with a reader. */
public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int code);

    void onHceSessionInfo(ReaderConnectionInfoType readerConnectionInfoType);
}
