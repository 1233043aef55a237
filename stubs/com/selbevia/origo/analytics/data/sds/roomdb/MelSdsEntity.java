// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.analytics.data.sds.roomdb;

/** One stored analytics (MEL) event: its id, event name, time and payload. */
public class MelSdsEntity {
    public static int tokenCounter;
    public static int tokenSeed = 1;

    public String id;
    public String event;
    public long timestamp;
    public String payload;

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPayload() {
        return payload;
    }
}
