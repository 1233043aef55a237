// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers reader connection events to one registered listener. The stand-in has no radio: an
 * opening is reported through {@link #deliverOpening}, which tells every registered listener that
 * a connection opened and then closed with the given status.
 */
public class ReaderConnectionCallback {
    private static final List<ReaderConnectionCallback> REGISTERED = new CopyOnWriteArrayList<>();

    private final Context context;
    private ReaderConnectionListener listener;

    public ReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        this.listener = listener;
        REGISTERED.add(this);
    }

    public void unregisterReceiver() {
        REGISTERED.remove(this);
        listener = null;
    }

    /** Reports one opening at the given reader to every registered listener. */
    public static void deliverOpening(Reader reader, OpeningType type, OpeningStatus status) {
        for (ReaderConnectionCallback callback : REGISTERED) {
            ReaderConnectionListener l = callback.listener;
            if (l == null) continue;
            if (status == OpeningStatus.SUCCESS) {
                l.onReaderConnectionOpened(reader, type);
                l.onReaderConnectionClosed(reader, new OpeningResult(status, null));
            } else {
                l.onReaderConnectionFailed(reader, type, status);
            }
        }
    }
}
