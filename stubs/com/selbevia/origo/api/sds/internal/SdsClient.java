// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

/** The SDK's settings-store session over its database access object. */
public final class SdsClient {
    private final SdsDao dao;

    public SdsClient(SdsDao dao) {
        this.dao = dao;
    }

    /** The session's key store (a is the SDK's name). */
    public final KeyAmounts a = new KeyAmounts();

    /** Keeps the synced amount of each key in the settings store. */
    public static final class KeyAmounts {
        /** Stores the amount under the key (b is the SDK's name). */
        public void b(int amount, String key) {
            SdsStore.put(key, amount);
        }
    }

    /** The stored text of that key (code is the SDK's request code); "[]" (an empty list) when none is stored. */
    public Object b(int code, String key) {
        Object value = SdsStore.get(key);
        return value == null ? "[]" : value;
    }

    /** Reports a location fix to the target: no server in this build, the last fix is kept under the target's key. */
    public void reportLocation(Long timestamp, app.model.LocationFix2 fix, String target) {
        SdsStore.put(target, fix);
    }

    /** Removes the stored entries of these keys. */
    public void removeEntries(java.util.List<String> keys) {
        for (String key : keys) {
            SdsStore.remove(key);
        }
    }
}
